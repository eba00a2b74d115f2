/*
 * Gives typed access to the views of item_home_empty_progress_bar_item, an item rooted in a
 * ConstraintLayout that holds a CustomProgressBar, three text views and a TextView named
 * toLoginPageButton. inflate creates the layout and hands the root to bind. bind finds five
 * children by id, reuses the root itself for itemHomeCurrentShopConstraint, and then builds the
 * instance.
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

public final class ItemHomeEmptyProgressBarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomProgressBar customProgressBar;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so changes made
   * through it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout itemHomeCurrentShopConstraint;

  @NonNull
  public final TextView progressBarTitle;

  @NonNull
  public final TextView timeToTheEndTextView;

  @NonNull
  public final TextView timeToTheEndValueTextView;

  @NonNull
  public final TextView toLoginPageButton;

  /**
   * Private; it only stores what bind has already resolved.
   */
  private ItemHomeEmptyProgressBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomProgressBar customProgressBar,
      @NonNull ConstraintLayout itemHomeCurrentShopConstraint, @NonNull TextView progressBarTitle,
      @NonNull TextView timeToTheEndTextView, @NonNull TextView timeToTheEndValueTextView,
      @NonNull TextView toLoginPageButton) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.itemHomeCurrentShopConstraint = itemHomeCurrentShopConstraint;
    this.progressBarTitle = progressBarTitle;
    this.timeToTheEndTextView = timeToTheEndTextView;
    this.timeToTheEndValueTextView = timeToTheEndValueTextView;
    this.toLoginPageButton = toLoginPageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEmptyProgressBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptyProgressBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens below so that root stays
    // the item's ConstraintLayout.
    View root = inflater.inflate(R.layout.item_home_empty_progress_bar_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmptyProgressBarItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customProgressBar;
      // The CustomProgressBar type is checked at the assignment, so a view of another class with
      // this id throws ClassCastException rather than breaking out.
      CustomProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      // No lookup and no null check: findChildViewById searches only below the root, so the root
      // view has to be taken from rootView directly; the cast fails if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemHomeCurrentShopConstraint = (ConstraintLayout) rootView;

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

      id = R.id.toLoginPageButton;
      TextView toLoginPageButton = ViewBindings.findChildViewById(rootView, id);
      if (toLoginPageButton == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and itemHomeCurrentShopConstraint
      // return the same instance.
      return new ItemHomeEmptyProgressBarItemBinding((ConstraintLayout) rootView, customProgressBar,
          itemHomeCurrentShopConstraint, progressBarTitle, timeToTheEndTextView,
          timeToTheEndValueTextView, toLoginPageButton);
    }
    // The message carries the entry name of the first absent child, for example
    // id/progressBarTitle if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
