/*
 * Binds the item_game_type layout, whose root is a MaterialCardView holding two TextViews, an
 * AppCompatImageView and a Button found by ID. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind checks the four children in
 * declaration order and constructs the instance only when every one is present, so all public
 * fields are non-null on any returned binding.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemGameTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView gameTypeDescription;

  @NonNull
  public final AppCompatImageView gameTypeIcon;

  @NonNull
  public final TextView gameTypeName;

  @NonNull
  public final Button numberOfGames;

  private ItemGameTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView gameTypeDescription, @NonNull AppCompatImageView gameTypeIcon,
      @NonNull TextView gameTypeName, @NonNull Button numberOfGames) {
    this.rootView = rootView;
    this.gameTypeDescription = gameTypeDescription;
    this.gameTypeIcon = gameTypeIcon;
    this.gameTypeName = gameTypeName;
    this.numberOfGames = numberOfGames;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the card root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent contributes only layout
    // parameters, and addView below attaches on request.
    View root = inflater.inflate(R.layout.item_game_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    // The first missing view wins: with the description and icon found but game_type_name absent,
    // id becomes R.id.game_type_name and number_of_games is never searched for.
    missingId: {
      TextView gameTypeDescription = ViewBindings.findChildViewById(rootView, R.id.game_type_description);
      if (gameTypeDescription == null) {
        id = R.id.game_type_description;
        break missingId;
      }

      AppCompatImageView gameTypeIcon = ViewBindings.findChildViewById(rootView, R.id.game_type_icon);
      if (gameTypeIcon == null) {
        id = R.id.game_type_icon;
        break missingId;
      }

      TextView gameTypeName = ViewBindings.findChildViewById(rootView, R.id.game_type_name);
      if (gameTypeName == null) {
        id = R.id.game_type_name;
        break missingId;
      }

      Button numberOfGames = ViewBindings.findChildViewById(rootView, R.id.number_of_games);
      if (numberOfGames == null) {
        id = R.id.number_of_games;
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a MaterialCardView.
      return new ItemGameTypeBinding((MaterialCardView) rootView, gameTypeDescription, gameTypeIcon,
          gameTypeName, numberOfGames);
    }
    // Reached only after a break, so id always holds the ID of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
