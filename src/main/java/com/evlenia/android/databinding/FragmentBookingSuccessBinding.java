/*
 * Gives typed, non-null access to the views of the fragment_booking_success layout. The inflate
 * overloads build the view tree and pass it to bind. bind resolves every required child by id in a
 * fixed order and either constructs the binding or throws, naming the first view it could not
 * find. Every field is final and set once in the private constructor, so a binding never changes
 * after creation and holds no state beyond these view references.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Instances come only through bind, directly or via inflate, because the constructor is private.
 */
public final class FragmentBookingSuccessBinding implements ViewBinding {
  /**
   * Stays private and is exposed through getRoot; bind casts the root view to ScrollView before
   * storing it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final Button btnGenerateBarcode;

  @NonNull
  public final AnyTextView eoiNumberTitle;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView propertyImage;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvAgent;

  @NonNull
  public final AnyTextView tvAgentCEANo;

  @NonNull
  public final AnyTextView tvAgentName;

  @NonNull
  public final AnyTextView tvAgentNo;

  @NonNull
  public final AnyTextView tvBuyerName;

  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvDescription;

  @NonNull
  public final AnyTextView tvDeveloper;

  @NonNull
  public final AnyTextView tvEOINo;

  @NonNull
  public final AnyTextView tvEOIReferenceNo;

  @NonNull
  public final AnyTextView tvEOIType;

  @NonNull
  public final AnyTextView tvNricPassport;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Stores the root and twenty child views as given, without checking them; the non-null guarantee
   * rests on bind having found each one.
   */
  private FragmentBookingSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnBackToHome,
      @NonNull Button btnGenerateBarcode, @NonNull AnyTextView eoiNumberTitle,
      @NonNull ImageView ivBarcode, @NonNull LinearLayout llContent,
      @NonNull ImageView propertyImage, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvAgent, @NonNull AnyTextView tvAgentCEANo,
      @NonNull AnyTextView tvAgentName, @NonNull AnyTextView tvAgentNo,
      @NonNull AnyTextView tvBuyerName, @NonNull AnyTextView tvDate,
      @NonNull AnyTextView tvDescription, @NonNull AnyTextView tvDeveloper,
      @NonNull AnyTextView tvEOINo, @NonNull AnyTextView tvEOIReferenceNo,
      @NonNull AnyTextView tvEOIType, @NonNull AnyTextView tvNricPassport,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.btnGenerateBarcode = btnGenerateBarcode;
    this.eoiNumberTitle = eoiNumberTitle;
    this.ivBarcode = ivBarcode;
    this.llContent = llContent;
    this.propertyImage = propertyImage;
    this.tvAgencyName = tvAgencyName;
    this.tvAgent = tvAgent;
    this.tvAgentCEANo = tvAgentCEANo;
    this.tvAgentName = tvAgentName;
    this.tvAgentNo = tvAgentNo;
    this.tvBuyerName = tvBuyerName;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDeveloper = tvDeveloper;
    this.tvEOINo = tvEOINo;
    this.tvEOIReferenceNo = tvEOIReferenceNo;
    this.tvEOIType = tvEOIType;
    this.tvNricPassport = tvNricPassport;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's XML layout params, and the tree stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with false lets parent shape the root's layout params
    // without attaching it; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_booking_success, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception comes after root is
    // already in parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ScrollView, or the constructor call below
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentBookingSuccessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the missing one.
    int id;
    // Lookups follow field-name order and stop at the first miss, so only one id is reported even
    // if several are absent: with tvDate and tvTitle both gone, the message names tvDate.
    missingId: {
      id = R.id.btnBackToHome;
      // The result type is inferred from the variable, so a view with this id but a different
      // class throws ClassCastException here instead of giving null.
      Button btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btnGenerateBarcode;
      Button btnGenerateBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateBarcode == null) {
        break missingId;
      }

      id = R.id.eoiNumberTitle;
      AnyTextView eoiNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (eoiNumberTitle == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.propertyImage;
      ImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAgent;
      AnyTextView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tvAgentCEANo;
      AnyTextView tvAgentCEANo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCEANo == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      AnyTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentNo;
      AnyTextView tvAgentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNo == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      AnyTextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AnyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDeveloper;
      AnyTextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tvEOINo;
      AnyTextView tvEOINo = ViewBindings.findChildViewById(rootView, id);
      if (tvEOINo == null) {
        break missingId;
      }

      id = R.id.tvEOIReferenceNo;
      AnyTextView tvEOIReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEOIReferenceNo == null) {
        break missingId;
      }

      id = R.id.tvEOIType;
      AnyTextView tvEOIType = ViewBindings.findChildViewById(rootView, id);
      if (tvEOIType == null) {
        break missingId;
      }

      id = R.id.tvNricPassport;
      AnyTextView tvNricPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvNricPassport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBookingSuccessBinding((ScrollView) rootView, btnBackToHome,
          btnGenerateBarcode, eoiNumberTitle, ivBarcode, llContent, propertyImage, tvAgencyName,
          tvAgent, tvAgentCEANo, tvAgentName, tvAgentNo, tvBuyerName, tvDate, tvDescription,
          tvDeveloper, tvEOINo, tvEOIReferenceNo, tvEOIType, tvNricPassport, tvTitle);
    }
    // Converts the id left by the failed lookup into its resource name, in the package:type/entry
    // form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
