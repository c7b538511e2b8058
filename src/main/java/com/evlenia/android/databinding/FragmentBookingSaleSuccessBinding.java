/*
 * Gives typed access to the fifteen child views of a scroll-view success layout: a back button, an
 * image, a content container and twelve text views. inflate builds the view tree from the layout
 * and passes it to bind. bind looks up each child by id in the same order as the fields, stops at
 * the first one that is absent, and throws with that id's resource name. The private constructor
 * runs only when all fifteen are found, so a returned instance never holds a null reference;
 * callers use the public fields directly and getRoot for the root view.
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

public final class FragmentBookingSaleSuccessBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object that was passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and is assigned once in the constructor from a view already found
   * in the tree, so later code can use the fields without null checks.
   */
  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final AnyTextView eoiNumberTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView propertyImage;

  @NonNull
  public final AnyTextView tvAgencyName;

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
  public final AnyTextView tvEOINo;

  @NonNull
  public final AnyTextView tvNricPassport;

  @NonNull
  public final AnyTextView tvPurchasedUnit;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Takes the fifteen children in the same order that bind passes them. The parameters are
   * positional and many share the AnyTextView type, so swapping two of them would still compile
   * but would bind the wrong views.
   */
  private FragmentBookingSaleSuccessBinding(@NonNull ScrollView rootView,
      @NonNull Button btnBackToHome, @NonNull AnyTextView eoiNumberTitle,
      @NonNull LinearLayout llContent, @NonNull ImageView propertyImage,
      @NonNull AnyTextView tvAgencyName, @NonNull AnyTextView tvAgentCEANo,
      @NonNull AnyTextView tvAgentName, @NonNull AnyTextView tvAgentNo,
      @NonNull AnyTextView tvBuyerName, @NonNull AnyTextView tvDate,
      @NonNull AnyTextView tvDescription, @NonNull AnyTextView tvEOINo,
      @NonNull AnyTextView tvNricPassport, @NonNull AnyTextView tvPurchasedUnit,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.eoiNumberTitle = eoiNumberTitle;
    this.llContent = llContent;
    this.propertyImage = propertyImage;
    this.tvAgencyName = tvAgencyName;
    this.tvAgentCEANo = tvAgentCEANo;
    this.tvAgentName = tvAgentName;
    this.tvAgentNo = tvAgentNo;
    this.tvBuyerName = tvBuyerName;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvEOINo = tvEOINo;
    this.tvNricPassport = tvNricPassport;
    this.tvPurchasedUnit = tvPurchasedUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSaleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSaleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates under parent only to get layout params and never attaches there; the addView call
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_sale_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSaleSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so this button is checked first; if both it and a later view
      // are missing, only the button's id is reported.
      id = R.id.btnBackToHome;
      Button btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.eoiNumberTitle;
      AnyTextView eoiNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (eoiNumberTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This child is an ImageView, not an AnyTextView. findChildViewById takes its type from the
      // receiving variable, so a layout element of another class would fail with a
      // ClassCastException rather than a missing-id error.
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

      id = R.id.tvEOINo;
      AnyTextView tvEOINo = ViewBindings.findChildViewById(rootView, id);
      if (tvEOINo == null) {
        break missingId;
      }

      id = R.id.tvNricPassport;
      AnyTextView tvNricPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvNricPassport == null) {
        break missingId;
      }

      id = R.id.tvPurchasedUnit;
      AnyTextView tvPurchasedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, but the ScrollView cast still
      // requires the layout root to be of that type.
      return new FragmentBookingSaleSuccessBinding((ScrollView) rootView, btnBackToHome,
          eoiNumberTitle, llContent, propertyImage, tvAgencyName, tvAgentCEANo, tvAgentName,
          tvAgentNo, tvBuyerName, tvDate, tvDescription, tvEOINo, tvNricPassport, tvPurchasedUnit,
          tvTitle);
    }
    // Example: if tvDate is absent, the lookups stop there with id equal to R.id.tvDate, the nine
    // views found before it are discarded, and the exception message ends with tvDate's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
