/*
 * Gives typed access to the page_offer_product_code layout: a ConstraintLayout root with a
 * RecyclerView and a SearchProductCodeView, both required. Inflating goes through bind, which
 * finds the two children by id and throws if either is missing, so a returned binding always holds
 * both.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.SearchProductCodeView;

public final class PageOfferProductCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pageOfferProductCodeRecyclerView;

  @NonNull
  public final SearchProductCodeView pageOfferProductCodeSearchView;

  /**
   * Reachable only from bind, which passes views it has checked for null.
   */
  private PageOfferProductCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pageOfferProductCodeRecyclerView,
      @NonNull SearchProductCodeView pageOfferProductCodeSearchView) {
    this.rootView = rootView;
    this.pageOfferProductCodeRecyclerView = pageOfferProductCodeRecyclerView;
    this.pageOfferProductCodeSearchView = pageOfferProductCodeSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOfferProductCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the page is returned detached and the caller adds getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOfferProductCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_offer_product_code, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOfferProductCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler is checked before the search view, so if both ids are absent the exception
    // names pageOfferProductCodeRecyclerView.
    missingId: {
      id = R.id.pageOfferProductCodeRecyclerView;
      RecyclerView pageOfferProductCodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageOfferProductCodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.pageOfferProductCodeSearchView;
      SearchProductCodeView pageOfferProductCodeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (pageOfferProductCodeSearchView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new PageOfferProductCodeBinding((ConstraintLayout) rootView,
          pageOfferProductCodeRecyclerView, pageOfferProductCodeSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
