/*
 * Holds typed references to the views of the activity_main layout so callers do not look them up
 * by ID. There are two ways to get an instance: inflate builds the layout and hands its root to
 * bind, or a caller runs bind on a tree that is already inflated. bind resolves every required ID
 * under the root in a fixed order. If an ID is absent, it throws with that ID's resource name
 * rather than return a partly filled binding. After construction, the object only hands out the
 * views it captured and never searches again.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.TopBarView;
import com.cyvenix.app.presentation.main.bottom_bar.BottomNavBar;
import com.cyvenix.app.presentation.main.sideMenu.SideMenu;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BottomNavBar activityMainBottomBar;

  @NonNull
  public final ConstraintLayout activityMainNoInternetBar;

  @NonNull
  public final TopBarView activityMainTopBar;

  @NonNull
  public final TextView badgeTest;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final DrawerLayout myDrawer;

  @NonNull
  public final TextView noInternetTextview;

  @NonNull
  public final TextView noInternetTextview2;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SideMenu sideMenu;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavBar activityMainBottomBar,
      @NonNull ConstraintLayout activityMainNoInternetBar, @NonNull TopBarView activityMainTopBar,
      @NonNull TextView badgeTest, @NonNull ImageView imageView3, @NonNull DrawerLayout myDrawer,
      @NonNull TextView noInternetTextview, @NonNull TextView noInternetTextview2,
      @NonNull ConstraintLayout rootView2, @NonNull SideMenu sideMenu) {
    this.rootView_ = rootView;
    this.activityMainBottomBar = activityMainBottomBar;
    this.activityMainNoInternetBar = activityMainNoInternetBar;
    this.activityMainTopBar = activityMainTopBar;
    this.badgeTest = badgeTest;
    this.imageView3 = imageView3;
    this.myDrawer = myDrawer;
    this.noInternetTextview = noInternetTextview;
    this.noInternetTextview2 = noInternetTextview2;
    this.rootView = rootView2;
    this.sideMenu = sideMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    // The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not the parent,
    // while a non-null parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a null result leaves id naming that view
    // when the break exits the block. The first absent view in this order is the one reported: if
    // both the top bar and the side menu are missing, the error names activity_main_top_bar.
    missingId: {
      id = R.id.activity_main_bottom_bar;
      BottomNavBar activityMainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBottomBar == null) {
        break missingId;
      }

      id = R.id.activity_main_no_internet_bar;
      ConstraintLayout activityMainNoInternetBar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainNoInternetBar == null) {
        break missingId;
      }

      id = R.id.activity_main_top_bar;
      TopBarView activityMainTopBar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainTopBar == null) {
        break missingId;
      }

      id = R.id.badge_test;
      TextView badgeTest = ViewBindings.findChildViewById(rootView, id);
      if (badgeTest == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.myDrawer;
      DrawerLayout myDrawer = ViewBindings.findChildViewById(rootView, id);
      if (myDrawer == null) {
        break missingId;
      }

      id = R.id.no_internet_Textview;
      TextView noInternetTextview = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextview == null) {
        break missingId;
      }

      id = R.id.no_internet_Textview2;
      TextView noInternetTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextview2 == null) {
        break missingId;
      }

      // Exposes the root itself as rootView. A root that is not a ConstraintLayout raises
      // ClassCastException here, before the sideMenu lookup runs, rather than the missing-view
      // error.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.sideMenu;
      SideMenu sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, activityMainBottomBar,
          activityMainNoInternetBar, activityMainTopBar, badgeTest, imageView3, myDrawer,
          noInternetTextview, noInternetTextview2, rootView2, sideMenu);
    }
    // Reached only through a break, so id holds the missing view's ID, and its resource name makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
