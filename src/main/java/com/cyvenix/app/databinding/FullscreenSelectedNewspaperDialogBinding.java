/*
 * Binds the fullscreen_selected_newspaper_dialog layout to typed fields: a close image and a
 * RecyclerView under a ConstraintLayout root. Both inflate overloads build the view tree and pass
 * its root to bind, so every path ends in the same checks, and bind also works on a tree inflated
 * elsewhere. A missing child surfaces as a NullPointerException that names its resource id.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class FullscreenSelectedNewspaperDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView fullScreenRV;

  private FullscreenSelectedNewspaperDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView fullScreenRV) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.fullScreenRV = fullScreenRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenSelectedNewspaperDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenSelectedNewspaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fullscreen_selected_newspaper_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenSelectedNewspaperDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // If closeIv is found but fullScreenRV is not, id still holds R.id.fullScreenRV when the block
    // exits, and the message below names that resource.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.fullScreenRV;
      RecyclerView fullScreenRV = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenRV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FullscreenSelectedNewspaperDialogBinding((ConstraintLayout) rootView, closeIv,
          fullScreenRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
