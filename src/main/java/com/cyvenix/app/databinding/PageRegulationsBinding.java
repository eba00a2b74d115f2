/*
 * Binds the page_regulations layout, with a ConstraintLayout root, to typed references for a fetch
 * button and its FrameLayout container, a RecyclerView, a WebView and a top bar view. inflate
 * builds the tree and passes its root to bind. bind looks up each child in order and takes the
 * root itself as the root field. Any missing child stops construction with an exception naming its
 * id.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class PageRegulationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fetchRegulationButton;

  @NonNull
  public final FrameLayout regulationFetchRegulationContainer;

  @NonNull
  public final RecyclerView regulationsRecyclerView;

  @NonNull
  public final WebView regulationsWebView;

  /**
   * The same object as rootView; getRoot and this field both return it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as plain View, so any widget class under topBar_background satisfies the lookup.
   */
  @NonNull
  public final View topBarBackground;

  /**
   * Private; bind passes the cast root both as rootView and as root.
   */
  private PageRegulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fetchRegulationButton,
      @NonNull FrameLayout regulationFetchRegulationContainer,
      @NonNull RecyclerView regulationsRecyclerView, @NonNull WebView regulationsWebView,
      @NonNull ConstraintLayout root, @NonNull View topBarBackground) {
    this.rootView = rootView;
    this.fetchRegulationButton = fetchRegulationButton;
    this.regulationFetchRegulationContainer = regulationFetchRegulationContainer;
    this.regulationsRecyclerView = regulationsRecyclerView;
    this.regulationsWebView = regulationsWebView;
    this.root = root;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_regulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRegulationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups run in the order written. For example, if both the WebView and
    // topBar_background are missing, the break happens with id set to R.id.regulations_webView.
    missingId: {
      id = R.id.fetchRegulationButton;
      Button fetchRegulationButton = ViewBindings.findChildViewById(rootView, id);
      if (fetchRegulationButton == null) {
        break missingId;
      }

      id = R.id.regulationFetchRegulationContainer;
      FrameLayout regulationFetchRegulationContainer = ViewBindings.findChildViewById(rootView, id);
      if (regulationFetchRegulationContainer == null) {
        break missingId;
      }

      id = R.id.regulationsRecyclerView;
      RecyclerView regulationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regulationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.regulations_webView;
      // The generic result is cast to WebView at this assignment, so another view class under this
      // id throws ClassCastException.
      WebView regulationsWebView = ViewBindings.findChildViewById(rootView, id);
      if (regulationsWebView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById does not match rootView itself. A root that is not
      // a ConstraintLayout throws ClassCastException before topBar_background is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topBar_background;
      View topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      // Reached only when all four looked-up children are non-null; root and rootView are the same
      // view.
      return new PageRegulationsBinding((ConstraintLayout) rootView, fetchRegulationButton,
          regulationFetchRegulationContainer, regulationsRecyclerView, regulationsWebView, root,
          topBarBackground);
    }
    // Turns the int id left at the break into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
