/*
 * Binds the newspaper selection layout: a ConstraintLayout root with a TextView, a RecyclerView
 * list and a zoom ImageView. Both inflate overloads build R.layout.select_newspaper_fragment and
 * call bind. bind resolves the three ids in field order and returns a binding only when all are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class SelectNewspaperFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newspaperFullModeScreen;

  @NonNull
  public final RecyclerView newspaperRecyclerList;

  @NonNull
  public final ImageView zoomInIv;

  private SelectNewspaperFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newspaperFullModeScreen, @NonNull RecyclerView newspaperRecyclerList,
      @NonNull ImageView zoomInIv) {
    this.rootView = rootView;
    this.newspaperFullModeScreen = newspaperFullModeScreen;
    this.newspaperRecyclerList = newspaperRecyclerList;
    this.zoomInIv = zoomInIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNewspaperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNewspaperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.select_newspaper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectNewspaperFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.newspaper_full_mode_screen;
      TextView newspaperFullModeScreen = ViewBindings.findChildViewById(rootView, id);
      if (newspaperFullModeScreen == null) {
        break missingId;
      }

      id = R.id.newspaper_recycler_list;
      RecyclerView newspaperRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (newspaperRecyclerList == null) {
        break missingId;
      }

      id = R.id.zoom_in_iv;
      // findChildViewById searches only below rootView. An id carried by the root itself would not
      // be found and would break here.
      ImageView zoomInIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomInIv == null) {
        break missingId;
      }

      return new SelectNewspaperFragmentBinding((ConstraintLayout) rootView,
          newspaperFullModeScreen, newspaperRecyclerList, zoomInIv);
    }
    // Example: with newspaper_recycler_list absent, the first lookup passes and the second breaks.
    // The message then carries that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
