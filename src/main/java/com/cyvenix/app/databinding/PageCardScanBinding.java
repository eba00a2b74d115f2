/*
 * Holds typed references to the card-scan page's views, so callers avoid repeated id lookups.
 * Either inflate overload builds the page_card_scan layout and passes its root to bind. bind finds
 * eight required children by id and hands them, with the root, to the private constructor. Callers
 * then read the public fields directly and use getRoot for the top-level ConstraintLayout to place
 * on screen. If any required id is absent from the layout, bind throws rather than returning a
 * partly filled binding.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.barcodeScanner.CameraSourcePreview;
import com.cyvenix.app.presentation.custom_views.barcodeScanner.GraphicOverlay;
import com.cyvenix.app.presentation.custom_views.barcodeScanner.ViewFinder;

public final class PageCardScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomBarGuideLine;

  @NonNull
  public final GraphicOverlay fireFaceOverlay;

  @NonNull
  public final CameraSourcePreview firePreview;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView scannerBanner;

  @NonNull
  public final ViewFinder scannerFrame;

  @NonNull
  public final Guideline topBarGuideLine;

  @NonNull
  public final ImageView torch;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is set
   * once and is never null.
   */
  private PageCardScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomBarGuideLine, @NonNull GraphicOverlay fireFaceOverlay,
      @NonNull CameraSourcePreview firePreview, @NonNull Guideline guideLine,
      @NonNull ImageView scannerBanner, @NonNull ViewFinder scannerFrame,
      @NonNull Guideline topBarGuideLine, @NonNull ImageView torch) {
    this.rootView = rootView;
    this.bottomBarGuideLine = bottomBarGuideLine;
    this.fireFaceOverlay = fireFaceOverlay;
    this.firePreview = firePreview;
    this.guideLine = guideLine;
    this.scannerBanner = scannerBanner;
    this.scannerFrame = scannerFrame;
    this.topBarGuideLine = topBarGuideLine;
    this.torch = torch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCardScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent. The parent is still passed so its layout params are built for the root, and
    // attaching is done by hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.page_card_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCardScanBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Lookups run in field order, and the first missing id ends the search. If several ids are
    // absent, only the first one is named. id always holds the id last tried.
    missingId: {
      id = R.id.bottomBar_guideLine;
      Guideline bottomBarGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarGuideLine == null) {
        break missingId;
      }

      id = R.id.fireFaceOverlay;
      GraphicOverlay fireFaceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fireFaceOverlay == null) {
        break missingId;
      }

      id = R.id.firePreview;
      CameraSourcePreview firePreview = ViewBindings.findChildViewById(rootView, id);
      if (firePreview == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.scannerBanner;
      ImageView scannerBanner = ViewBindings.findChildViewById(rootView, id);
      if (scannerBanner == null) {
        break missingId;
      }

      id = R.id.scannerFrame;
      ViewFinder scannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (scannerFrame == null) {
        break missingId;
      }

      id = R.id.topBar_guideLine;
      Guideline topBarGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topBarGuideLine == null) {
        break missingId;
      }

      id = R.id.torch;
      ImageView torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      return new PageCardScanBinding((ConstraintLayout) rootView, bottomBarGuideLine,
          fireFaceOverlay, firePreview, guideLine, scannerBanner, scannerFrame, topBarGuideLine,
          torch);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
