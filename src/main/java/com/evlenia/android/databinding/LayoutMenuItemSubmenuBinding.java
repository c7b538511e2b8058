/*
 * Binds a submenu row whose layout root is itself a text view, so no child lookup takes place:
 * bind casts the root and stores it both as rootView and as tvMenuName.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutMenuItemSubmenuBinding implements ViewBinding {
  @NonNull
  private final AnyTextView rootView;

  /**
   * Same object as rootView; both fields refer to the single text view.
   */
  @NonNull
  public final AnyTextView tvMenuName;

  private LayoutMenuItemSubmenuBinding(@NonNull AnyTextView rootView,
      @NonNull AnyTextView tvMenuName) {
    this.rootView = rootView;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public AnyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuItemSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItemSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_item_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItemSubmenuBinding bind(@NonNull View rootView) {
    // With no child lookup there is no id to report, so a null root fails with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AnyTextView.
    AnyTextView tvMenuName = (AnyTextView) rootView;

    return new LayoutMenuItemSubmenuBinding((AnyTextView) rootView, tvMenuName);
  }
}
