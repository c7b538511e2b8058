/*
 * Binds the layout for selecting units for a developer property discount to typed fields,
 * including a nested binding for the included search layout. The inflate methods inflate the
 * layout and pass its root to bind. bind looks up each required child by id in declaration order
 * and throws on the first one missing. The container field is the root RelativeLayout itself, and
 * search wraps the included view through LayoutNotificationSearchBinding.bind. Every field of a
 * returned binding is non-null.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentSelectDeveloperPropertyDiscountUnitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llSearchBy;

  @NonNull
  public final LoadMoreRecyclerView rvUnits;

  /**
   * Holds a nested binding, not a raw view, so the fields of the included search layout are
   * reached through search.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final Spinner spSearchBy;

  @NonNull
  public final AnyTextView tvSelectedUnits;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private; only bind calls it, after every lookup, including the nested search binding, has
   * succeeded.
   */
  private FragmentSelectDeveloperPropertyDiscountUnitsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull RelativeLayout container,
      @NonNull LinearLayout llSearchBy, @NonNull LoadMoreRecyclerView rvUnits,
      @NonNull LayoutNotificationSearchBinding search, @NonNull Spinner spSearchBy,
      @NonNull AnyTextView tvSelectedUnits, @NonNull NoContentView viewNoContent,
      @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.container = container;
    this.llSearchBy = llSearchBy;
    this.rvUnits = rvUnits;
    this.search = search;
    this.spSearchBy = spSearchBy;
    this.tvSelectedUnits = tvSelectedUnits;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeveloperPropertyDiscountUnitsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDeveloperPropertyDiscountUnitsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, then adds the root by hand;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_developer_property_discount_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDeveloperPropertyDiscountUnitsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the failing id, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.cbSelectAll;
      AppCompatCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // container is the root itself, with no lookup, so it and getRoot() return one object; the
      // cast throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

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
      // Looked up as a plain View because the included layout is bound separately below; only its
      // presence is checked here.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Binds the included layout's own children; if one of those is missing, that nested bind
      // throws before any of the remaining views here are looked up.
      LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

      id = R.id.spSearchBy;
      Spinner spSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (spSearchBy == null) {
        break missingId;
      }

      id = R.id.tvSelectedUnits;
      AnyTextView tvSelectedUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUnits == null) {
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

      return new FragmentSelectDeveloperPropertyDiscountUnitsBinding((RelativeLayout) rootView,
          cbSelectAll, container, llSearchBy, rvUnits, binding_search, spSearchBy, tvSelectedUnits,
          viewNoContent, viewUserMessage);
    }
    // For example, if spSearchBy is absent after search has bound, id holds R.id.spSearchBy, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
