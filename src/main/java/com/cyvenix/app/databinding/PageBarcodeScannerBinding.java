/*
 * Wraps the page_barcode_scanner layout in a holder that gives typed access to eight children of
 * its ConstraintLayout root: three Guidelines, a CameraSourcePreview, a GraphicOverlay, a
 * ViewFinder and two ImageViews. inflate creates the hierarchy and hands its root to bind. bind
 * finds each child by ID in turn and builds the holder only if all are present; otherwise it
 * throws with the first missing ID. Each child is cast to its declared type during lookup.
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

public final class PageBarcodeScannerBinding implements ViewBinding {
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

  private PageBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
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
  public static PageBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the scanner root rather than the parent, which
    // bind needs. A given parent shapes layout params, and addView runs only on request with a
    // non-null parent.
    View root = inflater.inflate(R.layout.page_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBarcodeScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run from bottomBar_guideLine to torch. For example, with firePreview missing,
    // bottomBar_guideLine and fireFaceOverlay are found, id becomes R.id.firePreview and the block
    // is left, so guideLine, scannerBanner, scannerFrame, topBarGuideLine and torch are never
    // searched.
    missingId: {
      id = R.id.bottomBar_guideLine;
      // Guideline is a View subclass, so it is found and returned like any other child here.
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
      // The generic lookup casts to CameraSourcePreview. A child with this ID but another class
      // fails with ClassCastException instead of the missing-view error.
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

      return new PageBarcodeScannerBinding((ConstraintLayout) rootView, bottomBarGuideLine,
          fireFaceOverlay, firePreview, guideLine, scannerBanner, scannerFrame, topBarGuideLine,
          torch);
    }
    // This is reached only by a break, with id holding the first ID not found. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
