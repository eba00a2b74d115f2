/*
 * Binds the item_bottom_bar layout, a LinearLayout root holding an icon, an indicator icon, an
 * indicator text, a title text and an underline view. inflate produces the tree and delegates to
 * bind, which resolves the five children by id in that order and stops at the first it cannot
 * find, throwing a NullPointerException that names it. Code holding the binding reads or changes
 * these children through the public fields, and getRoot returns the LinearLayout to place in a
 * container.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomBarIcon;

  @NonNull
  public final ImageView bottomBarIndicatorIcon;

  @NonNull
  public final TextView bottomBarIndicatorTextview;

  @NonNull
  public final TextView bottomBarTitle;

  /**
   * Typed only as View, so whatever view class the layout uses for the underline binds here.
   */
  @NonNull
  public final View bottomBarUnderline;

  private ItemBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomBarIcon,
      @NonNull ImageView bottomBarIndicatorIcon, @NonNull TextView bottomBarIndicatorTextview,
      @NonNull TextView bottomBarTitle, @NonNull View bottomBarUnderline) {
    this.rootView = rootView;
    this.bottomBarIcon = bottomBarIcon;
    this.bottomBarIndicatorIcon = bottomBarIndicatorIcon;
    this.bottomBarIndicatorTextview = bottomBarIndicatorTextview;
    this.bottomBarTitle = bottomBarTitle;
    this.bottomBarUnderline = bottomBarUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; the parent passed to the inflater
    // only decides the root's layout params.
    View root = inflater.inflate(R.layout.item_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // For example, if both the title and the underline are absent, the block breaks at
    // bottom_bar_title, so only that name appears in the message.
    missingId: {
      id = R.id.bottom_bar_icon;
      ImageView bottomBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarIcon == null) {
        break missingId;
      }

      id = R.id.bottom_bar_indicator_icon;
      ImageView bottomBarIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.bottom_bar_indicator_textview;
      TextView bottomBarIndicatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarIndicatorTextview == null) {
        break missingId;
      }

      id = R.id.bottom_bar_title;
      TextView bottomBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarTitle == null) {
        break missingId;
      }

      id = R.id.bottom_bar_underline;
      // A plain View lookup accepts any class; the typed lookups above instead throw
      // ClassCastException at assignment if their id belongs to a view of another class.
      View bottomBarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarUnderline == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBottomBarBinding((LinearLayout) rootView, bottomBarIcon, bottomBarIndicatorIcon,
          bottomBarIndicatorTextview, bottomBarTitle, bottomBarUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
