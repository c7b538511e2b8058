/*
 * Binds a main menu entry whose ConstraintLayout root holds a LinearLayout for submenu rows and an
 * included menu-item view. bind finds both children by id, then hands the included view to
 * LayoutMenuItemBinding.bind, so the nested binding's own icon and name views are checked as well
 * before this binding is built.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class LayoutMainMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSubmenu;

  /**
   * Nested binding for the included view, giving access to its ivMenuIcon and tvMenuName through
   * this field.
   */
  @NonNull
  public final LayoutMenuItemBinding viewMainMenuItem;

  private LayoutMainMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSubmenu, @NonNull LayoutMenuItemBinding viewMainMenuItem) {
    this.rootView = rootView;
    this.llSubmenu = llSubmenu;
    this.viewMainMenuItem = viewMainMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMenuItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.llSubmenu;
      LinearLayout llSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (llSubmenu == null) {
        break missingId;
      }

      id = R.id.viewMainMenuItem;
      // Looked up as a plain View because it is only passed on to the nested bind below.
      View viewMainMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuItem == null) {
        break missingId;
      }
      // If the included layout lacks ivMenuIcon or tvMenuName, this call throws its own
      // NullPointerException naming that id, not one of this layout's ids.
      LayoutMenuItemBinding binding_viewMainMenuItem = LayoutMenuItemBinding.bind(viewMainMenuItem);

      return new LayoutMainMenuItemBinding((ConstraintLayout) rootView, llSubmenu,
          binding_viewMainMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
