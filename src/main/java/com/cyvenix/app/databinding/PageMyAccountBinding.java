/*
 * Binds the page_my_account layout, whose root is a ScrollView, to twenty-eight public final
 * fields for its rows, arrows, guidelines, dividers, card area and logout button. The inflate
 * overloads inflate the layout and hand its root to bind, and callers holding an already inflated
 * root may call bind themselves. bind looks up every view by id in one fixed order and wraps the
 * haveNoCard subtree in a ViewLoyaltyNoCardBinding. It constructs the object only when nothing is
 * missing, so callers never see a partly bound page. Several ids match those on the loyalty card
 * page, such as barcode, cardNumber, haveCard, haveNoCard, top and topContent. This layout must
 * therefore carry the card views as well as the account rows.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.CustomRoundedView;

public final class PageMyAccountBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the root view to ScrollView, so a layout whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView changePasswordArrow;

  @NonNull
  public final RelativeLayout changePasswordContainer;

  @NonNull
  public final ImageView changePasswordImg;

  @NonNull
  public final RelativeLayout editUserDataContainer;

  /**
   * Bound from the id game_type_recyclerview, so the underscore spelling is the one to look for in
   * the layout.
   */
  @NonNull
  public final RecyclerView gameTypeRecyclerview;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ConstraintLayout haveCard;

  /**
   * A nested binding, not a view; views of the no-card subtree are reached through its own fields.
   */
  @NonNull
  public final ViewLoyaltyNoCardBinding haveNoCard;

  @NonNull
  public final View lineBetweenDataContainerAndChangePassword;

  @NonNull
  public final View lineBetweenShoppingHistoryAndYourWallet;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final Guideline myAccountEndGuideline;

  @NonNull
  public final Guideline myAccountStartGuideline;

  @NonNull
  public final ImageView pageMyAccountMyCardArrow;

  @NonNull
  public final ImageView pageMyAccountShoppingHistoryArrow;

  @NonNull
  public final ImageView pageMyAccountShoppingHistoryImage;

  @NonNull
  public final RelativeLayout pageMyAccountShoppingHistoryLayout;

  @NonNull
  public final RelativeLayout pageMyAccountYourWalletLayout;

  @NonNull
  public final RelativeLayout personalDataContainer;

  @NonNull
  public final ImageView personalDataImg;

  /**
   * Bound from the id showCard_label; the field name does not match the layout spelling.
   */
  @NonNull
  public final TextView showCardLabel;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final CustomRoundedView topContent;

  @NonNull
  public final ImageView userDataArrow;

  private PageMyAccountBinding(@NonNull ScrollView rootView, @NonNull ImageView barcode,
      @NonNull TextView cardNumber, @NonNull ImageView changePasswordArrow,
      @NonNull RelativeLayout changePasswordContainer, @NonNull ImageView changePasswordImg,
      @NonNull RelativeLayout editUserDataContainer, @NonNull RecyclerView gameTypeRecyclerview,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull ConstraintLayout haveCard, @NonNull ViewLoyaltyNoCardBinding haveNoCard,
      @NonNull View lineBetweenDataContainerAndChangePassword,
      @NonNull View lineBetweenShoppingHistoryAndYourWallet, @NonNull Button logoutButton,
      @NonNull Guideline myAccountEndGuideline, @NonNull Guideline myAccountStartGuideline,
      @NonNull ImageView pageMyAccountMyCardArrow,
      @NonNull ImageView pageMyAccountShoppingHistoryArrow,
      @NonNull ImageView pageMyAccountShoppingHistoryImage,
      @NonNull RelativeLayout pageMyAccountShoppingHistoryLayout,
      @NonNull RelativeLayout pageMyAccountYourWalletLayout,
      @NonNull RelativeLayout personalDataContainer, @NonNull ImageView personalDataImg,
      @NonNull TextView showCardLabel, @NonNull TextView textView6, @NonNull RelativeLayout top,
      @NonNull CustomRoundedView topContent, @NonNull ImageView userDataArrow) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.cardNumber = cardNumber;
    this.changePasswordArrow = changePasswordArrow;
    this.changePasswordContainer = changePasswordContainer;
    this.changePasswordImg = changePasswordImg;
    this.editUserDataContainer = editUserDataContainer;
    this.gameTypeRecyclerview = gameTypeRecyclerview;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.haveCard = haveCard;
    this.haveNoCard = haveNoCard;
    this.lineBetweenDataContainerAndChangePassword = lineBetweenDataContainerAndChangePassword;
    this.lineBetweenShoppingHistoryAndYourWallet = lineBetweenShoppingHistoryAndYourWallet;
    this.logoutButton = logoutButton;
    this.myAccountEndGuideline = myAccountEndGuideline;
    this.myAccountStartGuideline = myAccountStartGuideline;
    this.pageMyAccountMyCardArrow = pageMyAccountMyCardArrow;
    this.pageMyAccountShoppingHistoryArrow = pageMyAccountShoppingHistoryArrow;
    this.pageMyAccountShoppingHistoryImage = pageMyAccountShoppingHistoryImage;
    this.pageMyAccountShoppingHistoryLayout = pageMyAccountShoppingHistoryLayout;
    this.pageMyAccountYourWalletLayout = pageMyAccountYourWalletLayout;
    this.personalDataContainer = personalDataContainer;
    this.personalDataImg = personalDataImg;
    this.showCardLabel = showCardLabel;
    this.textView6 = textView6;
    this.top = top;
    this.topContent = topContent;
    this.userDataArrow = userDataArrow;
  }

  /**
   * Returns the same ScrollView that bind received, typed so callers need no cast of their own.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching would make it return the parent and
    // bind would then search and cast the wrong view. A non-null parent still supplies the
    // LayoutParams type for the root's layout attributes.
    View root = inflater.inflate(R.layout.page_my_account, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMyAccountBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup and left alone on failure, so after a break it holds
    // the first missing id in this order. If both logoutButton and userDataArrow are absent, the
    // message names logoutButton, because it is checked first.
    int id;
    // Each break leaves this block and skips the constructor, landing on the exception below.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.changePasswordArrow;
      ImageView changePasswordArrow = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordArrow == null) {
        break missingId;
      }

      id = R.id.changePasswordContainer;
      RelativeLayout changePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordContainer == null) {
        break missingId;
      }

      id = R.id.changePasswordImg;
      ImageView changePasswordImg = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordImg == null) {
        break missingId;
      }

      id = R.id.editUserDataContainer;
      RelativeLayout editUserDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (editUserDataContainer == null) {
        break missingId;
      }

      id = R.id.game_type_recyclerview;
      RecyclerView gameTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeRecyclerview == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.haveCard;
      ConstraintLayout haveCard = ViewBindings.findChildViewById(rootView, id);
      if (haveCard == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of the no-card subtree, wrapped on the next
      // line.
      id = R.id.haveNoCard;
      View haveNoCard = ViewBindings.findChildViewById(rootView, id);
      if (haveNoCard == null) {
        break missingId;
      }
      // The wrapper, not the raw view, is what gets stored in haveNoCard.
      ViewLoyaltyNoCardBinding binding_haveNoCard = ViewLoyaltyNoCardBinding.bind(haveNoCard);

      // Both divider lookups use plain View, since only their presence and position matter to this
      // class.
      id = R.id.lineBetweenDataContainerAndChangePassword;
      View lineBetweenDataContainerAndChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenDataContainerAndChangePassword == null) {
        break missingId;
      }

      id = R.id.lineBetweenShoppingHistoryAndYourWallet;
      View lineBetweenShoppingHistoryAndYourWallet = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenShoppingHistoryAndYourWallet == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.myAccountEndGuideline;
      Guideline myAccountEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (myAccountEndGuideline == null) {
        break missingId;
      }

      id = R.id.myAccountStartGuideline;
      Guideline myAccountStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (myAccountStartGuideline == null) {
        break missingId;
      }

      id = R.id.pageMyAccountMyCardArrow;
      ImageView pageMyAccountMyCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (pageMyAccountMyCardArrow == null) {
        break missingId;
      }

      id = R.id.pageMyAccountShoppingHistoryArrow;
      ImageView pageMyAccountShoppingHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (pageMyAccountShoppingHistoryArrow == null) {
        break missingId;
      }

      id = R.id.pageMyAccountShoppingHistoryImage;
      ImageView pageMyAccountShoppingHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (pageMyAccountShoppingHistoryImage == null) {
        break missingId;
      }

      id = R.id.pageMyAccountShoppingHistoryLayout;
      RelativeLayout pageMyAccountShoppingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageMyAccountShoppingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.pageMyAccountYourWalletLayout;
      RelativeLayout pageMyAccountYourWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageMyAccountYourWalletLayout == null) {
        break missingId;
      }

      id = R.id.personalDataContainer;
      RelativeLayout personalDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalDataContainer == null) {
        break missingId;
      }

      id = R.id.personalDataImg;
      ImageView personalDataImg = ViewBindings.findChildViewById(rootView, id);
      if (personalDataImg == null) {
        break missingId;
      }

      id = R.id.showCard_label;
      TextView showCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (showCardLabel == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topContent;
      CustomRoundedView topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.userDataArrow;
      ImageView userDataArrow = ViewBindings.findChildViewById(rootView, id);
      if (userDataArrow == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's top element to be
      // a ScrollView.
      return new PageMyAccountBinding((ScrollView) rootView, barcode, cardNumber, changePasswordArrow,
          changePasswordContainer, changePasswordImg, editUserDataContainer, gameTypeRecyclerview,
          guideline8, guideline9, haveCard, binding_haveNoCard, lineBetweenDataContainerAndChangePassword,
          lineBetweenShoppingHistoryAndYourWallet, logoutButton, myAccountEndGuideline, myAccountStartGuideline,
          pageMyAccountMyCardArrow, pageMyAccountShoppingHistoryArrow, pageMyAccountShoppingHistoryImage,
          pageMyAccountShoppingHistoryLayout, pageMyAccountYourWalletLayout, personalDataContainer,
          personalDataImg, showCardLabel, textView6, top, topContent, userDataArrow);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view. This local may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces as NullPointerException from every entry point,
    // since both inflate overloads end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
