/*
 * Gives typed access to the page_offer_list layout, whose root is a SwipeRefreshLayout holding an
 * EmptyOffersView, a RecyclerView and an OfferTableRow. bind looks up the three children by id and
 * throws on the first one absent; the inflate overloads are thin wrappers that feed a freshly
 * inflated root to bind.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.EmptyOffersView;
import com.cyvenix.app.presentation.custom_views.OfferTableRow;

public final class PageOfferListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyOffersView emptyOffersView;

  @NonNull
  public final RecyclerView pageOfferListRecycler;

  @NonNull
  public final OfferTableRow pageOfferTableRow;

  /**
   * Refers to the same object as the root that getRoot returns, not to a separate child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private PageOfferListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyOffersView emptyOffersView, @NonNull RecyclerView pageOfferListRecycler,
      @NonNull OfferTableRow pageOfferTableRow, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.emptyOffersView = emptyOffersView;
    this.pageOfferListRecycler = pageOfferListRecycler;
    this.pageOfferTableRow = pageOfferTableRow;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the root is added to parent below, after inflating, so this
    // call returns the page itself.
    View root = inflater.inflate(R.layout.page_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOfferListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go empty_offers_view, page_offer_list_recycler, page_offer_table_row; the first
    // absent one leaves its id in id when the block is left.
    missingId: {
      id = R.id.empty_offers_view;
      EmptyOffersView emptyOffersView = ViewBindings.findChildViewById(rootView, id);
      if (emptyOffersView == null) {
        break missingId;
      }

      id = R.id.page_offer_list_recycler;
      RecyclerView pageOfferListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageOfferListRecycler == null) {
        break missingId;
      }

      id = R.id.page_offer_table_row;
      OfferTableRow pageOfferTableRow = ViewBindings.findChildViewById(rootView, id);
      if (pageOfferTableRow == null) {
        break missingId;
      }

      // No lookup is done for swipeContainer because it is the root itself; the cast, like the one
      // in the return, throws ClassCastException if the root is some other type.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      return new PageOfferListBinding((SwipeRefreshLayout) rootView, emptyOffersView,
          pageOfferListRecycler, pageOfferTableRow, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, e.g. ending in
    // id/page_offer_table_row when only that row is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
