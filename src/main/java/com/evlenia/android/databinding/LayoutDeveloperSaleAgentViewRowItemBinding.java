/*
 * Binds one row layout, a RelativeLayout root holding an ImageView and eight AnyTextView children.
 * The shorter inflate passes a null parent and no attaching to the fuller one, which inflates the
 * tree and hands the root to bind. bind searches for the nine children in a fixed order, stops at
 * the first one absent, and reports its resource name in a NullPointerException; otherwise it
 * returns an instance whose public fields all hold the views it found.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutDeveloperSaleAgentViewRowItemBinding implements ViewBinding {
  /**
   * The row's top view, handed out by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set by bind from a successful lookup, so in a created instance this field and the eight text
   * fields are non-null.
   */
  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvAgentCEANo;

  @NonNull
  public final AnyTextView tvContactNo;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvRank;

  @NonNull
  public final AnyTextView tvRole;

  @NonNull
  public final AnyTextView tvSrNo;

  private LayoutDeveloperSaleAgentViewRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfilePicture, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvAgentCEANo, @NonNull AnyTextView tvContactNo,
      @NonNull AnyTextView tvEmail, @NonNull AnyTextView tvName, @NonNull AnyTextView tvRank,
      @NonNull AnyTextView tvRole, @NonNull AnyTextView tvSrNo) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.tvAgencyName = tvAgencyName;
    this.tvAgentCEANo = tvAgentCEANo;
    this.tvContactNo = tvContactNo;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRole = tvRole;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeveloperSaleAgentViewRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeveloperSaleAgentViewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout rather than parent; when
    // attachToParent is true, parent.addView attaches it just before binding.
    View root = inflater.inflate(R.layout.layout_developer_sale_agent_view_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeveloperSaleAgentViewRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Nine lookups run in this order; for example, with the first four found and tvEmail
      // missing, id holds R.id.tvEmail at the break, so the message names tvEmail and tvName
      // through tvSrNo are skipped.
      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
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

      id = R.id.tvContactNo;
      AnyTextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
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

      id = R.id.tvRank;
      AnyTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRole;
      AnyTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      // A rootView of another type fails this cast with ClassCastException.
      return new LayoutDeveloperSaleAgentViewRowItemBinding((RelativeLayout) rootView,
          ivProfilePicture, tvAgencyName, tvAgentCEANo, tvContactNo, tvEmail, tvName, tvRank,
          tvRole, tvSrNo);
    }
    // The numeric id is resolved to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
