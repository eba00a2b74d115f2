/*
 * Binds page_select_shop, a layout whose root is itself a RecyclerView. No children are looked up,
 * so bind can fail only on a null root or on a root that is not a RecyclerView.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

/**
 * Type-safe [ViewBinding] implementation for select shop page layout.
 *
 * It provides direct access to the UI components by generating direct references to the views contained in the layout.
 */
public final class PageSelectShopBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView selectShopRv;

  private PageSelectShopBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView selectShopRv) {
    this.rootView = rootView;
    this.selectShopRv = selectShopRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSelectShopBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the lookup failures other bindings rely on, and the message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast and used as the list field, so rootView and selectShopRv end up identical.
    RecyclerView selectShopRv = (RecyclerView) rootView;

    return new PageSelectShopBinding((RecyclerView) rootView, selectShopRv);
  }
}
