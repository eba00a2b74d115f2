/*
 * Binds the long games item layout to the same seven children, with the same types and id names,
 * as the regular games item binding, but inflates its own layout resource. The inflate overloads
 * build the tree and pass it to bind, which resolves every child by id in field order and only
 * then creates the holder. A missing child ends binding with an exception naming that child's
 * resource.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.rounded.RoundedFrameLayout;

/**
 * Instances are immutable: every field is final and assigned once in the private constructor.
 */
public final class ViewGamesHomeModuleItemLongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView image;

  /**
   * The imageLayout view must be a RoundedFrameLayout or a subclass. The generic lookup result is
   * cast on assignment, so another class throws ClassCastException.
   */
  @NonNull
  public final RoundedFrameLayout imageLayout;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ViewGamesHomeModuleItemLongBinding(@NonNull FrameLayout rootView,
      @NonNull TextView badgeText, @NonNull Barrier barrier, @NonNull ImageView image,
      @NonNull RoundedFrameLayout imageLayout, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.barrier = barrier;
    this.image = image;
    this.imageLayout = imageLayout;
    this.layoutContainer = layoutContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamesHomeModuleItemLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamesHomeModuleItemLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated detached, so it, not the parent, is what bind receives. Attaching
    // follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_games_home_module_item_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamesHomeModuleItemLongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The shared id variable always holds the lookup in progress. With badgeText and barrier both
    // absent, badgeText, the first lookup, is named.
    missingId: {
      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RoundedFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The field layoutContainer is bound to the layout id layout_container.
      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the long item root is not a FrameLayout.
      return new ViewGamesHomeModuleItemLongBinding((FrameLayout) rootView, badgeText, barrier,
          image, imageLayout, layoutContainer, subtitleText, titleText);
    }
    // Only a break reaches this line, so id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
