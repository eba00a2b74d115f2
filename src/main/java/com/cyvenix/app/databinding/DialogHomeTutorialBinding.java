/*
 * Binds the views of R.layout.dialog_home_tutorial to typed fields. inflate creates the view tree
 * from the layout and hands it to bind. bind looks up the highlight and pointer children by ID and
 * builds an instance only when both exist. The root is cast to ConstraintLayout and returned by
 * getRoot, and every field is set once in the private constructor and never changes.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogHomeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout highlight;

  @NonNull
  public final ImageView pointer;

  private DialogHomeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout highlight, @NonNull ImageView pointer) {
    this.rootView = rootView;
    this.highlight = highlight;
    this.pointer = pointer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and attaching is done by addView below. With attachToParent true and a
    // null parent, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.highlight;
      FrameLayout highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.pointer;
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      return new DialogHomeTutorialBinding((ConstraintLayout) rootView, highlight, pointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
