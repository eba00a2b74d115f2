/*
 * Wraps the page_tic_tac_toe_item layout: a ConstraintLayout root holding three ImageViews found
 * by ID. Inflate builds the tree and calls bind. Bind looks up back_image, fade_out_back_image and
 * revers_image in that order and calls the private constructor only when all three exist, so the
 * three public fields are never null.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class PageTicTacToeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView fadeOutBackImage;

  @NonNull
  public final ImageView reversImage;

  /**
   * Private, so the only way to get an instance is through bind after every view has been found.
   */
  private PageTicTacToeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView fadeOutBackImage, @NonNull ImageView reversImage) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.fadeOutBackImage = fadeOutBackImage;
    this.reversImage = reversImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTicTacToeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTicTacToeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root; attaching to parent, when asked,
    // happens afterwards.
    View root = inflater.inflate(R.layout.page_tic_tac_toe_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTicTacToeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id set to the failed lookup, which the throw below turns into a readable
    // name.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.fade_out_back_image;
      ImageView fadeOutBackImage = ViewBindings.findChildViewById(rootView, id);
      if (fadeOutBackImage == null) {
        break missingId;
      }

      id = R.id.revers_image;
      ImageView reversImage = ViewBindings.findChildViewById(rootView, id);
      if (reversImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PageTicTacToeItemBinding((ConstraintLayout) rootView, backImage, fadeOutBackImage,
          reversImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is ever returned with a missing view; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
