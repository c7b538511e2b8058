/*
 * Gives typed access to the views of fragment_booking_summary_eoi_details: thirteen views found
 * directly, plus one included section exposed as a nested FragmentBookingSummaryHeaderBinding.
 * inflate builds the tree under a LinearLayout root and passes it to bind. bind finds each id in a
 * fixed order and throws a NullPointerException naming the first missing one. For headerTitle it
 * finds the included view and passes it to FragmentBookingSummaryHeaderBinding.bind. The finished
 * holder keeps all fourteen references plus the root.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSummaryEoiDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final, assigned once, and non-null, because bind calls the constructor
   * only after every lookup has succeeded.
   */
  @NonNull
  public final AnyTextView alias;

  @NonNull
  public final AnyTextView aliasTitle;

  @NonNull
  public final ConstraintLayout clIndividual;

  @NonNull
  public final AnyTextView dateOfApplication;

  @NonNull
  public final AnyTextView dateOfApplicationTitle;

  @NonNull
  public final AnyTextView eoiNo;

  @NonNull
  public final AnyTextView eoiNoTitle;

  @NonNull
  public final AnyTextView ethnicGroup;

  @NonNull
  public final AnyTextView ethnicGroupTitle;

  /**
   * Unlike the other fields, this holds another binding built over the included view, not the view
   * itself. Callers reach that section's children through it.
   */
  @NonNull
  public final FragmentBookingSummaryHeaderBinding headerTitle;

  @NonNull
  public final AnyTextView houseHoldType;

  @NonNull
  public final AnyTextView houseHoldTypeByBuyer;

  @NonNull
  public final AnyTextView houseHoldTypeByBuyerTitle;

  @NonNull
  public final AnyTextView houseHoldTypeTitle;

  /**
   * Private constructor: bind is the only way to create an instance, so every argument has already
   * been checked.
   */
  private FragmentBookingSummaryEoiDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView alias, @NonNull AnyTextView aliasTitle,
      @NonNull ConstraintLayout clIndividual, @NonNull AnyTextView dateOfApplication,
      @NonNull AnyTextView dateOfApplicationTitle, @NonNull AnyTextView eoiNo,
      @NonNull AnyTextView eoiNoTitle, @NonNull AnyTextView ethnicGroup,
      @NonNull AnyTextView ethnicGroupTitle, @NonNull FragmentBookingSummaryHeaderBinding headerTitle,
      @NonNull AnyTextView houseHoldType, @NonNull AnyTextView houseHoldTypeByBuyer,
      @NonNull AnyTextView houseHoldTypeByBuyerTitle, @NonNull AnyTextView houseHoldTypeTitle) {
    this.rootView = rootView;
    this.alias = alias;
    this.aliasTitle = aliasTitle;
    this.clIndividual = clIndividual;
    this.dateOfApplication = dateOfApplication;
    this.dateOfApplicationTitle = dateOfApplicationTitle;
    this.eoiNo = eoiNo;
    this.eoiNoTitle = eoiNoTitle;
    this.ethnicGroup = ethnicGroup;
    this.ethnicGroupTitle = ethnicGroupTitle;
    this.headerTitle = headerTitle;
    this.houseHoldType = houseHoldType;
    this.houseHoldTypeByBuyer = houseHoldTypeByBuyer;
    this.houseHoldTypeByBuyerTitle = houseHoldTypeByBuyerTitle;
    this.houseHoldTypeTitle = houseHoldTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSummaryEoiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container LayoutParams. The caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryEoiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root rather than parent. The parent,
    // when given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_booking_summary_eoi_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryEoiDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block past the return, leaving id set to the
    // lookup that failed.
    missingId: {
      // The lookup order decides which id is reported. If alias and eoiNo were both absent, the
      // message would name alias, because it is checked first.
      id = R.id.alias;
      AnyTextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.aliasTitle;
      AnyTextView aliasTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliasTitle == null) {
        break missingId;
      }

      id = R.id.clIndividual;
      ConstraintLayout clIndividual = ViewBindings.findChildViewById(rootView, id);
      if (clIndividual == null) {
        break missingId;
      }

      id = R.id.dateOfApplication;
      AnyTextView dateOfApplication = ViewBindings.findChildViewById(rootView, id);
      if (dateOfApplication == null) {
        break missingId;
      }

      id = R.id.dateOfApplicationTitle;
      AnyTextView dateOfApplicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateOfApplicationTitle == null) {
        break missingId;
      }

      id = R.id.eoiNo;
      AnyTextView eoiNo = ViewBindings.findChildViewById(rootView, id);
      if (eoiNo == null) {
        break missingId;
      }

      id = R.id.eoiNoTitle;
      AnyTextView eoiNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (eoiNoTitle == null) {
        break missingId;
      }

      id = R.id.ethnicGroup;
      AnyTextView ethnicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ethnicGroup == null) {
        break missingId;
      }

      id = R.id.ethnicGroupTitle;
      AnyTextView ethnicGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (ethnicGroupTitle == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      // The included section is found as a plain View, because only its id is checked at this
      // level. The nested bind below types its contents.
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining lookups. Any
      // exception it throws propagates out of this method, and this class's error path does not
      // produce it.
      FragmentBookingSummaryHeaderBinding binding_headerTitle = FragmentBookingSummaryHeaderBinding.bind(headerTitle);

      id = R.id.houseHoldType;
      AnyTextView houseHoldType = ViewBindings.findChildViewById(rootView, id);
      if (houseHoldType == null) {
        break missingId;
      }

      id = R.id.houseHoldTypeByBuyer;
      AnyTextView houseHoldTypeByBuyer = ViewBindings.findChildViewById(rootView, id);
      if (houseHoldTypeByBuyer == null) {
        break missingId;
      }

      id = R.id.houseHoldTypeByBuyerTitle;
      AnyTextView houseHoldTypeByBuyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseHoldTypeByBuyerTitle == null) {
        break missingId;
      }

      id = R.id.houseHoldTypeTitle;
      AnyTextView houseHoldTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseHoldTypeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The nested
      // binding takes the slot that headerTitle holds in the field order.
      return new FragmentBookingSummaryEoiDetailsBinding((LinearLayout) rootView, alias, aliasTitle,
          clIndividual, dateOfApplication, dateOfApplicationTitle, eoiNo, eoiNoTitle, ethnicGroup,
          ethnicGroupTitle, binding_headerTitle, houseHoldType, houseHoldTypeByBuyer,
          houseHoldTypeByBuyerTitle, houseHoldTypeTitle);
    }
    // Reached only through a break. It reports this class's missing id by its package:type/entry
    // name; problems inside the included section surface from the nested bind call instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so both inflate overloads fail with it when the layout
    // lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
