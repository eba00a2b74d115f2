/*
 * Wraps the page_tic_tac_toe layout. Both inflate methods build the view tree and pass its root to
 * bind. Bind looks up fifteen child views by ID and hands them, with the root, to the private
 * constructor. Each field is set once there and never reassigned, so a binding exists only when
 * all fifteen views were found. A missing view, or a root that is not a ConstraintLayout, ends in
 * an exception instead of a partially filled binding.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class PageTicTacToeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are read directly by callers. Each is non-null because bind throws
   * before reaching the constructor if any lookup fails.
   */
  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RecyclerView gameRV;

  @NonNull
  public final Button goToRewardsButton;

  @NonNull
  public final ConstraintLayout rewardsLabel;

  @NonNull
  public final Button showRewardsButton;

  @NonNull
  public final TextView startFirstTextview;

  @NonNull
  public final ImageView ticTacToeBackButton;

  @NonNull
  public final LinearLayout ticTacToePriceLayout;

  @NonNull
  public final TextView ticTacToeTextView;

  @NonNull
  public final TextView winDescription;

  @NonNull
  public final TextView winText;

  @NonNull
  public final TextView winTicTacToeLimitInfo;

  @NonNull
  public final TextView winTicTacToePriceGr;

  @NonNull
  public final TextView winTicTacToePriceZl;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private PageTicTacToeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView couponImage,
      @NonNull ImageView flag, @NonNull RecyclerView gameRV, @NonNull Button goToRewardsButton,
      @NonNull ConstraintLayout rewardsLabel, @NonNull Button showRewardsButton,
      @NonNull TextView startFirstTextview, @NonNull ImageView ticTacToeBackButton,
      @NonNull LinearLayout ticTacToePriceLayout, @NonNull TextView ticTacToeTextView,
      @NonNull TextView winDescription, @NonNull TextView winText,
      @NonNull TextView winTicTacToeLimitInfo, @NonNull TextView winTicTacToePriceGr,
      @NonNull TextView winTicTacToePriceZl) {
    this.rootView = rootView;
    this.couponImage = couponImage;
    this.flag = flag;
    this.gameRV = gameRV;
    this.goToRewardsButton = goToRewardsButton;
    this.rewardsLabel = rewardsLabel;
    this.showRewardsButton = showRewardsButton;
    this.startFirstTextview = startFirstTextview;
    this.ticTacToeBackButton = ticTacToeBackButton;
    this.ticTacToePriceLayout = ticTacToePriceLayout;
    this.ticTacToeTextView = ticTacToeTextView;
    this.winDescription = winDescription;
    this.winText = winText;
    this.winTicTacToeLimitInfo = winTicTacToeLimitInfo;
    this.winTicTacToePriceGr = winTicTacToePriceGr;
    this.winTicTacToePriceZl = winTicTacToePriceZl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTicTacToeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTicTacToeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, while parent still supplies
    // layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.page_tic_tac_toe, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTicTacToeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block. That skips the constructor and lands on
    // the throw below, with id still holding the ID that failed.
    missingId: {
      id = R.id.coupon_image;
      // findChildViewById searches the views under rootView and yields null when none has the
      // requested ID.
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.game_RV;
      RecyclerView gameRV = ViewBindings.findChildViewById(rootView, id);
      if (gameRV == null) {
        break missingId;
      }

      id = R.id.go_to_rewards_button;
      Button goToRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToRewardsButton == null) {
        break missingId;
      }

      id = R.id.rewards_label;
      ConstraintLayout rewardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLabel == null) {
        break missingId;
      }

      id = R.id.showRewardsButton;
      Button showRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (showRewardsButton == null) {
        break missingId;
      }

      id = R.id.startFirst_textview;
      TextView startFirstTextview = ViewBindings.findChildViewById(rootView, id);
      if (startFirstTextview == null) {
        break missingId;
      }

      id = R.id.tic_tac_toe_back_button;
      ImageView ticTacToeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ticTacToeBackButton == null) {
        break missingId;
      }

      id = R.id.tic_tac_toe_price_layout;
      LinearLayout ticTacToePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticTacToePriceLayout == null) {
        break missingId;
      }

      id = R.id.tic_tac_toe_textView;
      TextView ticTacToeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticTacToeTextView == null) {
        break missingId;
      }

      id = R.id.win_description;
      TextView winDescription = ViewBindings.findChildViewById(rootView, id);
      if (winDescription == null) {
        break missingId;
      }

      id = R.id.win_text;
      TextView winText = ViewBindings.findChildViewById(rootView, id);
      if (winText == null) {
        break missingId;
      }

      id = R.id.win_tic_tac_toe_limit_info;
      TextView winTicTacToeLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (winTicTacToeLimitInfo == null) {
        break missingId;
      }

      id = R.id.win_tic_tac_toe_price_gr;
      TextView winTicTacToePriceGr = ViewBindings.findChildViewById(rootView, id);
      if (winTicTacToePriceGr == null) {
        break missingId;
      }

      id = R.id.win_tic_tac_toe_price_zl;
      TextView winTicTacToePriceZl = ViewBindings.findChildViewById(rootView, id);
      if (winTicTacToePriceZl == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, so bind fails
      // for a root of the wrong type even when every child is present.
      return new PageTicTacToeBinding((ConstraintLayout) rootView, couponImage, flag, gameRV,
          goToRewardsButton, rewardsLabel, showRewardsButton, startFirstTextview,
          ticTacToeBackButton, ticTacToePriceLayout, ticTacToeTextView, winDescription, winText,
          winTicTacToeLimitInfo, winTicTacToePriceGr, winTicTacToePriceZl);
    }
    // Turns the numeric ID into its resource name, e.g. "com.cyvenix.app:id/flag", so the error
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get either a complete binding or an exception
    // naming the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
