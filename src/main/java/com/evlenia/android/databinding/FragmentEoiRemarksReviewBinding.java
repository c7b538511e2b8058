/*
 * Binds the fragment_eoi_remarks_review layout, rooted in a NestedScrollView, to typed fields:
 * three buttons, an AnyEditTextView, a LinearLayout container, an OtherDetailsView and an
 * AnyTextView. inflate inflates the view detached, adds it to the parent only when attachToParent
 * is true, and calls bind. bind resolves the seven children in declaration order and builds the
 * holder only if every one exists. Otherwise it reports the first missing id through a
 * NullPointerException carrying its resource name.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.buyerperticulars.views.OtherDetailsView;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentEoiRemarksReviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final AnyEditTextView etRemarks;

  /**
   * This field and otherDetailsView are looked up independently by their own ids, and bind does
   * not require one to sit inside the other.
   */
  @NonNull
  public final LinearLayout otherDetailsContainerView;

  @NonNull
  public final OtherDetailsView otherDetailsView;

  @NonNull
  public final AnyTextView tvAgentRemarks;

  private FragmentEoiRemarksReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAccept, @NonNull Button btnReject, @NonNull Button btnReturn,
      @NonNull AnyEditTextView etRemarks, @NonNull LinearLayout otherDetailsContainerView,
      @NonNull OtherDetailsView otherDetailsView, @NonNull AnyTextView tvAgentRemarks) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.btnReturn = btnReturn;
    this.etRemarks = etRemarks;
    this.otherDetailsContainerView = otherDetailsContainerView;
    this.otherDetailsView = otherDetailsView;
    this.tvAgentRemarks = tvAgentRemarks;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEoiRemarksReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEoiRemarksReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eoi_remarks_review, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEoiRemarksReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks from this labeled block and skips the constructor. Because id is set
    // before each search, the code after the block knows which view was missing.
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById looks only among the root's descendants and yields null when nothing
      // matches. Its result is cast to Button, so a different view class under this id throws
      // ClassCastException.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      AnyEditTextView etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.otherDetailsContainerView;
      LinearLayout otherDetailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsContainerView == null) {
        break missingId;
      }

      id = R.id.otherDetailsView;
      OtherDetailsView otherDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsView == null) {
        break missingId;
      }

      id = R.id.tvAgentRemarks;
      AnyTextView tvAgentRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentRemarks == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every lookup, so a root of another
      // type fails with ClassCastException rather than the missing-id error.
      return new FragmentEoiRemarksReviewBinding((NestedScrollView) rootView, btnAccept, btnReject,
          btnReturn, etRemarks, otherDetailsContainerView, otherDetailsView, tvAgentRemarks);
    }
    // With btnAccept and btnReject present but btnReturn absent, id is R.id.btnReturn and the
    // message ends in id/btnReturn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
