/*
 * Binds the inbox-article page. inflate builds the page_inbox_article layout and passes its root
 * to bind. bind finds nine required children by id and hands them, with the root ConstraintLayout,
 * to the private constructor. Callers fill the article views and toggle the loader and message
 * views through the public fields, and use getRoot for the whole page. A layout missing any of
 * those ids makes bind throw with the missing id's resource name.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class PageInboxArticleBinding implements ViewBinding {
  /**
   * Top of the tree, exposed through getRoot. bind casts the given view to ConstraintLayout, so
   * another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button inboxArticleButton;

  @NonNull
  public final TextView inboxArticleContent;

  @NonNull
  public final TextView inboxArticleDate;

  @NonNull
  public final ImageView inboxArticleImage;

  @NonNull
  public final TextView inboxArticleTitle;

  @NonNull
  public final ImageView pageInboxArticleLoaderGif;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with this id must be that class
   * or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView pageInboxArticleMessageTextView;

  @NonNull
  public final FrameLayout pageInboxArticleMessagesView;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Called only from bind after all nine lookups succeed, so each field holds a non-null view.
   */
  private PageInboxArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button inboxArticleButton, @NonNull TextView inboxArticleContent,
      @NonNull TextView inboxArticleDate, @NonNull ImageView inboxArticleImage,
      @NonNull TextView inboxArticleTitle, @NonNull ImageView pageInboxArticleLoaderGif,
      @NonNull AppCompatTextView pageInboxArticleMessageTextView,
      @NonNull FrameLayout pageInboxArticleMessagesView, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.inboxArticleButton = inboxArticleButton;
    this.inboxArticleContent = inboxArticleContent;
    this.inboxArticleDate = inboxArticleDate;
    this.inboxArticleImage = inboxArticleImage;
    this.inboxArticleTitle = inboxArticleTitle;
    this.pageInboxArticleLoaderGif = pageInboxArticleLoaderGif;
    this.pageInboxArticleMessageTextView = pageInboxArticleMessageTextView;
    this.pageInboxArticleMessagesView = pageInboxArticleMessagesView;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInboxArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInboxArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root. The parent only supplies
    // layout params, and the manual addView below needs it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.page_inbox_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInboxArticleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Lookups run in field order, from inboxArticleButton to scrollView2. The first missing id
    // ends the block, so only that one is reported even if later ones are also absent.
    missingId: {
      id = R.id.inboxArticleButton;
      Button inboxArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (inboxArticleButton == null) {
        break missingId;
      }

      id = R.id.inboxArticleContent;
      TextView inboxArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxArticleContent == null) {
        break missingId;
      }

      id = R.id.inboxArticleDate;
      TextView inboxArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxArticleDate == null) {
        break missingId;
      }

      id = R.id.inboxArticleImage;
      ImageView inboxArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (inboxArticleImage == null) {
        break missingId;
      }

      id = R.id.inboxArticleTitle;
      TextView inboxArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxArticleTitle == null) {
        break missingId;
      }

      id = R.id.page_inbox_article_loader_gif;
      ImageView pageInboxArticleLoaderGif = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxArticleLoaderGif == null) {
        break missingId;
      }

      id = R.id.page_inbox_article_message_text_view;
      // findChildViewById returns the found view as this declared type, so a view of an unrelated
      // class under this id would fail with ClassCastException rather than reach the missing-view
      // path.
      AppCompatTextView pageInboxArticleMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxArticleMessageTextView == null) {
        break missingId;
      }

      id = R.id.page_inbox_article_messages_view;
      FrameLayout pageInboxArticleMessagesView = ViewBindings.findChildViewById(rootView, id);
      if (pageInboxArticleMessagesView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      return new PageInboxArticleBinding((ConstraintLayout) rootView, inboxArticleButton,
          inboxArticleContent, inboxArticleDate, inboxArticleImage, inboxArticleTitle,
          pageInboxArticleLoaderGif, pageInboxArticleMessageTextView,
          pageInboxArticleMessagesView, scrollView2);
    }
    // Reached only through a break. id holds the failed lookup's id, and getResourceName turns it
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
