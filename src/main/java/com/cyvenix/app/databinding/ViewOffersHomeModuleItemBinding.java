/*
 * Inflates or wraps view_offers_home_module_item and exposes its FrameLayout root and six required
 * children. Two of those children are the app's own PriceBubbleView and RoundedFrameLayout. The
 * inflate overloads hand the new tree to bind. bind resolves every child by ID in a fixed order
 * before constructing the holder, and throws naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.PriceBubbleView;
import com.cyvenix.app.presentation.custom_views.rounded.RoundedFrameLayout;

public final class ViewOffersHomeModuleItemBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot. All six child fields are found inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PriceBubbleView priceBubble;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundedFrameLayout topLayout;

  private ViewOffersHomeModuleItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView image,
      @NonNull PriceBubbleView priceBubble, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull RoundedFrameLayout topLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.priceBubble = priceBubble;
    this.subtitle = subtitle;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOffersHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload inflates without parent LayoutParams and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOffersHomeModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's LayoutParams. Attaching is done only by the addView below,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_offers_home_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOffersHomeModuleItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break from missingId leaves the failing ID in place for
    // the message.
    int id;
    // Lookup order is contentLayout, image, priceBubble, subtitle, title, topLayout. If image and
    // topLayout are both missing, only image is named.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.priceBubble;
      // A view with this ID that is not a PriceBubbleView throws ClassCastException at this
      // assignment instead of reaching the null check.
      PriceBubbleView priceBubble = ViewBindings.findChildViewById(rootView, id);
      if (priceBubble == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // The same type rule applies here. The view must be a RoundedFrameLayout, not just any
      // FrameLayout.
      RoundedFrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ViewOffersHomeModuleItemBinding((FrameLayout) rootView, contentLayout, image,
          priceBubble, subtitle, title, topLayout);
    }
    // Produces the package:id/name form, for example ending in id/priceBubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
