/*
 * Binds the views of the layout_otp_generate layout, whose root is a ScrollView, to typed final
 * fields so callers reach each widget without their own lookups. Callers either use inflate, which
 * inflates the layout and passes its root to bind, or call bind on a view already inflated from
 * that layout. bind looks up all seventeen child ids in a fixed order and builds the object only
 * when every one is found. Otherwise it throws, naming the first id that was not found. Each field
 * is set once in the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutOtpGenerateBinding implements ViewBinding {
  /**
   * The root of the view tree is kept private and exposed only through getRoot, so callers add or
   * remove the whole layout as one view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final LinearLayout llCurrentOptionDate;

  @NonNull
  public final LinearLayout llPaymentPlan;

  @NonNull
  public final LinearLayout llSaleDocument;

  @NonNull
  public final LinearLayout llSetOptionDate;

  @NonNull
  public final LinearLayout llUsers;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final CheckBox sendEmail;

  @NonNull
  public final Spinner spOTPDocument;

  @NonNull
  public final AnyTextView tvCurrentOptionDate;

  @NonNull
  public final AnyTextView tvMessage;

  @NonNull
  public final AnyTextView tvPaymentPlan;

  @NonNull
  public final AnyTextView tvRadioGroupTitle;

  @NonNull
  public final AnyTextView tvSetOptionDate;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after each of the seventeen
   * lookups has returned a non-null view.
   */
  private LayoutOtpGenerateBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull Button btnLater, @NonNull ImageButton ivCross,
      @NonNull LinearLayout llCurrentOptionDate, @NonNull LinearLayout llPaymentPlan,
      @NonNull LinearLayout llSaleDocument, @NonNull LinearLayout llSetOptionDate,
      @NonNull LinearLayout llUsers, @NonNull RecyclerView rvUsers, @NonNull CheckBox sendEmail,
      @NonNull Spinner spOTPDocument, @NonNull AnyTextView tvCurrentOptionDate,
      @NonNull AnyTextView tvMessage, @NonNull AnyTextView tvPaymentPlan,
      @NonNull AnyTextView tvRadioGroupTitle, @NonNull AnyTextView tvSetOptionDate,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLater = btnLater;
    this.ivCross = ivCross;
    this.llCurrentOptionDate = llCurrentOptionDate;
    this.llPaymentPlan = llPaymentPlan;
    this.llSaleDocument = llSaleDocument;
    this.llSetOptionDate = llSetOptionDate;
    this.llUsers = llUsers;
    this.rvUsers = rvUsers;
    this.sendEmail = sendEmail;
    this.spOTPDocument = spOTPDocument;
    this.tvCurrentOptionDate = tvCurrentOptionDate;
    this.tvMessage = tvMessage;
    this.tvPaymentPlan = tvPaymentPlan;
    this.tvRadioGroupTitle = tvRadioGroupTitle;
    this.tvSetOptionDate = tvSetOptionDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ScrollView that bind cast the root to; the narrower return type lets callers use
   * ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not applied, and
   * the caller must attach getRoot to a container itself.
   */
  @NonNull
  public static LayoutOtpGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only to supply layout params for the root; attaching happens
   * afterwards through addView. Calling this with attachToParent true and a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutOtpGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_otp_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order fixes which id is reported. If btnContinue and tvTitle are both absent, the
   * first lookup breaks out and the message names btnContinue only. The root must be the
   * ScrollView of this layout or another ScrollView with the same ids.
   */
  @NonNull
  public static LayoutOtpGenerateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.llCurrentOptionDate;
      LinearLayout llCurrentOptionDate = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentOptionDate == null) {
        break missingId;
      }

      id = R.id.llPaymentPlan;
      LinearLayout llPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentPlan == null) {
        break missingId;
      }

      id = R.id.llSaleDocument;
      LinearLayout llSaleDocument = ViewBindings.findChildViewById(rootView, id);
      if (llSaleDocument == null) {
        break missingId;
      }

      id = R.id.llSetOptionDate;
      LinearLayout llSetOptionDate = ViewBindings.findChildViewById(rootView, id);
      if (llSetOptionDate == null) {
        break missingId;
      }

      id = R.id.llUsers;
      LinearLayout llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.sendEmail;
      CheckBox sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.spOTPDocument;
      Spinner spOTPDocument = ViewBindings.findChildViewById(rootView, id);
      if (spOTPDocument == null) {
        break missingId;
      }

      id = R.id.tvCurrentOptionDate;
      AnyTextView tvCurrentOptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOptionDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AnyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPaymentPlan;
      AnyTextView tvPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPlan == null) {
        break missingId;
      }

      id = R.id.tvRadioGroupTitle;
      AnyTextView tvRadioGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvSetOptionDate;
      AnyTextView tvSetOptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSetOptionDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeeded. The cast throws a
      // ClassCastException if the root is not a ScrollView.
      return new LayoutOtpGenerateBinding((ScrollView) rootView, btnContinue, btnLater, ivCross,
          llCurrentOptionDate, llPaymentPlan, llSaleDocument, llSetOptionDate, llUsers, rvUsers,
          sendEmail, spOTPDocument, tvCurrentOptionDate, tvMessage, tvPaymentPlan,
          tvRadioGroupTitle, tvSetOptionDate, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a failure at the third
    // lookup reports the name of R.id.ivCross rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time instead of later, when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
