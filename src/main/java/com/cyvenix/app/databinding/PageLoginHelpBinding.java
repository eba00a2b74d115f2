/*
 * Binds the two child views of the page_login_help layout, a RecyclerView and a ViewPager2, under
 * a LinearLayoutCompat root. inflate creates the layout and passes its root to bind, which finds
 * both views by ID and throws NullPointerException naming the first one missing.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvenix.app.R;

public final class PageLoginHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView pageLoginHelpPageIndicatorRecyclerView;

  @NonNull
  public final ViewPager2 pageLoginHelpViewPager;

  /**
   * Private, so every instance comes from bind with both references already null-checked.
   */
  private PageLoginHelpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView pageLoginHelpPageIndicatorRecyclerView,
      @NonNull ViewPager2 pageLoginHelpViewPager) {
    this.rootView = rootView;
    this.pageLoginHelpPageIndicatorRecyclerView = pageLoginHelpPageIndicatorRecyclerView;
    this.pageLoginHelpViewPager = pageLoginHelpViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the layout root, not parent, reaches bind; a
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.page_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler view is checked before the view pager, so if both are absent the message names
    // pageLoginHelpPageIndicatorRecyclerView.
    missingId: {
      id = R.id.pageLoginHelpPageIndicatorRecyclerView;
      RecyclerView pageLoginHelpPageIndicatorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginHelpPageIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.pageLoginHelpViewPager;
      ViewPager2 pageLoginHelpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginHelpViewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException after both
      // lookups succeed.
      return new PageLoginHelpBinding((LinearLayoutCompat) rootView,
          pageLoginHelpPageIndicatorRecyclerView, pageLoginHelpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
