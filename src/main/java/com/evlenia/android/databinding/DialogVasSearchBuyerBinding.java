/*
 * Holds typed references to the nineteen-view tree of the dialog_vas_search_buyer layout: a
 * NestedScrollView root plus eighteen children, among them buttons, a text field, several
 * LinearLayout rows, a TitleBar and AnyTextView labels. inflate builds the tree from the layout
 * and hands it to bind, and bind can also take a root inflated elsewhere. bind requires all
 * eighteen children to exist and throws on the first one it cannot find, so every public field of
 * a returned instance is non-null.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.TitleBar;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogVasSearchBuyerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final Button btnAddNewBuyer;

  @NonNull
  public final Button btnSearch;

  /**
   * Declared as AnyButton while btnAddNewBuyer and btnSearch are plain Button; the layout must use
   * a matching class for each id, because the lookup result is cast at assignment in bind.
   */
  @NonNull
  public final AnyButton btnSelect;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llBuyer;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llSearchAgent;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvNameTitle;

  @NonNull
  public final AnyTextView tvPhone;

  @NonNull
  public final AnyTextView tvSrNo;

  @NonNull
  public final AnyTextView tvType;

  @NonNull
  public final AnyTextView tvTypeTitle;

  /**
   * Typed only as View, so any widget class under the id vBar satisfies the lookup.
   */
  @NonNull
  public final View vBar;

  /**
   * Receives nineteen views positionally; five LinearLayout and seven AnyTextView parameters share
   * a type, so a swapped argument in the call from bind still compiles and wires the wrong view to
   * a field.
   */
  private DialogVasSearchBuyerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actions, @NonNull Button btnAddNewBuyer, @NonNull Button btnSearch,
      @NonNull AnyButton btnSelect, @NonNull EditText etSearch, @NonNull LinearLayout llBuyer,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llSearchAgent, @NonNull TitleBar toolbar, @NonNull AnyTextView tvEmail,
      @NonNull AnyTextView tvName, @NonNull AnyTextView tvNameTitle, @NonNull AnyTextView tvPhone,
      @NonNull AnyTextView tvSrNo, @NonNull AnyTextView tvType, @NonNull AnyTextView tvTypeTitle,
      @NonNull View vBar) {
    this.rootView = rootView;
    this.actions = actions;
    this.btnAddNewBuyer = btnAddNewBuyer;
    this.btnSearch = btnSearch;
    this.btnSelect = btnSelect;
    this.etSearch = etSearch;
    this.llBuyer = llBuyer;
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.llSearchAgent = llSearchAgent;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone = tvPhone;
    this.tvSrNo = tvSrNo;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVasSearchBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVasSearchBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the root takes layout parameters from
    // parent without being added twice; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_vas_search_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eighteen children one by one in field order, stopping at the first absent id, so
   * a layout missing both tvName and vBar reports only tvName. findChildViewById looks only below
   * the direct children of rootView, so a root that is not a ViewGroup fails at the first id,
   * actions.
   */
  @NonNull
  public static DialogVasSearchBuyerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.btnAddNewBuyer;
      Button btnAddNewBuyer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewBuyer == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      // The generic result is unchecked: a view of another class under btnSelect surfaces here as
      // ClassCastException, not as the missing-view exception.
      AnyButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llBuyer;
      LinearLayout llBuyer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyer == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llSearchAgent;
      LinearLayout llSearchAgent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAgent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tvNameTitle;
      AnyTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AnyTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvType;
      AnyTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      AnyTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.vBar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root class throws
      // ClassCastException after all eighteen lookups have succeeded.
      return new DialogVasSearchBuyerBinding((NestedScrollView) rootView, actions, btnAddNewBuyer,
          btnSearch, btnSelect, etSearch, llBuyer, llCall, llEmail, llSearchAgent, toolbar, tvEmail,
          tvName, tvNameTitle, tvPhone, tvSrNo, tvType, tvTypeTitle, vBar);
    }
    // Resolves the failed id to its package:type/entry resource name, such as one ending in
    // id/tvSrNo, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
