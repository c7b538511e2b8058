/*
 * Binds the agent buyer item layout, whose root is a LinearLayout holding fifteen child views: one
 * ImageView and fourteen AnyTextView fields. Both inflate overloads end in bind, which looks the
 * fifteen ids up under the root in a fixed order. Only when all are present does bind call the
 * private constructor; otherwise it throws a NullPointerException naming the first absent id.
 * Fields are public and final, so callers read views directly and cannot replace them.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Every field is assigned once in the constructor, and bind is the only place that constructs this
 * class.
 */
public final class LayoutAgentBuyerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field not typed as AnyTextView, so this is the one id here whose view must be an
   * ImageView.
   */
  @NonNull
  public final ImageView ivEmailStatus;

  @NonNull
  public final AnyTextView tvContactNumber;

  @NonNull
  public final AnyTextView tvContactNumberText;

  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvNo;

  @NonNull
  public final AnyTextView tvNricPassport;

  @NonNull
  public final AnyTextView tvNricPassportText;

  @NonNull
  public final AnyTextView tvResendText;

  @NonNull
  public final AnyTextView tvStatusText;

  @NonNull
  public final AnyTextView tvTextDate;

  @NonNull
  public final AnyTextView tvTextEmail;

  @NonNull
  public final AnyTextView tvTextName;

  @NonNull
  public final AnyTextView tvTextNo;

  /**
   * Takes the root and fifteen views in the order bind found them; this parameter list must stay
   * in step with bind's return statement.
   */
  private LayoutAgentBuyerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmailStatus, @NonNull AnyTextView tvContactNumber,
      @NonNull AnyTextView tvContactNumberText, @NonNull AnyTextView tvDate,
      @NonNull AnyTextView tvEmail, @NonNull AnyTextView tvName, @NonNull AnyTextView tvNo,
      @NonNull AnyTextView tvNricPassport, @NonNull AnyTextView tvNricPassportText,
      @NonNull AnyTextView tvResendText, @NonNull AnyTextView tvStatusText,
      @NonNull AnyTextView tvTextDate, @NonNull AnyTextView tvTextEmail,
      @NonNull AnyTextView tvTextName, @NonNull AnyTextView tvTextNo) {
    this.rootView = rootView;
    this.ivEmailStatus = ivEmailStatus;
    this.tvContactNumber = tvContactNumber;
    this.tvContactNumberText = tvContactNumberText;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNricPassport = tvNricPassport;
    this.tvNricPassportText = tvNricPassportText;
    this.tvResendText = tvResendText;
    this.tvStatusText = tvStatusText;
    this.tvTextDate = tvTextDate;
    this.tvTextEmail = tvTextEmail;
    this.tvTextName = tvTextName;
    this.tvTextNo = tvTextNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentBuyerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, giving a detached root for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentBuyerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so attaching happens only through the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_agent_buyer_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after an attach, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAgentBuyerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Leaving through any break skips the return and reaches the throw, with id naming the lookup
    // that failed.
    missingId: {
      // Checked first, so a layout missing both ivEmailStatus and tvTextNo reports ivEmailStatus;
      // tvTextNo is checked fifteenth and last.
      id = R.id.ivEmailStatus;
      // findChildViewById searches beneath rootView, not rootView itself, and the result is cast
      // to ImageView at this assignment.
      ImageView ivEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailStatus == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      AnyTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvContactNumberText;
      AnyTextView tvContactNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumberText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AnyTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNricPassport;
      AnyTextView tvNricPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvNricPassport == null) {
        break missingId;
      }

      id = R.id.tvNricPassportText;
      AnyTextView tvNricPassportText = ViewBindings.findChildViewById(rootView, id);
      if (tvNricPassportText == null) {
        break missingId;
      }

      id = R.id.tvResendText;
      AnyTextView tvResendText = ViewBindings.findChildViewById(rootView, id);
      if (tvResendText == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      AnyTextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tvTextDate;
      AnyTextView tvTextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDate == null) {
        break missingId;
      }

      id = R.id.tvTextEmail;
      AnyTextView tvTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEmail == null) {
        break missingId;
      }

      id = R.id.tvTextName;
      AnyTextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      id = R.id.tvTextNo;
      AnyTextView tvTextNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNo == null) {
        break missingId;
      }

      // Reached only after all fifteen views are found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutAgentBuyerItemBinding((LinearLayout) rootView, ivEmailStatus,
          tvContactNumber, tvContactNumberText, tvDate, tvEmail, tvName, tvNo, tvNricPassport,
          tvNricPassportText, tvResendText, tvStatusText, tvTextDate, tvTextEmail, tvTextName,
          tvTextNo);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves both bind and inflate, since neither catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
