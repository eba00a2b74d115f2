/*
 * Wraps the item_search_empty_result layout, whose single required child is a message TextView
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind, which
 * resolves that one child or throws with its resource name.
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

/**
 * Holds just the root and one TextView reference, both final.
 */
public final class ItemSearchEmptyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataNotGiveMessage;

  /**
   * Private, so a binding exists only after bind has found the message view.
   */
  private ItemSearchEmptyResultBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSearchEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned root is the one that gets bound.
    View root = inflater.inflate(R.layout.item_search_empty_result, parent, false);
    if (attachToParent) {
      // Any attachment happens after inflation and does not change what bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEmptyResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // With a single lookup, a break here always means dataNotGive_message was not found.
    missingId: {
      // The resource ID is dataNotGive_message, while the field is dataNotGiveMessage; this line
      // maps one to the other.
      id = R.id.dataNotGive_message;
      TextView dataNotGiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (dataNotGiveMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ItemSearchEmptyResultBinding((ConstraintLayout) rootView, dataNotGiveMessage);
    }
    // id can only be R.id.dataNotGive_message at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
