/*
 * Holds typed references to the views of the fragment_select_developer_property_price_plan_units
 * layout, whose root is a RelativeLayout. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child id in a fixed order and binds the included search view through
 * LayoutNotificationSearchBinding. It then hands everything to the private constructor. The first
 * id that is not found stops the lookups with a NullPointerException that names it. Every field is
 * final, so the object keeps the references found at bind time.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentSelectDeveloperPropertyPricePlanUnitsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  /**
   * Same object as the root. bind takes it from the cast root instead of looking it up by id, so
   * it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AnyEditTextView etDiscountName;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final LinearLayout llPriceType;

  @NonNull
  public final LinearLayout llSearchBy;

  @NonNull
  public final LoadMoreRecyclerView rvUnits;

  /**
   * Holds the binding built from the view found under R.id.search, not the raw view itself.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final Spinner spPriceType;

  @NonNull
  public final SearchableSpinner spSearchBy;

  @NonNull
  public final AnyTextView tvSelectedUnits;

  @NonNull
  public final AnyTextView tvValueType;

  /**
   * Bound from the id view_no_content. The field uses the camel-case form of that id, as
   * viewUserMessage does for view_user_message.
   */
  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as the annotations state.
   */
  private FragmentSelectDeveloperPropertyPricePlanUnitsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApply, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull RelativeLayout container,
      @NonNull AnyEditTextView etDiscountName, @NonNull LinearLayoutCompat llPrice,
      @NonNull LinearLayout llPriceType, @NonNull LinearLayout llSearchBy,
      @NonNull LoadMoreRecyclerView rvUnits, @NonNull LayoutNotificationSearchBinding search,
      @NonNull Spinner spPriceType, @NonNull SearchableSpinner spSearchBy,
      @NonNull AnyTextView tvSelectedUnits, @NonNull AnyTextView tvValueType,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbSelectAll = cbSelectAll;
    this.container = container;
    this.etDiscountName = etDiscountName;
    this.llPrice = llPrice;
    this.llPriceType = llPriceType;
    this.llSearchBy = llSearchBy;
    this.rvUnits = rvUnits;
    this.search = search;
    this.spPriceType = spPriceType;
    this.spSearchBy = spSearchBy;
    this.tvSelectedUnits = tvSelectedUnits;
    this.tvValueType = tvValueType;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeveloperPropertyPricePlanUnitsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDeveloperPropertyPricePlanUnitsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root gets
    // layout parameters for it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_select_developer_property_price_plan_units, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDeveloperPropertyPricePlanUnitsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.btnApply;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // Lookups run in this order, so the first missing one reached is the one reported. For
      // example, with btnApply and btnSave both absent, the error names btnApply.
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      AppCompatCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself serves as container. A layout
      // root that is not a RelativeLayout makes this cast throw a ClassCastException after the
      // first four lookups have passed.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.etDiscountName;
      AnyEditTextView etDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountName == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llPriceType;
      LinearLayout llPriceType = ViewBindings.findChildViewById(rootView, id);
      if (llPriceType == null) {
        break missingId;
      }

      id = R.id.llSearchBy;
      LinearLayout llSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBy == null) {
        break missingId;
      }

      id = R.id.rvUnits;
      LoadMoreRecyclerView rvUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvUnits == null) {
        break missingId;
      }

      id = R.id.search;
      // Fetched as a plain View and checked only for presence. It is then handed to
      // LayoutNotificationSearchBinding.bind, whose result becomes the search field.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

      id = R.id.spPriceType;
      Spinner spPriceType = ViewBindings.findChildViewById(rootView, id);
      if (spPriceType == null) {
        break missingId;
      }

      id = R.id.spSearchBy;
      SearchableSpinner spSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (spSearchBy == null) {
        break missingId;
      }

      id = R.id.tvSelectedUnits;
      AnyTextView tvSelectedUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUnits == null) {
        break missingId;
      }

      id = R.id.tvValueType;
      AnyTextView tvValueType = ViewBindings.findChildViewById(rootView, id);
      if (tvValueType == null) {
        break missingId;
      }

      id = R.id.view_no_content;
      NoContentView viewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (viewNoContent == null) {
        break missingId;
      }

      id = R.id.view_user_message;
      UserMessageViewImpl viewUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewUserMessage == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the root and once as container.
      return new FragmentSelectDeveloperPropertyPricePlanUnitsBinding((RelativeLayout) rootView,
          btnApply, btnCancel, btnSave, cbSelectAll, container, etDiscountName, llPrice,
          llPriceType, llSearchBy, rvUnits, binding_search, spPriceType, spSearchBy,
          tvSelectedUnits, tvValueType, viewNoContent, viewUserMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
