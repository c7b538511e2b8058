/*
 * Holds typed references to the views of the fragment_add_developer_property_price_plan layout: a
 * ScrollView root with four buttons, a name field, two radio groups, four radio buttons, two
 * linear layouts and four text views. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order. It then either builds the object with
 * all seventeen references or throws on the first one it cannot find. Every field is final and set
 * once in the private constructor, so an instance keeps referring to the same views.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentAddDeveloperPropertyPricePlanBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reachable only through getRoot; bind casts the view it is
   * given to ScrollView, so the layout's root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnSelectedUnit;

  @NonNull
  public final AnyEditTextView etName;

  @NonNull
  public final LinearLayoutCompat llApplyOn;

  @NonNull
  public final LinearLayout llUnits;

  @NonNull
  public final RadioButton rbNoForceApply;

  @NonNull
  public final RadioButton rbNoListPrice;

  @NonNull
  public final RadioButton rbYesForceApply;

  @NonNull
  public final RadioButton rbYesListPrice;

  @NonNull
  public final RadioGroup rgForceApply;

  @NonNull
  public final RadioGroup rgScheduleListPrice;

  @NonNull
  public final AnyTextView tvApplyOn;

  @NonNull
  public final AnyTextView tvForceApplyInfo;

  @NonNull
  public final AnyTextView tvSelectedUnits;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private FragmentAddDeveloperPropertyPricePlanBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnEdit, @NonNull Button btnProceed,
      @NonNull Button btnSelectedUnit, @NonNull AnyEditTextView etName,
      @NonNull LinearLayoutCompat llApplyOn, @NonNull LinearLayout llUnits,
      @NonNull RadioButton rbNoForceApply, @NonNull RadioButton rbNoListPrice,
      @NonNull RadioButton rbYesForceApply, @NonNull RadioButton rbYesListPrice,
      @NonNull RadioGroup rgForceApply, @NonNull RadioGroup rgScheduleListPrice,
      @NonNull AnyTextView tvApplyOn, @NonNull AnyTextView tvForceApplyInfo,
      @NonNull AnyTextView tvSelectedUnits, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnProceed = btnProceed;
    this.btnSelectedUnit = btnSelectedUnit;
    this.etName = etName;
    this.llApplyOn = llApplyOn;
    this.llUnits = llUnits;
    this.rbNoForceApply = rbNoForceApply;
    this.rbNoListPrice = rbNoListPrice;
    this.rbYesForceApply = rbYesForceApply;
    this.rbYesListPrice = rbYesListPrice;
    this.rgForceApply = rgForceApply;
    this.rgScheduleListPrice = rgScheduleListPrice;
    this.tvApplyOn = tvApplyOn;
    this.tvForceApplyInfo = tvForceApplyInfo;
    this.tvSelectedUnits = tvSelectedUnits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, narrowed from the ViewBinding return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAddDeveloperPropertyPricePlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout_ attributes
    // against, so the root gets no layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeveloperPropertyPricePlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent, and
    // bind needs that root; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_add_developer_property_price_plan, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so attachToParent true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeveloperPropertyPricePlanBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving its id for the error below.
    int id;
    // The label gives every failed lookup one exit: only a run where all lookups succeed reaches
    // the return inside the block, and leaving the block always means id names the missing view.
    missingId: {
      // Lookups run in this order and the first null result decides the error, so if both
      // btnCancel and tvTitle were absent the message names btnCancel only.
      id = R.id.btnCancel;
      // The generic result is cast to the declared variable type, so a view with this id but
      // another class fails with ClassCastException instead of reaching the null check.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnSelectedUnit;
      Button btnSelectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedUnit == null) {
        break missingId;
      }

      id = R.id.etName;
      AnyEditTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llApplyOn;
      LinearLayoutCompat llApplyOn = ViewBindings.findChildViewById(rootView, id);
      if (llApplyOn == null) {
        break missingId;
      }

      id = R.id.llUnits;
      LinearLayout llUnits = ViewBindings.findChildViewById(rootView, id);
      if (llUnits == null) {
        break missingId;
      }

      id = R.id.rbNoForceApply;
      RadioButton rbNoForceApply = ViewBindings.findChildViewById(rootView, id);
      if (rbNoForceApply == null) {
        break missingId;
      }

      id = R.id.rbNoListPrice;
      RadioButton rbNoListPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbNoListPrice == null) {
        break missingId;
      }

      id = R.id.rbYesForceApply;
      RadioButton rbYesForceApply = ViewBindings.findChildViewById(rootView, id);
      if (rbYesForceApply == null) {
        break missingId;
      }

      id = R.id.rbYesListPrice;
      RadioButton rbYesListPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbYesListPrice == null) {
        break missingId;
      }

      id = R.id.rgForceApply;
      RadioGroup rgForceApply = ViewBindings.findChildViewById(rootView, id);
      if (rgForceApply == null) {
        break missingId;
      }

      id = R.id.rgScheduleListPrice;
      RadioGroup rgScheduleListPrice = ViewBindings.findChildViewById(rootView, id);
      if (rgScheduleListPrice == null) {
        break missingId;
      }

      id = R.id.tvApplyOn;
      AnyTextView tvApplyOn = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyOn == null) {
        break missingId;
      }

      id = R.id.tvForceApplyInfo;
      AnyTextView tvForceApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvForceApplyInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectedUnits;
      AnyTextView tvSelectedUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUnits == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView, for example when bind is handed a view that is not this
      // layout's root.
      return new FragmentAddDeveloperPropertyPricePlanBinding((ScrollView) rootView, btnCancel,
          btnEdit, btnProceed, btnSelectedUnit, etName, llApplyOn, llUnits, rbNoForceApply,
          rbNoListPrice, rbYesForceApply, rbYesListPrice, rgForceApply, rgScheduleListPrice,
          tvApplyOn, tvForceApplyInfo, tvSelectedUnits, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example one ending
    // in id/etName when the etName lookup failed; it throws Resources.NotFoundException if the id
    // has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view; concat gets a non-null name because
    // getResourceName either returns one or throws first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
