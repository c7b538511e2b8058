/*
 * Holds typed references to the views of the dialog_lead_transfer layout so callers avoid repeated
 * lookups. A caller can inflate the layout through either inflate overload, and both end in bind,
 * or it can pass an already inflated root straight to bind. bind looks up all twenty-one child
 * views in a fixed order. It returns a binding only if every one is present; the first absent one
 * aborts with a NullPointerException naming its resource. The root must be a NestedScrollView, and
 * all fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogLeadTransferBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; the constructor is
   * its sole assignment.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final AnyEditTextView etRemarks;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llAgency;

  @NonNull
  public final LinearLayout llAgentRole;

  @NonNull
  public final LinearLayout llSearchAgent;

  @NonNull
  public final LinearLayout llSelectedAgent;

  /**
   * Bound from the layout id rv_search_items, so the field name differs from the resource name;
   * search the layout by that id when renaming either.
   */
  @NonNull
  public final RecyclerView rvSearchItems;

  /**
   * Uses the app's SearchableSpinner type, so the layout element with this id must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final SearchableSpinner spAgencies;

  @NonNull
  public final Spinner spRole;

  @NonNull
  public final AnyTextView tvAddRemove;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvCEANumber;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvMobileNo;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvTransferToTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself performs no checks.
   */
  private DialogLeadTransferBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSearch, @NonNull Button btnTransfer,
      @NonNull AnyEditTextView etRemarks, @NonNull EditText etSearch,
      @NonNull ImageView ivProfilePicture, @NonNull LinearLayout llAgency,
      @NonNull LinearLayout llAgentRole, @NonNull LinearLayout llSearchAgent,
      @NonNull LinearLayout llSelectedAgent, @NonNull RecyclerView rvSearchItems,
      @NonNull SearchableSpinner spAgencies, @NonNull Spinner spRole,
      @NonNull AnyTextView tvAddRemove, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvCEANumber, @NonNull AnyTextView tvEmail,
      @NonNull AnyTextView tvMobileNo, @NonNull AnyTextView tvName, @NonNull AnyTextView tvTitle,
      @NonNull AnyTextView tvTransferToTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.btnTransfer = btnTransfer;
    this.etRemarks = etRemarks;
    this.etSearch = etSearch;
    this.ivProfilePicture = ivProfilePicture;
    this.llAgency = llAgency;
    this.llAgentRole = llAgentRole;
    this.llSearchAgent = llSearchAgent;
    this.llSelectedAgent = llSelectedAgent;
    this.rvSearchItems = rvSearchItems;
    this.spAgencies = spAgencies;
    this.spRole = spRole;
    this.tvAddRemove = tvAddRemove;
    this.tvAgencyName = tvAgencyName;
    this.tvCEANumber = tvCEANumber;
    this.tvEmail = tvEmail;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTransferToTitle = tvTransferToTitle;
  }

  /**
   * Returns the same NestedScrollView that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not resolved against any parent,
   * and nothing is attached.
   */
  @NonNull
  public static DialogLeadTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static DialogLeadTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than the parent; attachment is done explicitly
    // below.
    View root = inflater.inflate(R.layout.dialog_lead_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating here means inflated roots and externally supplied roots go through the same
    // validation.
    return bind(root);
  }

  /**
   * Checks run in field order, so when several views are absent the exception names the first one
   * in this sequence; a layout lacking both btnSearch and spRole reports btnSearch.
   */
  @NonNull
  public static DialogLeadTransferBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the failure path after it can still read
    // the id of the lookup that failed.
    int id;
    // Each break leaves this block early, skipping the constructor call and falling through to the
    // exception; only a pass with no breaks reaches the return.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast on assignment, so a view with this id but a different class throws
      // ClassCastException instead of reaching the null check.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      AnyEditTextView etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.llAgency;
      LinearLayout llAgency = ViewBindings.findChildViewById(rootView, id);
      if (llAgency == null) {
        break missingId;
      }

      id = R.id.llAgentRole;
      LinearLayout llAgentRole = ViewBindings.findChildViewById(rootView, id);
      if (llAgentRole == null) {
        break missingId;
      }

      id = R.id.llSearchAgent;
      LinearLayout llSearchAgent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAgent == null) {
        break missingId;
      }

      id = R.id.llSelectedAgent;
      LinearLayout llSelectedAgent = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedAgent == null) {
        break missingId;
      }

      id = R.id.rv_search_items;
      RecyclerView rvSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItems == null) {
        break missingId;
      }

      id = R.id.spAgencies;
      SearchableSpinner spAgencies = ViewBindings.findChildViewById(rootView, id);
      if (spAgencies == null) {
        break missingId;
      }

      id = R.id.spRole;
      Spinner spRole = ViewBindings.findChildViewById(rootView, id);
      if (spRole == null) {
        break missingId;
      }

      id = R.id.tvAddRemove;
      AnyTextView tvAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemove == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvCEANumber;
      AnyTextView tvCEANumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCEANumber == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      AnyTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferToTitle;
      AnyTextView tvTransferToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferToTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a NestedScrollView; any other root
      // type throws ClassCastException here even after all children were found.
      return new DialogLeadTransferBinding((NestedScrollView) rootView, btnCancel, btnSearch,
          btnTransfer, etRemarks, etSearch, ivProfilePicture, llAgency, llAgentRole, llSearchAgent,
          llSelectedAgent, rvSearchItems, spAgencies, spRole, tvAddRemove, tvAgencyName,
          tvCEANumber, tvEmail, tvMobileNo, tvName, tvTitle, tvTransferToTitle);
    }
    // Reached only via a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
