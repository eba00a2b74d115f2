/*
 * Binds the privacy policy layout, whose root is a ConstraintLayout, to typed fields: a
 * RecyclerView, a WebView, the root again as root, and a top bar View. inflate builds
 * R.layout.privacy_policy_page_fragment and hands it to bind. bind checks the required ids in
 * order and throws a NullPointerException naming the first one missing.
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

public final class PrivacyPolicyPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView privacyPolicyRecyclerView;

  @NonNull
  public final WebView privacyPolicyWebView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View topBarBackground;

  private PrivacyPolicyPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView privacyPolicyRecyclerView, @NonNull WebView privacyPolicyWebView,
      @NonNull ConstraintLayout root, @NonNull View topBarBackground) {
    this.rootView = rootView;
    this.privacyPolicyRecyclerView = privacyPolicyRecyclerView;
    this.privacyPolicyWebView = privacyPolicyWebView;
    this.root = root;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. If attachToParent is true, the root
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.privacy_policy_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyPageFragmentBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last, so the code after the block can name a missing view.
    int id;
    missingId: {
      id = R.id.privacyPolicyRecyclerView;
      RecyclerView privacyPolicyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyRecyclerView == null) {
        break missingId;
      }

      id = R.id.privacyPolicy_webView;
      WebView privacyPolicyWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyWebView == null) {
        break missingId;
      }

      // No lookup and no id change happen here. A root of another class therefore fails this cast
      // with ClassCastException after the first two lookups, never reaching the missing-view
      // message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topBar_background;
      View topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      return new PrivacyPolicyPageFragmentBinding((ConstraintLayout) rootView,
          privacyPolicyRecyclerView, privacyPolicyWebView, root, topBarBackground);
    }
    // id is still the value assigned just before the failed lookup. The message names exactly that
    // view, for example the topBar_background entry if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
