/*
 * Gives typed access to the 41 named child views of the fragment_add_developer_property_discount
 * layout, whose root is a NestedScrollView. Those children are six Buttons, six AnyEditTextViews,
 * eight LinearLayouts, seven RadioButtons, three RadioGroups, one RecyclerView, four Spinners and
 * six AnyTextViews. inflate builds the tree and passes it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves each child by id in a fixed order and throws on the first one
 * that is absent, so an instance is only ever built with all 41 references present. The object
 * holds only these final references and adds no behaviour of its own.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentAddDeveloperPropertyDiscountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as NestedScrollView. bind casts the passed root to that
   * type, so a layout whose root changes type fails with ClassCastException in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * These buttons are bound without listeners; whoever holds the binding wires their click
   * handling.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCancelGenerate;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSelectedUnit;

  /**
   * Text inputs of the library's AnyEditTextView type; the binding neither reads nor sets their
   * text.
   */
  @NonNull
  public final AnyEditTextView etCode;

  @NonNull
  public final AnyEditTextView etDiscountName;

  @NonNull
  public final AnyEditTextView etDiscountValue;

  /**
   * The code-count fields are plain edit views here; nothing in the binding parses or compares the
   * numbers entered.
   */
  @NonNull
  public final AnyEditTextView etNoOfCodesAvailable;

  @NonNull
  public final AnyEditTextView etNoOfCodesToGenerate;

  @NonNull
  public final AnyEditTextView etOrderNo;

  /**
   * Containers are bound alongside the views inside them, so a caller can act on a whole section,
   * such as hiding it, without touching each child.
   */
  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llDiscountCodes;

  @NonNull
  public final LinearLayout llDiscountRoundBy;

  @NonNull
  public final LinearLayout llDiscountRoundSettings;

  @NonNull
  public final LinearLayout llDiscountRoundTo;

  @NonNull
  public final LinearLayout llDiscountType;

  @NonNull
  public final LinearLayout llMarketingScheme;

  @NonNull
  public final LinearLayout llUnits;

  /**
   * Each radio button is bound on its own as well as through its RadioGroup below, so checked
   * state can be read or set from either. Which button sits in which group is decided by the
   * layout, not here.
   */
  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbLastDiscountedPrice;

  @NonNull
  public final RadioButton rbListPrice;

  @NonNull
  public final RadioButton rbNetPrice;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbPercentage;

  @NonNull
  public final RadioButton rbYes;

  /**
   * On a RadioGroup, getCheckedRadioButtonId returns the id of the checked button, or -1 when none
   * is checked.
   */
  @NonNull
  public final RadioGroup rgCalculationType;

  @NonNull
  public final RadioGroup rgDiscountType;

  @NonNull
  public final RadioGroup rgEnabled;

  /**
   * No adapter is attached here; the holder of the binding supplies one before any items can show.
   */
  @NonNull
  public final RecyclerView rvGeneratedCodes;

  /**
   * Spinners arrive with whatever entries the layout declares; nothing here fills them or selects
   * an item.
   */
  @NonNull
  public final Spinner spDiscountRoundBy;

  @NonNull
  public final Spinner spDiscountRoundTo;

  @NonNull
  public final Spinner spDiscountType;

  @NonNull
  public final Spinner spMarketingScheme;

  /**
   * Display-only text views; the binding sets none of their text.
   */
  @NonNull
  public final AnyTextView tvAvailabilityEndDate;

  @NonNull
  public final AnyTextView tvAvailabilityStartDate;

  @NonNull
  public final AnyTextView tvCombinationOptions;

  @NonNull
  public final AnyTextView tvNoOfCodesUsed;

  @NonNull
  public final AnyTextView tvSelectedUnits;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Private, with one parameter per field, in the same order as the argument list in bind. Adding
   * a view means extending the field list, this signature, the lookup sequence and that call
   * together.
   */
  private FragmentAddDeveloperPropertyDiscountBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnCancelGenerate, @NonNull Button btnEdit,
      @NonNull Button btnGenerate, @NonNull Button btnSave, @NonNull Button btnSelectedUnit,
      @NonNull AnyEditTextView etCode, @NonNull AnyEditTextView etDiscountName,
      @NonNull AnyEditTextView etDiscountValue, @NonNull AnyEditTextView etNoOfCodesAvailable,
      @NonNull AnyEditTextView etNoOfCodesToGenerate, @NonNull AnyEditTextView etOrderNo,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llDiscountCodes,
      @NonNull LinearLayout llDiscountRoundBy, @NonNull LinearLayout llDiscountRoundSettings,
      @NonNull LinearLayout llDiscountRoundTo, @NonNull LinearLayout llDiscountType,
      @NonNull LinearLayout llMarketingScheme, @NonNull LinearLayout llUnits,
      @NonNull RadioButton rbAmount, @NonNull RadioButton rbLastDiscountedPrice,
      @NonNull RadioButton rbListPrice, @NonNull RadioButton rbNetPrice, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbPercentage, @NonNull RadioButton rbYes,
      @NonNull RadioGroup rgCalculationType, @NonNull RadioGroup rgDiscountType,
      @NonNull RadioGroup rgEnabled, @NonNull RecyclerView rvGeneratedCodes,
      @NonNull Spinner spDiscountRoundBy, @NonNull Spinner spDiscountRoundTo,
      @NonNull Spinner spDiscountType, @NonNull Spinner spMarketingScheme,
      @NonNull AnyTextView tvAvailabilityEndDate, @NonNull AnyTextView tvAvailabilityStartDate,
      @NonNull AnyTextView tvCombinationOptions, @NonNull AnyTextView tvNoOfCodesUsed,
      @NonNull AnyTextView tvSelectedUnits, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelGenerate = btnCancelGenerate;
    this.btnEdit = btnEdit;
    this.btnGenerate = btnGenerate;
    this.btnSave = btnSave;
    this.btnSelectedUnit = btnSelectedUnit;
    this.etCode = etCode;
    this.etDiscountName = etDiscountName;
    this.etDiscountValue = etDiscountValue;
    this.etNoOfCodesAvailable = etNoOfCodesAvailable;
    this.etNoOfCodesToGenerate = etNoOfCodesToGenerate;
    this.etOrderNo = etOrderNo;
    this.llCode = llCode;
    this.llDiscountCodes = llDiscountCodes;
    this.llDiscountRoundBy = llDiscountRoundBy;
    this.llDiscountRoundSettings = llDiscountRoundSettings;
    this.llDiscountRoundTo = llDiscountRoundTo;
    this.llDiscountType = llDiscountType;
    this.llMarketingScheme = llMarketingScheme;
    this.llUnits = llUnits;
    this.rbAmount = rbAmount;
    this.rbLastDiscountedPrice = rbLastDiscountedPrice;
    this.rbListPrice = rbListPrice;
    this.rbNetPrice = rbNetPrice;
    this.rbNo = rbNo;
    this.rbPercentage = rbPercentage;
    this.rbYes = rbYes;
    this.rgCalculationType = rgCalculationType;
    this.rgDiscountType = rgDiscountType;
    this.rgEnabled = rgEnabled;
    this.rvGeneratedCodes = rvGeneratedCodes;
    this.spDiscountRoundBy = spDiscountRoundBy;
    this.spDiscountRoundTo = spDiscountRoundTo;
    this.spDiscountType = spDiscountType;
    this.spMarketingScheme = spMarketingScheme;
    this.tvAvailabilityEndDate = tvAvailabilityEndDate;
    this.tvAvailabilityStartDate = tvAvailabilityStartDate;
    this.tvCombinationOptions = tvCombinationOptions;
    this.tvNoOfCodesUsed = tvNoOfCodesUsed;
    this.tvSelectedUnits = tvSelectedUnits;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the NestedScrollView type without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeveloperPropertyDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so layout_ attributes on the root element have no
    // parent to build layout params from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeveloperPropertyDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent false keeps the returned view as
    // the form root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_add_developer_property_discount, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeveloperPropertyDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so any break leaves id naming the view that was not
    // found. Falling out of the block leads to the throw below, while full success returns from
    // inside.
    missingId: {
      // findChildViewById infers its type from the assignment, so a view that exists but has a
      // different class throws ClassCastException here rather than the missing-view error.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      // Null means no view in the tree under rootView carries this id, for example when bind is
      // handed a root inflated from a different layout.
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelGenerate;
      Button btnCancelGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGenerate == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectedUnit;
      Button btnSelectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedUnit == null) {
        break missingId;
      }

      // AnyEditTextView comes from com.wg.helperlibrary; the lookup only requires that the view in
      // the layout is that class or a subclass of it.
      id = R.id.etCode;
      AnyEditTextView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etDiscountName;
      AnyEditTextView etDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountName == null) {
        break missingId;
      }

      id = R.id.etDiscountValue;
      AnyEditTextView etDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountValue == null) {
        break missingId;
      }

      id = R.id.etNoOfCodesAvailable;
      AnyEditTextView etNoOfCodesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfCodesAvailable == null) {
        break missingId;
      }

      id = R.id.etNoOfCodesToGenerate;
      AnyEditTextView etNoOfCodesToGenerate = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfCodesToGenerate == null) {
        break missingId;
      }

      id = R.id.etOrderNo;
      AnyEditTextView etOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNo == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llDiscountCodes;
      LinearLayout llDiscountCodes = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCodes == null) {
        break missingId;
      }

      id = R.id.llDiscountRoundBy;
      LinearLayout llDiscountRoundBy = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountRoundBy == null) {
        break missingId;
      }

      id = R.id.llDiscountRoundSettings;
      LinearLayout llDiscountRoundSettings = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountRoundSettings == null) {
        break missingId;
      }

      id = R.id.llDiscountRoundTo;
      LinearLayout llDiscountRoundTo = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountRoundTo == null) {
        break missingId;
      }

      id = R.id.llDiscountType;
      LinearLayout llDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountType == null) {
        break missingId;
      }

      id = R.id.llMarketingScheme;
      LinearLayout llMarketingScheme = ViewBindings.findChildViewById(rootView, id);
      if (llMarketingScheme == null) {
        break missingId;
      }

      id = R.id.llUnits;
      LinearLayout llUnits = ViewBindings.findChildViewById(rootView, id);
      if (llUnits == null) {
        break missingId;
      }

      // Order matters only for reporting: if both rbAmount and rbNo were absent, the error names
      // rbAmount because it is looked up first.
      id = R.id.rbAmount;
      RadioButton rbAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbAmount == null) {
        break missingId;
      }

      id = R.id.rbLastDiscountedPrice;
      RadioButton rbLastDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbLastDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.rbListPrice;
      RadioButton rbListPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbListPrice == null) {
        break missingId;
      }

      id = R.id.rbNetPrice;
      RadioButton rbNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbNetPrice == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbPercentage;
      RadioButton rbPercentage = ViewBindings.findChildViewById(rootView, id);
      if (rbPercentage == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // RadioGroup lookups come after their buttons; since every lookup must succeed either way,
      // this order only affects which id an error names.
      id = R.id.rgCalculationType;
      RadioGroup rgCalculationType = ViewBindings.findChildViewById(rootView, id);
      if (rgCalculationType == null) {
        break missingId;
      }

      id = R.id.rgDiscountType;
      RadioGroup rgDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (rgDiscountType == null) {
        break missingId;
      }

      id = R.id.rgEnabled;
      RadioGroup rgEnabled = ViewBindings.findChildViewById(rootView, id);
      if (rgEnabled == null) {
        break missingId;
      }

      id = R.id.rvGeneratedCodes;
      RecyclerView rvGeneratedCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvGeneratedCodes == null) {
        break missingId;
      }

      id = R.id.spDiscountRoundBy;
      Spinner spDiscountRoundBy = ViewBindings.findChildViewById(rootView, id);
      if (spDiscountRoundBy == null) {
        break missingId;
      }

      id = R.id.spDiscountRoundTo;
      Spinner spDiscountRoundTo = ViewBindings.findChildViewById(rootView, id);
      if (spDiscountRoundTo == null) {
        break missingId;
      }

      id = R.id.spDiscountType;
      Spinner spDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (spDiscountType == null) {
        break missingId;
      }

      id = R.id.spMarketingScheme;
      Spinner spMarketingScheme = ViewBindings.findChildViewById(rootView, id);
      if (spMarketingScheme == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityEndDate;
      AnyTextView tvAvailabilityEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityEndDate == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityStartDate;
      AnyTextView tvAvailabilityStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityStartDate == null) {
        break missingId;
      }

      id = R.id.tvCombinationOptions;
      AnyTextView tvCombinationOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationOptions == null) {
        break missingId;
      }

      id = R.id.tvNoOfCodesUsed;
      AnyTextView tvNoOfCodesUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfCodesUsed == null) {
        break missingId;
      }

      id = R.id.tvSelectedUnits;
      AnyTextView tvSelectedUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUnits == null) {
        break missingId;
      }

      // tvTitle is the last of the 41 lookups; getting past it means the whole set was found.
      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Because many of them share a
      // type, swapping two views of the same type would still compile.
      return new FragmentAddDeveloperPropertyDiscountBinding((NestedScrollView) rootView, btnCancel,
          btnCancelGenerate, btnEdit, btnGenerate, btnSave, btnSelectedUnit, etCode,
          etDiscountName, etDiscountValue, etNoOfCodesAvailable, etNoOfCodesToGenerate, etOrderNo,
          llCode, llDiscountCodes, llDiscountRoundBy, llDiscountRoundSettings, llDiscountRoundTo,
          llDiscountType, llMarketingScheme, llUnits, rbAmount, rbLastDiscountedPrice, rbListPrice,
          rbNetPrice, rbNo, rbPercentage, rbYes, rgCalculationType, rgDiscountType, rgEnabled,
          rvGeneratedCodes, spDiscountRoundBy, spDiscountRoundTo, spDiscountType, spMarketingScheme,
          tvAvailabilityEndDate, tvAvailabilityStartDate, tvCombinationOptions, tvNoOfCodesUsed,
          tvSelectedUnits, tvTitle);
    }
    // getResourceName turns the stored id into its full resource name; if tvTitle were the only
    // view missing, the message would end with id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
