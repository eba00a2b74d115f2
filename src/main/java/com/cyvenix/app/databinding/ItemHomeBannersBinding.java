/*
 * Binds the item_home_banners layout, keeping its FrameLayout root and one BannerModule custom
 * view looked up by ID. Both inflate overloads end in bind, which returns an instance only when
 * that child exists and otherwise throws, so bannerSlider is never null on a returned binding.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.modules.banners.BannerModule;

public final class ItemHomeBannersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerModule bannerSlider;

  private ItemHomeBannersBinding(@NonNull FrameLayout rootView,
      @NonNull BannerModule bannerSlider) {
    this.rootView = rootView;
    this.bannerSlider = bannerSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only provides layout parameters and the explicit
    // addView below performs attachment.
    View root = inflater.inflate(R.layout.item_home_banners, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannersBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    missingId: {
      BannerModule bannerSlider = ViewBindings.findChildViewById(rootView, R.id.bannerSlider);
      if (bannerSlider == null) {
        id = R.id.bannerSlider;
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ItemHomeBannersBinding((FrameLayout) rootView, bannerSlider);
    }
    // Only the break path arrives here, so id always names the BannerModule that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
