/*
 * Gives typed, non-null access to the views of the page_inbox layout. Both inflate overloads
 * create the layout and pass its root to bind, and bind can also wrap a view inflated elsewhere.
 * bind looks up nine required descendants by ID. It calls the private constructor only when all
 * nine are found, and otherwise throws for the first one absent. No state is held beyond the final
 * view references under the FrameLayout root.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.button.HorizontalPagingButton;
import com.google.android.flexbox.FlexboxLayout;

public final class PageInboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout pageInboxIndicatorsContainer;

  @NonNull
  public final ImageView pageInboxLoaderGif;

  @NonNull
  public final AppCompatTextView pageInboxMessageTextView;

  @NonNull
  public final FrameLayout pageInboxMessagesView;

  @NonNull
  public final HorizontalPagingButton pageInboxNextButton;

  @NonNull
  public final FlexboxLayout pageInboxPageIndicatorsContainer;

  @NonNull
  public final HorizontalPagingButton pageInboxPrevButton;

  @NonNull
  public final RecyclerView pageInboxRecyclerView;

  @NonNull
  public final SwipeRefreshLayout pageInboxSwipeRefresh;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   */
  private PageInboxBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout pageInboxIndicatorsContainer,
      @NonNull ImageView pageInboxLoaderGif, @NonNull AppCompatTextView pageInboxMessageTextView,
      @NonNull FrameLayout pageInboxMessagesView,
      @NonNull HorizontalPagingButton pageInboxNextButton,
      @NonNull FlexboxLayout pageInboxPageIndicatorsContainer,
      @NonNull HorizontalPagingButton pageInboxPrevButton,
      @NonNull RecyclerView pageInboxRecyclerView,
      @NonNull SwipeRefreshLayout pageInboxSwipeRefresh) {
    this.rootView = rootView;
    this.pageInboxIndicatorsContainer = pageInboxIndicatorsContainer;
    this.pageInboxLoaderGif = pageInboxLoaderGif;
    this.pageInboxMessageTextView = pageInboxMessageTextView;
    this.pageInboxMessagesView = pageInboxMessagesView;
    this.pageInboxNextButton = pageInboxNextButton;
    this.pageInboxPageIndicatorsContainer = pageInboxPageIndicatorsContainer;
    this.pageInboxPrevButton = pageInboxPrevButton;
    this.pageInboxRecyclerView = pageInboxRecyclerView;
    this.pageInboxSwipeRefresh = pageInboxSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params against parent
    // without attaching it. The returned view is then the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.page_inbox, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID not found, which skips
    // the return and reaches the error code below. Lookups run in alphabetical order of ID name,
    // so when several views are missing, the first name alphabetically is reported.
    missingId: {
      id = R.id.page_inbox_indicators_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID.
      ConstraintLayout pageInboxIndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxIndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.page_inbox_loader_gif;
      ImageView pageInboxLoaderGif = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxLoaderGif == null) {
        break missingId;
      }

      id = R.id.page_inbox_message_text_view;
      AppCompatTextView pageInboxMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxMessageTextView == null) {
        break missingId;
      }

      id = R.id.page_inbox_messages_view;
      FrameLayout pageInboxMessagesView = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxMessagesView == null) {
        break missingId;
      }

      id = R.id.page_inbox_next_button;
      HorizontalPagingButton pageInboxNextButton = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxNextButton == null) {
        break missingId;
      }

      id = R.id.page_inbox_page_indicators_container;
      FlexboxLayout pageInboxPageIndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxPageIndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.page_inbox_prev_button;
      HorizontalPagingButton pageInboxPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxPrevButton == null) {
        break missingId;
      }

      id = R.id.page_inbox_recycler_view;
      RecyclerView pageInboxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxRecyclerView == null) {
        break missingId;
      }

      id = R.id.page_inbox_swipe_refresh;
      SwipeRefreshLayout pageInboxSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxSwipeRefresh == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root fails this cast with ClassCastException.
      return new PageInboxBinding((FrameLayout) rootView, pageInboxIndicatorsContainer,
          pageInboxLoaderGif, pageInboxMessageTextView, pageInboxMessagesView, pageInboxNextButton,
          pageInboxPageIndicatorsContainer, pageInboxPrevButton, pageInboxRecyclerView,
          pageInboxSwipeRefresh);
    }
    // Converts the numeric ID to its resource name for the message. For example, if only
    // page_inbox_loader_gif is absent, id holds R.id.page_inbox_loader_gif and the message ends in
    // id/page_inbox_loader_gif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
