/*
 * Binds the view_title_bar layout, rooted at an AppBarLayout, to twelve typed child references: a
 * toolbar, buttons, logos, several texts and an inner ConstraintLayout. inflate builds the view
 * tree and hands its root to bind. bind searches for the ids in a fixed order and either returns
 * an instance with every field set or throws, naming the first id it could not find. Nothing here
 * sets text, listeners or visibility. Callers read the public final fields and configure those
 * views themselves.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  /**
   * A plain Button, unlike btnRight, which is an ImageButton. The view with this id must therefore
   * be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnRight2;

  @NonNull
  public final ImageButton ivLogo;

  @NonNull
  public final ImageView ivMiddleLogo;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final AnyTextView tvCountryFlag;

  @NonNull
  public final AnyTextView tvLeft;

  @NonNull
  public final AnyTextView tvRight;

  @NonNull
  public final AnyTextView tvRight2;

  @NonNull
  public final AnyTextView txtTitle;

  /**
   * A child found under the root. It is a different view from the AppBarLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout viewTitleBar;

  /**
   * Private, so every instance comes from bind with all twelve children already checked for null.
   */
  private ViewTitleBarBinding(@NonNull AppBarLayout rootView, @NonNull ImageButton btnLeft,
      @NonNull ImageButton btnRight, @NonNull Button btnRight2, @NonNull ImageButton ivLogo,
      @NonNull ImageView ivMiddleLogo, @NonNull Toolbar myToolbar,
      @NonNull AnyTextView tvCountryFlag, @NonNull AnyTextView tvLeft, @NonNull AnyTextView tvRight,
      @NonNull AnyTextView tvRight2, @NonNull AnyTextView txtTitle,
      @NonNull ConstraintLayout viewTitleBar) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnRight2 = btnRight2;
    this.ivLogo = ivLogo;
    this.ivMiddleLogo = ivMiddleLogo;
    this.myToolbar = myToolbar;
    this.tvCountryFlag = tvCountryFlag;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.txtTitle = txtTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and passed to
    // bind. The parent is added to explicitly below, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLeft;
      // findChildViewById checks rootView's children one at a time and returns the first match, so
      // an id used twice resolves to the copy under the earliest child. The generic result is cast
      // to ImageButton on assignment, so a view of another type with this id throws
      // ClassCastException instead of reaching the break.
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnRight2;
      Button btnRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight2 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageButton ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMiddleLogo;
      ImageView ivMiddleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleLogo == null) {
        break missingId;
      }

      // The resource id is my_toolbar rather than the field name, so an error for this view names
      // my_toolbar.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tvCountryFlag;
      AnyTextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AnyTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AnyTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvRight2;
      AnyTextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AnyTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleBar;
      ConstraintLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not an AppBarLayout, even when all twelve
      // children were found.
      return new ViewTitleBarBinding((AppBarLayout) rootView, btnLeft, btnRight, btnRight2, ivLogo,
          ivMiddleLogo, myToolbar, tvCountryFlag, tvLeft, tvRight, tvRight2, txtTitle,
          viewTitleBar);
    }
    // id still holds the id that failed. For example, if only tvRight2 is absent, the nine lookups
    // before it pass, txtTitle and viewTitleBar are never checked, and the message names tvRight2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
