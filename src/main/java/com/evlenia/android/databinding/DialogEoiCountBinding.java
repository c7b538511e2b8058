/*
 * Binds the six text views of the dialog_eoi_count layout to typed final fields, under a
 * RelativeLayout root. inflate creates the layout and passes the root to bind, which looks up each
 * text view by ID in a fixed order. bind builds the binding only when all six are found and
 * otherwise throws naming the first one missing. Callers set the counts through the fields and
 * show the layout through getRoot.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogEoiCountBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind was given. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnyTextView tvDraft;

  @NonNull
  public final AnyTextView tvRejected;

  @NonNull
  public final AnyTextView tvSubmitted;

  @NonNull
  public final AnyTextView tvTotalEOIS;

  @NonNull
  public final AnyTextView tvVerified;

  @NonNull
  public final AnyTextView tvWithdraw;

  /**
   * Called only by bind, after all six lookups have returned non-null views.
   */
  private DialogEoiCountBinding(@NonNull RelativeLayout rootView, @NonNull AnyTextView tvDraft,
      @NonNull AnyTextView tvRejected, @NonNull AnyTextView tvSubmitted,
      @NonNull AnyTextView tvTotalEOIS, @NonNull AnyTextView tvVerified,
      @NonNull AnyTextView tvWithdraw) {
    this.rootView = rootView;
    this.tvDraft = tvDraft;
    this.tvRejected = tvRejected;
    this.tvSubmitted = tvSubmitted;
    this.tvTotalEOIS = tvTotalEOIS;
    this.tvVerified = tvVerified;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEoiCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEoiCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_eoi_count, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEoiCountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Checked in a fixed order. For example, if both tvDraft and tvWithdraw are missing, only
      // tvDraft is reported.
      id = R.id.tvDraft;
      AnyTextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tvRejected;
      AnyTextView tvRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvRejected == null) {
        break missingId;
      }

      id = R.id.tvSubmitted;
      AnyTextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.tvTotalEOIS;
      AnyTextView tvTotalEOIS = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEOIS == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      AnyTextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      AnyTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new DialogEoiCountBinding((RelativeLayout) rootView, tvDraft, tvRejected, tvSubmitted,
          tvTotalEOIS, tvVerified, tvWithdraw);
    }
    // id still holds the failed lookup's ID. The message gives its full resource name, of the form
    // package:id/tvVerified when tvVerified is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
