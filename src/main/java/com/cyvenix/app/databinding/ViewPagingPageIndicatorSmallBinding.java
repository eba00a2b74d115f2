/*
 * Inflates or wraps view_paging_page_indicator_small, whose root is itself the only TextView. bind
 * skips ID lookups and rejects a null root. It casts the root and stores that one view as both the
 * root and viewPagingPageIndicatorSmallTextView.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ViewPagingPageIndicatorSmallBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView viewPagingPageIndicatorSmallTextView;

  private ViewPagingPageIndicatorSmallBinding(@NonNull TextView rootView,
      @NonNull TextView viewPagingPageIndicatorSmallTextView) {
    this.rootView = rootView;
    this.viewPagingPageIndicatorSmallTextView = viewPagingPageIndicatorSmallTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagingPageIndicatorSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated TextView has no parent-derived LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagingPageIndicatorSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes LayoutParams only. The addView that follows does the attaching and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_paging_page_indicator_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagingPageIndicatorSmallBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a holder with null fields. Here a
    // null argument throws with message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException unless the root is a TextView. The same object fills both
    // fields of the holder.
    TextView viewPagingPageIndicatorSmallTextView = (TextView) rootView;

    return new ViewPagingPageIndicatorSmallBinding((TextView) rootView,
        viewPagingPageIndicatorSmallTextView);
  }
}
