/*
 * Binds item_home_novelty, a FrameLayout item with an action TextView, an ImageView inside a
 * CardView container, and a text view. inflate creates the layout and hands it to bind, which
 * checks the four children in field order and builds the instance only when all are present.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemHomeNoveltyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final TextView text;

  /**
   * Private; it only stores the four children and the root after bind has checked them.
   */
  private ItemHomeNoveltyBinding(@NonNull FrameLayout rootView, @NonNull TextView actionButton,
      @NonNull ImageView image, @NonNull CardView imageContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.imageContainer = imageContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoveltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoveltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching turned off, so bind sees the item root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_home_novelty, parent, false);
    // parent has to be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoveltyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      // Lookups go actionButton, image, imageContainer, text; if both image and text are missing,
      // only image is reported.
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      // imageContainer must be a CardView; a view of another class with this id throws
      // ClassCastException at the assignment.
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The FrameLayout cast fails for any other layout root type.
      return new ItemHomeNoveltyBinding((FrameLayout) rootView, actionButton, image, imageContainer,
          text);
    }
    // A missing child produces a NullPointerException naming its entry, such as id/imageContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
