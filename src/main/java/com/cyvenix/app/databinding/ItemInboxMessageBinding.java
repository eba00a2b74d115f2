/*
 * Wraps the item_inbox_message layout, which has a ConstraintLayout root and six required
 * children: title, body and time text views, an image view, a CardView and a FrameLayout
 * container. inflate creates the views and hands the root to bind, which finds each child by id in
 * a fixed order and returns a binding only when all six exist. Otherwise it throws a
 * NullPointerException naming the first missing id, so callers can rely on every public field
 * being non-null.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemInboxMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemInboxMessageBodyTextView;

  @NonNull
  public final FrameLayout itemInboxMessageContainer;

  @NonNull
  public final AppCompatImageView itemInboxMessageImageView;

  @NonNull
  public final CardView itemInboxMessageImageViewCardView;

  @NonNull
  public final AppCompatTextView itemInboxMessageTimeTextView;

  @NonNull
  public final AppCompatTextView itemInboxMessageTitleTextView;

  private ItemInboxMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemInboxMessageBodyTextView,
      @NonNull FrameLayout itemInboxMessageContainer,
      @NonNull AppCompatImageView itemInboxMessageImageView,
      @NonNull CardView itemInboxMessageImageViewCardView,
      @NonNull AppCompatTextView itemInboxMessageTimeTextView,
      @NonNull AppCompatTextView itemInboxMessageTitleTextView) {
    this.rootView = rootView;
    this.itemInboxMessageBodyTextView = itemInboxMessageBodyTextView;
    this.itemInboxMessageContainer = itemInboxMessageContainer;
    this.itemInboxMessageImageView = itemInboxMessageImageView;
    this.itemInboxMessageImageViewCardView = itemInboxMessageImageViewCardView;
    this.itemInboxMessageTimeTextView = itemInboxMessageTimeTextView;
    this.itemInboxMessageTitleTextView = itemInboxMessageTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_inbox_message, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs even after attaching, so a layout missing a child throws while its root already
    // sits in parent.
    return bind(root);
  }

  @NonNull
  public static ItemInboxMessageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of id name (body, container, image view, its card view,
    // time, title), which fixes which id is reported when several are missing.
    missingId: {
      id = R.id.item_inbox_message_body_text_view;
      AppCompatTextView itemInboxMessageBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInboxMessageBodyTextView == null) {
        break missingId;
      }

      id = R.id.item_inbox_message_container;
      FrameLayout itemInboxMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemInboxMessageContainer == null) {
        break missingId;
      }

      id = R.id.item_inbox_message_image_view;
      AppCompatImageView itemInboxMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemInboxMessageImageView == null) {
        break missingId;
      }

      id = R.id.item_inbox_message_image_view_card_view;
      CardView itemInboxMessageImageViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemInboxMessageImageViewCardView == null) {
        break missingId;
      }

      id = R.id.item_inbox_message_time_text_view;
      AppCompatTextView itemInboxMessageTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInboxMessageTimeTextView == null) {
        break missingId;
      }

      id = R.id.item_inbox_message_title_text_view;
      AppCompatTextView itemInboxMessageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInboxMessageTitleTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemInboxMessageBinding((ConstraintLayout) rootView, itemInboxMessageBodyTextView,
          itemInboxMessageContainer, itemInboxMessageImageView, itemInboxMessageImageViewCardView,
          itemInboxMessageTimeTextView, itemInboxMessageTitleTextView);
    }
    // getResourceName gives package:type/entry, for example
    // com.cyvenix.app:id/item_inbox_message_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacked item_inbox_message_time_text_view, the first four lookups
    // succeed, the fifth breaks out, the title is never searched, and the message ends with that
    // id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
