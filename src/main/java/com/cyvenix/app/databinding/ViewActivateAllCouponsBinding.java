/*
 * Binds a MotionLayout-rooted layout for an activate-all control. It holds background and progress
 * ImageViews, a container View, and description and label TextViews. inflate builds
 * R.layout.view_activate_all_coupons and calls bind, which checks five ids in order and throws on
 * the first one missing. The root MotionLayout is reachable twice, through getRoot and through
 * activateAllMotionLayout, and both give the same object.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewActivateAllCouponsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView activateAllBg;

  /**
   * Typed only as View, so a caller needing a more specific class must cast it.
   */
  @NonNull
  public final View activateAllButtonContainer;

  @NonNull
  public final TextView activateAllDescription;

  /**
   * The same object as rootView. bind fills it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final MotionLayout activateAllMotionLayout;

  @NonNull
  public final ImageView activateAllProgress;

  @NonNull
  public final TextView activateAllTextview;

  private ViewActivateAllCouponsBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView activateAllBg, @NonNull View activateAllButtonContainer,
      @NonNull TextView activateAllDescription, @NonNull MotionLayout activateAllMotionLayout,
      @NonNull ImageView activateAllProgress, @NonNull TextView activateAllTextview) {
    this.rootView = rootView;
    this.activateAllBg = activateAllBg;
    this.activateAllButtonContainer = activateAllButtonContainer;
    this.activateAllDescription = activateAllDescription;
    this.activateAllMotionLayout = activateAllMotionLayout;
    this.activateAllProgress = activateAllProgress;
    this.activateAllTextview = activateAllTextview;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivateAllCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivateAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the MotionLayout itself. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_activate_all_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivateAllCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activate_all_bg;
      ImageView activateAllBg = ViewBindings.findChildViewById(rootView, id);
      if (activateAllBg == null) {
        break missingId;
      }

      id = R.id.activate_all_button_container;
      View activateAllButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activateAllButtonContainer == null) {
        break missingId;
      }

      id = R.id.activate_all_description;
      TextView activateAllDescription = ViewBindings.findChildViewById(rootView, id);
      if (activateAllDescription == null) {
        break missingId;
      }

      // This cast sits mid-sequence. A root of another type fails here with ClassCastException
      // after the first three lookups have passed, and never reaches the missing-view path.
      MotionLayout activateAllMotionLayout = (MotionLayout) rootView;

      id = R.id.activate_all_progress;
      ImageView activateAllProgress = ViewBindings.findChildViewById(rootView, id);
      if (activateAllProgress == null) {
        break missingId;
      }

      id = R.id.activate_all_textview;
      TextView activateAllTextview = ViewBindings.findChildViewById(rootView, id);
      if (activateAllTextview == null) {
        break missingId;
      }

      // Repeats the earlier cast on the same object, so it cannot fail once that one has passed.
      return new ViewActivateAllCouponsBinding((MotionLayout) rootView, activateAllBg,
          activateAllButtonContainer, activateAllDescription, activateAllMotionLayout,
          activateAllProgress, activateAllTextview);
    }
    // id keeps the value set just before the failing lookup; the root cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
