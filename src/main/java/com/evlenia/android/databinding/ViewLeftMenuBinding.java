/*
 * Binds the left-menu layout. Either inflate overload loads R.layout.view_left_menu and passes it
 * to bind, which finds the avatar, logout icon, side-menu list and welcome text by id and wraps
 * them with the root in a binding whose fields never change. Unlike the other fields, llMainView
 * is not looked up; it is the root view itself.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewLeftMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLogout;

  /**
   * Same object as the value returned by getRoot; both refer to the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final RecyclerView rvSideMenu;

  @NonNull
  public final AnyTextView tvWelcome;

  private ViewLeftMenuBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLogout, @NonNull LinearLayout llMainView,
      @NonNull RecyclerView rvSideMenu, @NonNull AnyTextView tvWelcome) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLogout = ivLogout;
    this.llMainView = llMainView;
    this.rvSideMenu = rvSideMenu;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the menu itself. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeftMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      // No id check here: the root is reused directly, so it can never be reported missing. A root
      // that is not a LinearLayout throws ClassCastException at this point, before rvSideMenu and
      // tvWelcome are checked.
      LinearLayout llMainView = (LinearLayout) rootView;

      id = R.id.rvSideMenu;
      RecyclerView rvSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvSideMenu == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AnyTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ViewLeftMenuBinding((LinearLayout) rootView, ivAvatar, ivLogout, llMainView,
          rvSideMenu, tvWelcome);
    }
    // Reached only through a break, when id holds the first of ivAvatar, ivLogout, rvSideMenu and
    // tvWelcome that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
