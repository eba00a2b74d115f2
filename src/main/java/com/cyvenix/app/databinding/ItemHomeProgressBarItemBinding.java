/*
 * Wraps the item_home_progress_bar_item layout, whose ConstraintLayout root holds a
 * CustomProgressBar, an action button text view, a title and two time text views. inflate builds
 * the views and passes the root to bind, which finds five required children by id and throws a
 * NullPointerException naming the first missing one. The itemHomeCurrentShopConstraint field is
 * not looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.pages.progressBar.CustomProgressBar;

public final class ItemHomeProgressBarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final ConstraintLayout itemHomeCurrentShopConstraint;

  @NonNull
  public final TextView progressBarActionButton;

  @NonNull
  public final TextView progressBarTitle;

  @NonNull
  public final TextView timeToTheEndTextView;

  @NonNull
  public final TextView timeToTheEndValueTextView;

  private ItemHomeProgressBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomProgressBar customProgressBar,
      @NonNull ConstraintLayout itemHomeCurrentShopConstraint,
      @NonNull TextView progressBarActionButton, @NonNull TextView progressBarTitle,
      @NonNull TextView timeToTheEndTextView, @NonNull TextView timeToTheEndValueTextView) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.itemHomeCurrentShopConstraint = itemHomeCurrentShopConstraint;
    this.progressBarActionButton = progressBarActionButton;
    this.progressBarTitle = progressBarTitle;
    this.timeToTheEndTextView = timeToTheEndTextView;
    this.timeToTheEndValueTextView = timeToTheEndValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProgressBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProgressBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the returned view is this layout's root; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.item_home_progress_bar_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProgressBarItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customProgressBar;
      CustomProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused as itemHomeCurrentShopConstraint instead of
      // being searched for by id. The cast comes after the first lookup, so a missing
      // customProgressBar is reported before a wrong root type fails with ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.progressBarActionButton;
      TextView progressBarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarActionButton == null) {
        break missingId;
      }

      id = R.id.progressBarTitle;
      TextView progressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTitle == null) {
        break missingId;
      }

      id = R.id.timeToTheEndTextView;
      TextView timeToTheEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeToTheEndTextView == null) {
        break missingId;
      }

      id = R.id.timeToTheEndValueTextView;
      TextView timeToTheEndValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeToTheEndValueTextView == null) {
        break missingId;
      }

      // The root argument and rootView_ are the same ConstraintLayout; only five lookups can fail
      // here.
      return new ItemHomeProgressBarItemBinding((ConstraintLayout) rootView, customProgressBar,
          rootView_, progressBarActionButton, progressBarTitle, timeToTheEndTextView,
          timeToTheEndValueTextView);
    }
    // Example: with the button and title present but timeToTheEndTextView absent, id is
    // R.id.timeToTheEndTextView and timeToTheEndValueTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
