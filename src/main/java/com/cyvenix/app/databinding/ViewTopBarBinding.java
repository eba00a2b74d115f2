/*
 * Binds the top-bar layout: a background view, a nested card-image binding, several image views, a
 * FrameLayout for the inbox bell and a title text. bind resolves children in a fixed order and
 * throws on the first missing one. For card_image_view it wraps the found view in
 * ViewCardImageBinding, so that nested layout's own checks run in the middle of this pass. The
 * inflate overloads only create the view tree and delegate to bind.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ViewCardImageBinding cardImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout inboxBellImageView;

  @NonNull
  public final ImageView inboxBellUnreadMessagesSymbolView;

  @NonNull
  public final ImageView topBarLogo;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final ImageView topbarBack;

  private ViewTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ViewCardImageBinding cardImageView, @NonNull ImageView imageView2,
      @NonNull FrameLayout inboxBellImageView,
      @NonNull ImageView inboxBellUnreadMessagesSymbolView, @NonNull ImageView topBarLogo,
      @NonNull TextView topBarTitle, @NonNull ImageView topbarBack) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardImageView = cardImageView;
    this.imageView2 = imageView2;
    this.inboxBellImageView = inboxBellImageView;
    this.inboxBellUnreadMessagesSymbolView = inboxBellUnreadMessagesSymbolView;
    this.topBarLogo = topBarLogo;
    this.topBarTitle = topBarTitle;
    this.topbarBack = topbarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        break missingId;
      }

      // Found as a plain View because it is handed to ViewCardImageBinding.bind instead of being
      // stored. A null result breaks out before that bind is ever called.
      id = R.id.card_image_view;
      View cardImageView = ViewBindings.findChildViewById(rootView, R.id.card_image_view);
      if (cardImageView == null) {
        break missingId;
      }
      // This runs before imageView2 and the later ids are checked, so a failure inside the nested
      // bind surfaces first, even if later top-bar views are also missing. Whatever it throws is
      // not caught here.
      ViewCardImageBinding binding_cardImageView = ViewCardImageBinding.bind(cardImageView);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.inbox_bell_image_view;
      FrameLayout inboxBellImageView = ViewBindings.findChildViewById(rootView, R.id.inbox_bell_image_view);
      if (inboxBellImageView == null) {
        break missingId;
      }

      id = R.id.inbox_bell_unread_messages_symbol_view;
      ImageView inboxBellUnreadMessagesSymbolView = ViewBindings.findChildViewById(rootView, R.id.inbox_bell_unread_messages_symbol_view);
      if (inboxBellUnreadMessagesSymbolView == null) {
        break missingId;
      }

      id = R.id.topBarLogo;
      ImageView topBarLogo = ViewBindings.findChildViewById(rootView, R.id.topBarLogo);
      if (topBarLogo == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, R.id.top_bar_title);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.topbar_back;
      ImageView topbarBack = ViewBindings.findChildViewById(rootView, R.id.topbar_back);
      if (topbarBack == null) {
        break missingId;
      }

      // The stored cardImageView is the nested binding, not the raw view from card_image_view. The
      // root must be a ConstraintLayout for the cast to pass.
      return new ViewTopBarBinding((ConstraintLayout) rootView, bg, binding_cardImageView, imageView2,
          inboxBellImageView, inboxBellUnreadMessagesSymbolView, topBarLogo, topBarTitle, topbarBack);
    }
    // For example, a layout without topbar_back but with every earlier view gives a message ending
    // in "id/topbar_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
