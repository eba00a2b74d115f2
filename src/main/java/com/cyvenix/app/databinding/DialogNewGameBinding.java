/*
 * Binds R.layout.dialog_new_game to typed fields for two text views, a button and an image. Both
 * inflate overloads end in bind, which checks the four children in declaration order and
 * constructs the binding only after all are found. A binding therefore never carries a null field.
 * getRoot hands back the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogNewGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkNewGameText;

  @NonNull
  public final TextView closeNewGameDialog;

  @NonNull
  public final Button goToGameButton;

  @NonNull
  public final ImageView twoGamesImage;

  private DialogNewGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkNewGameText, @NonNull TextView closeNewGameDialog,
      @NonNull Button goToGameButton, @NonNull ImageView twoGamesImage) {
    this.rootView = rootView;
    this.checkNewGameText = checkNewGameText;
    this.closeNewGameDialog = closeNewGameDialog;
    this.goToGameButton = goToGameButton;
    this.twoGamesImage = twoGamesImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, the parent, when given, only shapes layout parameters.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so when it returns null the break leaves id
      // pointing at that view. For example, if check_new_game_text and close_new_game_dialog
      // resolve but go_to_game_button does not, two_games_image is never looked up and the error
      // names go_to_game_button.
      id = R.id.check_new_game_text;
      TextView checkNewGameText = ViewBindings.findChildViewById(rootView, id);
      if (checkNewGameText == null) {
        break missingId;
      }

      id = R.id.close_new_game_dialog;
      TextView closeNewGameDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeNewGameDialog == null) {
        break missingId;
      }

      id = R.id.go_to_game_button;
      Button goToGameButton = ViewBindings.findChildViewById(rootView, id);
      if (goToGameButton == null) {
        break missingId;
      }

      id = R.id.two_games_image;
      ImageView twoGamesImage = ViewBindings.findChildViewById(rootView, id);
      if (twoGamesImage == null) {
        break missingId;
      }

      return new DialogNewGameBinding((LinearLayout) rootView, checkNewGameText,
          closeNewGameDialog, goToGameButton, twoGamesImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
