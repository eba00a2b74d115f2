/*
 * Holds typed references to the views of the activity_splash layout, built either by inflate or by
 * bind on an existing tree. bind looks up the required IDs one after another and throws on the
 * first that cannot be found, so a returned instance has every field set. The relativeLayout field
 * is not a separate child; it is the root ConstraintLayout itself.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressPercentageText;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final Button showCardButton;

  @NonNull
  public final TextView splashText;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull ProgressBar progressBar, @NonNull TextView progressPercentageText,
      @NonNull Button refreshButton, @NonNull ConstraintLayout relativeLayout,
      @NonNull Button showCardButton, @NonNull TextView splashText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.progressPercentageText = progressPercentageText;
    this.refreshButton = refreshButton;
    this.relativeLayout = relativeLayout;
    this.showCardButton = showCardButton;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without container layout
    // params. Attaching it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, which keeps the returned view the layout
    // root. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the break leaves the failing ID in it. For example, if
    // progressBar and splashText are both absent, only progressBar is reported because it is
    // searched first.
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressPercentageText;
      TextView progressPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentageText == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused as relativeLayout, so a root of
      // another type fails with ClassCastException before showCardButton is searched.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.showCardButton;
      Button showCardButton = ViewBindings.findChildViewById(rootView, id);
      if (showCardButton == null) {
        break missingId;
      }

      id = R.id.splashText;
      TextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, logoImage, progressBar,
          progressPercentageText, refreshButton, relativeLayout, showCardButton, splashText);
    }
    // Converts the numeric ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
