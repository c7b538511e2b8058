/*
 * Wraps a search-result row whose LinearLayout root holds fourteen views. These are a select
 * button, call and email containers, an actions container, name, agency, registration, email,
 * phone and serial-number text views with their title labels, and a plain bar view. The inflate
 * overloads create the row and pass it to bind. bind looks up all fourteen children in a fixed
 * order and either returns a binding with every field set or throws, naming the first one missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class VasSearchAgentRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The actions container is the first lookup in bind, so its absence is reported ahead of any
   * other missing view.
   */
  @NonNull
  public final LinearLayout actions;

  /**
   * Typed as AnyButton, so the view found under this id must be that type or the assignment in
   * bind fails.
   */
  @NonNull
  public final AnyButton btnSelect;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvAgencyNameTitle;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvNameTitle;

  @NonNull
  public final AnyTextView tvPhone;

  @NonNull
  public final AnyTextView tvRegNo;

  @NonNull
  public final AnyTextView tvRegNoTitle;

  @NonNull
  public final AnyTextView tvSrNo;

  /**
   * Typed as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View vBar;

  /**
   * Private; bind is the only caller, and it passes non-null views for every parameter.
   */
  private VasSearchAgentRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actions, @NonNull AnyButton btnSelect, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llEmail, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvAgencyNameTitle, @NonNull AnyTextView tvEmail,
      @NonNull AnyTextView tvName, @NonNull AnyTextView tvNameTitle, @NonNull AnyTextView tvPhone,
      @NonNull AnyTextView tvRegNo, @NonNull AnyTextView tvRegNoTitle, @NonNull AnyTextView tvSrNo,
      @NonNull View vBar) {
    this.rootView = rootView;
    this.actions = actions;
    this.btnSelect = btnSelect;
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyNameTitle = tvAgencyNameTitle;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone = tvPhone;
    this.tvRegNo = tvRegNo;
    this.tvRegNoTitle = tvRegNoTitle;
    this.tvSrNo = tvSrNo;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasSearchAgentRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSearchAgentRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; attaching, if requested,
    // happens next.
    View root = inflater.inflate(R.layout.vas_search_agent_row_item, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSearchAgentRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id set to that view's id; the
    // order of the fourteen lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AnyButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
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

      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAgencyNameTitle;
      AnyTextView tvAgencyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyNameTitle == null) {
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

      id = R.id.tvRegNo;
      AnyTextView tvRegNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRegNo == null) {
        break missingId;
      }

      id = R.id.tvRegNoTitle;
      AnyTextView tvRegNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegNoTitle == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.vBar;
      // Being a plain View, this lookup has no narrower type to mismatch.
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here only after all fourteen lookups
      // succeed.
      return new VasSearchAgentRowItemBinding((LinearLayout) rootView, actions, btnSelect, llCall,
          llEmail, tvAgencyName, tvAgencyNameTitle, tvEmail, tvName, tvNameTitle, tvPhone, tvRegNo,
          tvRegNoTitle, tvSrNo, vBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both llCall and tvPhone are absent, llCall is checked first and is the only
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
