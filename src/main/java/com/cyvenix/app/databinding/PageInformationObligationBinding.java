/*
 * Wraps the page_information_obligation layout, a ConstraintLayout with a RecyclerView, a WebView
 * and a plain View among its descendants. inflate creates the layout and passes its root to bind,
 * which looks up those three children and throws for the first one missing. The root itself is
 * exposed twice, through getRoot and through the public root field.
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

public final class PageInformationObligationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView informationObligationRecyclerView;

  @NonNull
  public final WebView informationObligationWebview;

  /**
   * Same object as rootView: bind casts rootView instead of looking it up, so this reference
   * cannot be missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View topBarBackground;

  private PageInformationObligationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView informationObligationRecyclerView,
      @NonNull WebView informationObligationWebview, @NonNull ConstraintLayout root,
      @NonNull View topBarBackground) {
    this.rootView = rootView;
    this.informationObligationRecyclerView = informationObligationRecyclerView;
    this.informationObligationWebview = informationObligationWebview;
    this.root = root;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInformationObligationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInformationObligationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the inflater returning the layout root; a true attachToParent then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.page_information_obligation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInformationObligationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The two ID lookups before the root cast and the one after it run in alphabetical order of ID
    // name, which decides which missing view is named.
    missingId: {
      id = R.id.informationObligationRecyclerView;
      RecyclerView informationObligationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (informationObligationRecyclerView == null) {
        break missingId;
      }

      id = R.id.informationObligationWebview;
      WebView informationObligationWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationObligationWebview == null) {
        break missingId;
      }

      // This cast runs before the last lookup, so a root of the wrong type throws
      // ClassCastException here even when topBar_background is also absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topBar_background;
      View topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      return new PageInformationObligationBinding((ConstraintLayout) rootView,
          informationObligationRecyclerView, informationObligationWebview, root, topBarBackground);
    }
    // If only informationObligationWebview is absent, id still holds its ID and the exception
    // message ends in id/informationObligationWebview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
