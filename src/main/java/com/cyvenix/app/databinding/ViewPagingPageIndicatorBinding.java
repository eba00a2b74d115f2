/*
 * Inflates or wraps view_paging_page_indicator, whose root is itself the single TextView. bind
 * needs no ID lookups. It checks for null, casts the root, and stores it in both fields.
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

public final class ViewPagingPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView viewPagingPageIndicatorTextView;

  private ViewPagingPageIndicatorBinding(@NonNull TextView rootView,
      @NonNull TextView viewPagingPageIndicatorTextView) {
    this.rootView = rootView;
    this.viewPagingPageIndicatorTextView = viewPagingPageIndicatorTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagingPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the TextView gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagingPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. Attaching happens in addView, which requires parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_paging_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagingPageIndicatorBinding bind(@NonNull View rootView) {
    // A null cast would pass silently and leave both fields null. This check instead fails at once
    // with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the indicator itself, so this cast throws ClassCastException for a non-TextView
    // root. Both rootView and this field hold the same object.
    TextView viewPagingPageIndicatorTextView = (TextView) rootView;

    return new ViewPagingPageIndicatorBinding((TextView) rootView,
        viewPagingPageIndicatorTextView);
  }
}
