/*
 * Binds the search bar layout: a ConstraintLayout root holding a ShapeColorView banner and a
 * SearchView, both app custom views. inflate builds R.layout.search_bar and passes it to bind.
 * bind requires both ids and returns a binding only when each is found; otherwise it throws naming
 * the missing one.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.SearchView;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeColorView banner;

  @NonNull
  public final SearchView searchView;

  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeColorView banner,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.banner = banner;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the bar's own root. When attachToParent is true,
    // the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      ShapeColorView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // banner is checked first, so when both ids are absent the error names banner.
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new SearchBarBinding((ConstraintLayout) rootView, banner, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
