/*
 * Wraps an inflated item_select_single_newspaper layout and exposes its card container, image,
 * progress bar and page-number text as final fields, so callers read them directly instead of
 * searching the view tree. Callers get an instance either by inflating through one of the two
 * inflate overloads or by passing an already inflated root to bind. Both paths end in bind, which
 * looks up each child by id and throws if any is absent. A binding therefore exists only when all
 * four children were found, and its references never change afterwards.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemSelectSingleNewspaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemNewspaperContainer;

  @NonNull
  public final ImageView itemNewspaperImage;

  @NonNull
  public final ProgressBar itemNewspaperProgress;

  @NonNull
  public final TextView numberPageTv;

  private ItemSelectSingleNewspaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemNewspaperContainer, @NonNull ImageView itemNewspaperImage,
      @NonNull ProgressBar itemNewspaperProgress, @NonNull TextView numberPageTv) {
    this.rootView = rootView;
    this.itemNewspaperContainer = itemNewspaperContainer;
    this.itemNewspaperImage = itemNewspaperImage;
    this.itemNewspaperProgress = itemNewspaperProgress;
    this.numberPageTv = numberPageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSingleNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSingleNewspaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // parameters for the root, and the explicit addView below does the attaching. If
    // attachToParent is true but parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_select_single_newspaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSingleNewspaperBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with that id still in
    // place for the error. Lookups run in a fixed order and stop at the first miss: a root lacking
    // both itemNewspaperImage and number_page_tv reports only itemNewspaperImage.
    missingId: {
      id = R.id.itemNewspaperContainer;
      CardView itemNewspaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemNewspaperContainer == null) {
        break missingId;
      }

      id = R.id.itemNewspaperImage;
      ImageView itemNewspaperImage = ViewBindings.findChildViewById(rootView, id);
      if (itemNewspaperImage == null) {
        break missingId;
      }

      id = R.id.itemNewspaperProgress;
      ProgressBar itemNewspaperProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemNewspaperProgress == null) {
        break missingId;
      }

      id = R.id.number_page_tv;
      TextView numberPageTv = ViewBindings.findChildViewById(rootView, id);
      if (numberPageTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout, even
      // though every child lookup succeeded.
      return new ItemSelectSingleNewspaperBinding((ConstraintLayout) rootView,
          itemNewspaperContainer, itemNewspaperImage, itemNewspaperProgress, numberPageTv);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
