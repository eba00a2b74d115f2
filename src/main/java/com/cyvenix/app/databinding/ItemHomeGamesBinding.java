/*
 * Binds item_home_games, whose FrameLayout root wraps one GamesHomeModuleView; inflate builds the
 * layout, and bind finds that view by id and stores it with the root.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.modules.home.GamesHomeModuleView;

public final class ItemHomeGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GamesHomeModuleView moduleView;

  /**
   * Private; instances come only from bind, once moduleView is known to exist.
   */
  private ItemHomeGamesBinding(@NonNull FrameLayout rootView,
      @NonNull GamesHomeModuleView moduleView) {
    this.rootView = rootView;
    this.moduleView = moduleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the item's FrameLayout; parent, if present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_home_games, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGamesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.moduleView;
      // R.id.moduleView is also used by the newspapers and offers item layouts, so binding the
      // wrong layout's root finds a view but fails the type check with ClassCastException.
      GamesHomeModuleView moduleView = ViewBindings.findChildViewById(rootView, id);
      if (moduleView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new ItemHomeGamesBinding((FrameLayout) rootView, moduleView);
    }
    // Turns the id of the missing moduleView into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
