/*
 * Binds the sude page layout, a ConstraintLayout root holding a RecyclerView, a WebView and a
 * plain View. inflate loads page_sude and passes its root to bind. bind casts the root into the
 * root field and then looks up the three children by ID. A missing child raises a
 * NullPointerException naming its ID.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

/**
 * Type-safe [ViewBinding] implementation for sude page layout.
 *
 * It provides direct access to the UI components by generating direct references to the views contained in the layout.
 */
public final class PageSudeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView sudeRecyclerView;

  @NonNull
  public final WebView sudeWebview;

  @NonNull
  public final View topBarBackground;

  /**
   * Private, so an instance exists only once the three child lookups have succeeded.
   */
  private PageSudeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull RecyclerView sudeRecyclerView, @NonNull WebView sudeWebview,
      @NonNull View topBarBackground) {
    this.rootView = rootView;
    this.root = root;
    this.sudeRecyclerView = sudeRecyclerView;
    this.sudeWebview = sudeWebview;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs. A requested
    // attach happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_sude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSudeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Casting here, before any lookup, means a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The order below is fixed. If sudeWebview is missing, sudeRecyclerView was already found,
      // topBar_background is never tried, and the message names sudeWebview.
      id = R.id.sudeRecyclerView;
      RecyclerView sudeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sudeRecyclerView == null) {
        break missingId;
      }

      id = R.id.sudeWebview;
      WebView sudeWebview = ViewBindings.findChildViewById(rootView, id);
      if (sudeWebview == null) {
        break missingId;
      }

      id = R.id.topBar_background;
      View topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      return new PageSudeBinding((ConstraintLayout) rootView, root, sudeRecyclerView, sudeWebview,
          topBarBackground);
    }
    // getResourceName gives the package:type/entry form of the last attempted id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
