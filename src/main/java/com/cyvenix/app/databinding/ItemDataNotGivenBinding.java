/*
 * Wraps the view tree inflated from the item_data_not_given layout, keeping its ConstraintLayout
 * root and one TextView found by ID. Both inflate overloads end in bind, which builds an instance
 * only when that child is present, so the constructor is the one place fields are set and none is
 * null afterwards.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemDataNotGivenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataNotGiveMessage;

  private ItemDataNotGivenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dataNotGiveMessage) {
    this.rootView = rootView;
    this.dataNotGiveMessage = dataNotGiveMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataNotGivenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataNotGivenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout parameters, and
    // attaching happens in the addView step below.
    View root = inflater.inflate(R.layout.item_data_not_given, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataNotGivenBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    missingId: {
      TextView dataNotGiveMessage = ViewBindings.findChildViewById(rootView, R.id.dataNotGive_message);
      if (dataNotGiveMessage == null) {
        id = R.id.dataNotGive_message;
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemDataNotGivenBinding((ConstraintLayout) rootView, dataNotGiveMessage);
    }
    // Reached only through the break above, so id always holds the ID of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
