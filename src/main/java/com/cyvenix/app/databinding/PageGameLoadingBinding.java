/*
 * Binds the game-loading page, which holds a loading state and an error state. inflate builds the
 * page_game_loading layout and passes its root to bind. bind looks up ten required children by id,
 * including two ConstraintLayout Group helpers, and passes them to the private constructor.
 * Callers switch between the states and fill the texts through the public fields, and use getRoot
 * for the page. If any required id is absent, bind throws with that id's resource name rather than
 * returning a partial binding.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class PageGameLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationImageview;

  @NonNull
  public final TextView errorDescription1;

  @NonNull
  public final TextView errorDescription2;

  /**
   * A Group is a ConstraintLayout helper that is itself a View. It is found by id like the other
   * children, and is required just as strictly.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Button gameLoadingCloseButton;

  @NonNull
  public final ImageView gameLoadingErrorImageview;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final TextView loadingTextview;

  /**
   * Called only from bind once all ten lookups have returned views, so every field is non-null.
   */
  private PageGameLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationImageview, @NonNull TextView errorDescription1,
      @NonNull TextView errorDescription2, @NonNull Group errorGroup, @NonNull TextView errorHint,
      @NonNull TextView errorTitle, @NonNull Button gameLoadingCloseButton,
      @NonNull ImageView gameLoadingErrorImageview, @NonNull Group loadingGroup,
      @NonNull TextView loadingTextview) {
    this.rootView = rootView;
    this.animationImageview = animationImageview;
    this.errorDescription1 = errorDescription1;
    this.errorDescription2 = errorDescription2;
    this.errorGroup = errorGroup;
    this.errorHint = errorHint;
    this.errorTitle = errorTitle;
    this.gameLoadingCloseButton = gameLoadingCloseButton;
    this.gameLoadingErrorImageview = gameLoadingErrorImageview;
    this.loadingGroup = loadingGroup;
    this.loadingTextview = loadingTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false builds its layout params but returns the layout
    // root. Attaching is done by hand below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.page_game_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameLoadingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Children are checked in field order, from animation_imageview through loading_textview. The
    // first one not found stops the search. For example, if both error_hint and loading_group were
    // absent, only error_hint would be reported.
    missingId: {
      id = R.id.animation_imageview;
      ImageView animationImageview = ViewBindings.findChildViewById(rootView, id);
      if (animationImageview == null) {
        break missingId;
      }

      id = R.id.error_description1;
      TextView errorDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription1 == null) {
        break missingId;
      }

      id = R.id.error_description2;
      TextView errorDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription2 == null) {
        break missingId;
      }

      // Group lookups go through the same findChildViewById search, so the Group must sit under
      // the root with this exact id.
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_hint;
      TextView errorHint = ViewBindings.findChildViewById(rootView, id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.game_loading_close_button;
      Button gameLoadingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (gameLoadingCloseButton == null) {
        break missingId;
      }

      id = R.id.game_loading_error_imageview;
      ImageView gameLoadingErrorImageview = ViewBindings.findChildViewById(rootView, id);
      if (gameLoadingErrorImageview == null) {
        break missingId;
      }

      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loading_textview;
      TextView loadingTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextview == null) {
        break missingId;
      }

      return new PageGameLoadingBinding((ConstraintLayout) rootView, animationImageview,
          errorDescription1, errorDescription2, errorGroup, errorHint, errorTitle,
          gameLoadingCloseButton, gameLoadingErrorImageview, loadingGroup, loadingTextview);
    }
    // Reached only by a break. id still holds the failed lookup's id, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
