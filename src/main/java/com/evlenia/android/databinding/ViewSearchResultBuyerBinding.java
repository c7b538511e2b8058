/*
 * Binds the view_search_result_buyer layout, rooted at a ConstraintLayout, to typed references for
 * three buttons and four buyer text views. inflate builds the tree, attaches it only on request,
 * then calls bind. bind resolves the seven ids in a fixed order and either constructs the holder
 * or throws a NullPointerException naming the first id it could not find. No click handling or
 * data is set here; the caller works with the public fields after binding.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewSearchResultBuyerBinding implements ViewBinding {
  /**
   * The bound root; bind casts it to ConstraintLayout, so a layout with another root type fails
   * with ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are plain android.widget.Button references; listeners must be set by whoever
   * holds the binding.
   */
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnSearchBuyerAuthByEmail;

  @NonNull
  public final Button btnSearchBuyerAuthBySMS;

  @NonNull
  public final AnyTextView tvSearchResultBuyerDOB;

  @NonNull
  public final AnyTextView tvSearchResultBuyerDesc;

  @NonNull
  public final AnyTextView tvSearchResultBuyerName;

  @NonNull
  public final AnyTextView tvSearchResultBuyerTitle;

  /**
   * Seven child views plus the root, in the order bind finds them; the constructor is private, so
   * instances only come from bind after every lookup succeeded.
   */
  private ViewSearchResultBuyerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btnProceed, @NonNull final Button btnSearchBuyerAuthByEmail,
      @NonNull final Button btnSearchBuyerAuthBySMS,
      @NonNull final AnyTextView tvSearchResultBuyerDOB,
      @NonNull final AnyTextView tvSearchResultBuyerDesc,
      @NonNull final AnyTextView tvSearchResultBuyerName,
      @NonNull final AnyTextView tvSearchResultBuyerTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnSearchBuyerAuthByEmail = btnSearchBuyerAuthByEmail;
    this.btnSearchBuyerAuthBySMS = btnSearchBuyerAuthBySMS;
    this.tvSearchResultBuyerDOB = tvSearchResultBuyerDOB;
    this.tvSearchResultBuyerDesc = tvSearchResultBuyerDesc;
    this.tvSearchResultBuyerName = tvSearchResultBuyerName;
    this.tvSearchResultBuyerTitle = tvSearchResultBuyerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and false, so the returned root is not attached to
   * anything.
   */
  @NonNull
  public static ViewSearchResultBuyerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultBuyerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching, so root is the layout's own root;
    // the explicit addView that follows is what attaches it.
    final View root = inflater.inflate(R.layout.view_search_result_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultBuyerBinding bind(@NonNull final View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Checks go buttons first, then the four text views. Example: if btnSearchBuyerAuthBySMS is
    // missing, id is R.id.btnSearchBuyerAuthBySMS at the break and the four text views are never
    // searched.
    missingId: {
      id = R.id.btnProceed;
      final Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnSearchBuyerAuthByEmail;
      final Button btnSearchBuyerAuthByEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBuyerAuthByEmail == null) {
        break missingId;
      }

      id = R.id.btnSearchBuyerAuthBySMS;
      final Button btnSearchBuyerAuthBySMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBuyerAuthBySMS == null) {
        break missingId;
      }

      id = R.id.tvSearchResultBuyerDOB;
      // The four text views are typed as AnyTextView, so each id must point at that class or a
      // subclass.
      final AnyTextView tvSearchResultBuyerDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBuyerDOB == null) {
        break missingId;
      }

      id = R.id.tvSearchResultBuyerDesc;
      final AnyTextView tvSearchResultBuyerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBuyerDesc == null) {
        break missingId;
      }

      id = R.id.tvSearchResultBuyerName;
      final AnyTextView tvSearchResultBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBuyerName == null) {
        break missingId;
      }

      id = R.id.tvSearchResultBuyerTitle;
      final AnyTextView tvSearchResultBuyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultBuyerTitle == null) {
        break missingId;
      }

      // Four of the arguments share the AnyTextView type and three share Button, so keeping this
      // order aligned with the constructor matters; a swap would still compile.
      return new ViewSearchResultBuyerBinding((ConstraintLayout) rootView, btnProceed,
          btnSearchBuyerAuthByEmail, btnSearchBuyerAuthBySMS, tvSearchResultBuyerDOB,
          tvSearchResultBuyerDesc, tvSearchResultBuyerName, tvSearchResultBuyerTitle);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
