/*
 * Gives typed access to the views of the page_receipt layout, whose root is a ScrollView: content,
 * error and no-content ConstraintLayouts, a TableLayout, a refresh Button, a Guideline, an error
 * background and several labels and an icon, fourteen public view fields in all. bind fills
 * thirteen of them by id lookups and takes pageReceiptView straight from the root, then builds the
 * binding; both inflate overloads end there. Any lookup that comes back null stops the process and
 * throws, so a returned binding never has a null field.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;

public final class PageReceiptBinding implements ViewBinding {
  /**
   * The root; pageReceiptView points at this same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Guideline is a ConstraintLayout helper view, yet it is bound and null-checked like any other
   * child.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ShapeColorView itemErrorBg;

  @NonNull
  public final TextView itemErrorInfo;

  @NonNull
  public final ConstraintLayout pageReceiptContentView;

  @NonNull
  public final TextView pageReceiptDetailsLabel;

  @NonNull
  public final ConstraintLayout pageReceiptErrorView;

  @NonNull
  public final ConstraintLayout pageReceiptNoContentView;

  @NonNull
  public final Button pageReceiptRefreshButton;

  @NonNull
  public final TableLayout pageReceiptTableContainer;

  @NonNull
  public final TextView pageReceiptTotalAmount;

  /**
   * Not looked up by id: bind assigns the root here, so it equals getRoot() and can never be
   * missing.
   */
  @NonNull
  public final ScrollView pageReceiptView;

  @NonNull
  public final ImageView receiptIcon;

  @NonNull
  public final TextView receiptValueLabel;

  /**
   * Parameter order matches the order bind resolves the views, with pageReceiptView fed the root
   * between the total amount and the icon.
   */
  private PageReceiptBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideLine,
      @NonNull ShapeColorView itemErrorBg, @NonNull TextView itemErrorInfo,
      @NonNull ConstraintLayout pageReceiptContentView,
      @NonNull TextView pageReceiptDetailsLabel,
      @NonNull ConstraintLayout pageReceiptErrorView,
      @NonNull ConstraintLayout pageReceiptNoContentView,
      @NonNull Button pageReceiptRefreshButton,
      @NonNull TableLayout pageReceiptTableContainer,
      @NonNull TextView pageReceiptTotalAmount, @NonNull ScrollView pageReceiptView,
      @NonNull ImageView receiptIcon, @NonNull TextView receiptValueLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guideLine = guideLine;
    this.itemErrorBg = itemErrorBg;
    this.itemErrorInfo = itemErrorInfo;
    this.pageReceiptContentView = pageReceiptContentView;
    this.pageReceiptDetailsLabel = pageReceiptDetailsLabel;
    this.pageReceiptErrorView = pageReceiptErrorView;
    this.pageReceiptNoContentView = pageReceiptNoContentView;
    this.pageReceiptRefreshButton = pageReceiptRefreshButton;
    this.pageReceiptTableContainer = pageReceiptTableContainer;
    this.pageReceiptTotalAmount = pageReceiptTotalAmount;
    this.pageReceiptView = pageReceiptView;
    this.receiptIcon = receiptIcon;
    this.receiptValueLabel = receiptValueLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater so that it returns the ScrollView root rather
    // than the parent; attaching follows by hand.
    View root = inflater.inflate(R.layout.page_receipt, parent, false);
    // parent has to be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen id lookups run in the order of the fields; each failure jumps past the return to
    // the throw, with id still set to the view that failed.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.itemErrorBg;
      ShapeColorView itemErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorBg == null) {
        break missingId;
      }

      id = R.id.itemErrorInfo;
      TextView itemErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorInfo == null) {
        break missingId;
      }

      // From here the ids use underscores while the fields use camelCase, so
      // page_receipt_content_view fills pageReceiptContentView; renaming an id in the layout means
      // changing the matching R.id reference here.
      id = R.id.page_receipt_content_view;
      ConstraintLayout pageReceiptContentView = ViewBindings.findChildViewById(rootView, id);
      if (pageReceiptContentView == null) {
        break missingId;
      }

      id = R.id.page_receipt_details_label;
      TextView pageReceiptDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageReceiptDetailsLabel == null) {
        break missingId;
      }

      id = R.id.page_receipt_error_view;
      ConstraintLayout pageReceiptErrorView = ViewBindings.findChildViewById(rootView, id);
      if (pageReceiptErrorView == null) {
        break missingId;
      }

      id = R.id.page_receipt_no_content_view;
      ConstraintLayout pageReceiptNoContentView = ViewBindings.findChildViewById(rootView, id);
      if (pageReceiptNoContentView == null) {
        break missingId;
      }

      id = R.id.page_receipt_refresh_button;
      Button pageReceiptRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (pageReceiptRefreshButton == null) {
        break missingId;
      }

      id = R.id.page_receipt_table_container;
      TableLayout pageReceiptTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageReceiptTableContainer == null) {
        break missingId;
      }

      id = R.id.page_receipt_total_amount;
      TextView pageReceiptTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (pageReceiptTotalAmount == null) {
        break missingId;
      }

      // This step sets no id, so id still holds page_receipt_total_amount, whose check already
      // passed; no break can happen until receiptIcon sets a new id.
      ScrollView pageReceiptView = (ScrollView) rootView;

      id = R.id.receiptIcon;
      ImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiptIcon == null) {
        break missingId;
      }

      id = R.id.receiptValueLabel;
      TextView receiptValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptValueLabel == null) {
        break missingId;
      }

      // The root is cast twice in effect, once above for pageReceiptView and once here for
      // rootView, so both fields share one object; a non-ScrollView root fails the earlier cast
      // with ClassCastException.
      return new PageReceiptBinding((ScrollView) rootView, constraintLayout, guideLine, itemErrorBg,
          itemErrorInfo, pageReceiptContentView, pageReceiptDetailsLabel, pageReceiptErrorView,
          pageReceiptNoContentView, pageReceiptRefreshButton, pageReceiptTableContainer,
          pageReceiptTotalAmount, pageReceiptView, receiptIcon, receiptValueLabel);
    }
    // Only a failed lookup reaches this line; e.g. with everything present except
    // receiptValueLabel, all earlier views are discarded and the message names receiptValueLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
