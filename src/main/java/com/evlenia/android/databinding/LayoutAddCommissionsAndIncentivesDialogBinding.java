/*
 * Inflates the commissions-and-incentives dialog layout, whose root must be a ScrollView, and
 * holds its 22 id-bearing child views in typed final fields. The one-argument inflate delegates to
 * the three-argument one. That one inflates the layout detached, adds the root to a parent if
 * asked, and hands the root to bind. bind looks each id up under the root in a fixed order and
 * calls the private constructor only when all 22 are found; otherwise it throws. An instance never
 * changes after construction.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class LayoutAddCommissionsAndIncentivesDialogBinding implements ViewBinding {
  /**
   * Kept as a ScrollView so getRoot can return that type without a cast at each caller.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every view field below is non-null because bind reaches the constructor only after each lookup
   * returned a view.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbCommissionGST;

  @NonNull
  public final CheckBox cbIncentiveGST;

  @NonNull
  public final AnyEditTextView etCommissionValue;

  @NonNull
  public final EditText etDataSetValue;

  @NonNull
  public final AnyEditTextView etIncentiveValue;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final LinearLayout llCommissionName;

  @NonNull
  public final LinearLayout llCommissionType;

  @NonNull
  public final LinearLayout llDataFields;

  @NonNull
  public final LinearLayout llDataFieldsTitle;

  @NonNull
  public final RadioButton rbCommissionTypeAmount;

  @NonNull
  public final RadioButton rbCommissionTypePercentage;

  @NonNull
  public final RadioButton rbIncentiveTypeAmount;

  @NonNull
  public final RadioButton rbIncentiveTypePercentage;

  @NonNull
  public final RadioGroup rgCommissions;

  @NonNull
  public final RadioGroup rgIncentives;

  @NonNull
  public final RecyclerView rvDataFields;

  @NonNull
  public final Spinner spCommissionName;

  @NonNull
  public final Spinner spCommissionType;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so its one caller
   * must pass views already confirmed present.
   */
  private LayoutAddCommissionsAndIncentivesDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull CheckBox cbCommissionGST,
      @NonNull CheckBox cbIncentiveGST, @NonNull AnyEditTextView etCommissionValue,
      @NonNull EditText etDataSetValue, @NonNull AnyEditTextView etIncentiveValue,
      @NonNull ImageButton ivCross, @NonNull LinearLayout llCommissionName,
      @NonNull LinearLayout llCommissionType, @NonNull LinearLayout llDataFields,
      @NonNull LinearLayout llDataFieldsTitle, @NonNull RadioButton rbCommissionTypeAmount,
      @NonNull RadioButton rbCommissionTypePercentage, @NonNull RadioButton rbIncentiveTypeAmount,
      @NonNull RadioButton rbIncentiveTypePercentage, @NonNull RadioGroup rgCommissions,
      @NonNull RadioGroup rgIncentives, @NonNull RecyclerView rvDataFields,
      @NonNull Spinner spCommissionName, @NonNull Spinner spCommissionType,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbCommissionGST = cbCommissionGST;
    this.cbIncentiveGST = cbIncentiveGST;
    this.etCommissionValue = etCommissionValue;
    this.etDataSetValue = etDataSetValue;
    this.etIncentiveValue = etIncentiveValue;
    this.ivCross = ivCross;
    this.llCommissionName = llCommissionName;
    this.llCommissionType = llCommissionType;
    this.llDataFields = llDataFields;
    this.llDataFieldsTitle = llDataFieldsTitle;
    this.rbCommissionTypeAmount = rbCommissionTypeAmount;
    this.rbCommissionTypePercentage = rbCommissionTypePercentage;
    this.rbIncentiveTypeAmount = rbIncentiveTypeAmount;
    this.rbIncentiveTypePercentage = rbIncentiveTypePercentage;
    this.rgCommissions = rgCommissions;
    this.rgIncentives = rgIncentives;
    this.rvDataFields = rvDataFields;
    this.spCommissionName = spCommissionName;
    this.spCommissionType = spCommissionType;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView and returns the same object on every
   * call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCommissionsAndIncentivesDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, and the layout_* attributes
    // on its XML root are not applied; a later addView gives it the parent's default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCommissionsAndIncentivesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the inflater from attaching, so adding happens below in one place.
    View root = inflater.inflate(R.layout.layout_add_commissions_and_incentives_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root is already in parent when the
    // exception leaves this method.
    return bind(root);
  }

  /**
   * Requires rootView to be a ScrollView, because of the cast at the return, and to hold all 22
   * ids beneath it. A root of another type with every id present fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static LayoutAddCommissionsAndIncentivesDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each break leaves the labeled block and skips the return, so control falls to the throw with
    // id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. For example, if btnSave and tvTitle are both gone, the btnSave check fails
      // second and tvTitle is never checked.
      id = R.id.btnCancel;
      // findChildViewById searches the children of rootView, not rootView itself, and the result
      // is cast to the declared type at this assignment, so a view of another class under this id
      // throws ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbCommissionGST;
      CheckBox cbCommissionGST = ViewBindings.findChildViewById(rootView, id);
      if (cbCommissionGST == null) {
        break missingId;
      }

      id = R.id.cbIncentiveGST;
      CheckBox cbIncentiveGST = ViewBindings.findChildViewById(rootView, id);
      if (cbIncentiveGST == null) {
        break missingId;
      }

      id = R.id.etCommissionValue;
      AnyEditTextView etCommissionValue = ViewBindings.findChildViewById(rootView, id);
      if (etCommissionValue == null) {
        break missingId;
      }

      // etDataSetValue is a plain EditText while the other two value fields are AnyEditTextView,
      // so the layout must use a matching class for each of these ids.
      id = R.id.etDataSetValue;
      EditText etDataSetValue = ViewBindings.findChildViewById(rootView, id);
      if (etDataSetValue == null) {
        break missingId;
      }

      id = R.id.etIncentiveValue;
      AnyEditTextView etIncentiveValue = ViewBindings.findChildViewById(rootView, id);
      if (etIncentiveValue == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.llCommissionName;
      LinearLayout llCommissionName = ViewBindings.findChildViewById(rootView, id);
      if (llCommissionName == null) {
        break missingId;
      }

      id = R.id.llCommissionType;
      LinearLayout llCommissionType = ViewBindings.findChildViewById(rootView, id);
      if (llCommissionType == null) {
        break missingId;
      }

      id = R.id.llDataFields;
      LinearLayout llDataFields = ViewBindings.findChildViewById(rootView, id);
      if (llDataFields == null) {
        break missingId;
      }

      id = R.id.llDataFieldsTitle;
      LinearLayout llDataFieldsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDataFieldsTitle == null) {
        break missingId;
      }

      id = R.id.rbCommissionTypeAmount;
      RadioButton rbCommissionTypeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbCommissionTypeAmount == null) {
        break missingId;
      }

      id = R.id.rbCommissionTypePercentage;
      RadioButton rbCommissionTypePercentage = ViewBindings.findChildViewById(rootView, id);
      if (rbCommissionTypePercentage == null) {
        break missingId;
      }

      id = R.id.rbIncentiveTypeAmount;
      RadioButton rbIncentiveTypeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbIncentiveTypeAmount == null) {
        break missingId;
      }

      id = R.id.rbIncentiveTypePercentage;
      RadioButton rbIncentiveTypePercentage = ViewBindings.findChildViewById(rootView, id);
      if (rbIncentiveTypePercentage == null) {
        break missingId;
      }

      id = R.id.rgCommissions;
      RadioGroup rgCommissions = ViewBindings.findChildViewById(rootView, id);
      if (rgCommissions == null) {
        break missingId;
      }

      id = R.id.rgIncentives;
      RadioGroup rgIncentives = ViewBindings.findChildViewById(rootView, id);
      if (rgIncentives == null) {
        break missingId;
      }

      id = R.id.rvDataFields;
      RecyclerView rvDataFields = ViewBindings.findChildViewById(rootView, id);
      if (rvDataFields == null) {
        break missingId;
      }

      id = R.id.spCommissionName;
      Spinner spCommissionName = ViewBindings.findChildViewById(rootView, id);
      if (spCommissionName == null) {
        break missingId;
      }

      id = R.id.spCommissionType;
      Spinner spCommissionType = ViewBindings.findChildViewById(rootView, id);
      if (spCommissionType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast to ScrollView is the last check on
      // rootView.
      return new LayoutAddCommissionsAndIncentivesDialogBinding((ScrollView) rootView, btnCancel,
          btnSave, cbCommissionGST, cbIncentiveGST, etCommissionValue, etDataSetValue,
          etIncentiveValue, ivCross, llCommissionName, llCommissionType, llDataFields,
          llDataFieldsTitle, rbCommissionTypeAmount, rbCommissionTypePercentage,
          rbIncentiveTypeAmount, rbIncentiveTypePercentage, rgCommissions, rgIncentives,
          rvDataFields, spCommissionName, spCommissionType, tvTitle);
    }
    // getResourceName turns the failing int id into its full package:type/entry name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, and it propagates out of inflate as well because inflate calls
    // bind without catching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
