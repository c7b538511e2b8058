package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutProjectTeamBrokerRowItemBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its ConstraintLayout type so callers can add it to
   * a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyTextView agentTeleStaff;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvAgencyNameTitle;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvEmailTitle;

  @NonNull
  public final AnyTextView tvMobileNo;

  @NonNull
  public final AnyTextView tvMobileNoTitle;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvNameTitle;

  @NonNull
  public final AnyTextView tvRegNo;

  @NonNull
  public final AnyTextView tvRegNoTitle;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Typed as plain View, so the lookup in bind accepts any widget carrying this ID.
   */
  @NonNull
  public final View view1;

  /**
   * Private so instances come only from bind, which guarantees each argument was found in the same
   * view tree.
   */
  private LayoutProjectTeamBrokerRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyTextView agentTeleStaff, @NonNull ImageView ivDelete,
      @NonNull ImageView ivProfilePicture, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvAgencyNameTitle, @NonNull AnyTextView tvEmail,
      @NonNull AnyTextView tvEmailTitle, @NonNull AnyTextView tvMobileNo,
      @NonNull AnyTextView tvMobileNoTitle, @NonNull AnyTextView tvName,
      @NonNull AnyTextView tvNameTitle, @NonNull AnyTextView tvRegNo,
      @NonNull AnyTextView tvRegNoTitle, @NonNull AnyTextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.agentTeleStaff = agentTeleStaff;
    this.ivDelete = ivDelete;
    this.ivProfilePicture = ivProfilePicture;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyNameTitle = tvAgencyNameTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvMobileNo = tvMobileNo;
    this.tvMobileNoTitle = tvMobileNoTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvRegNo = tvRegNo;
    this.tvRegNoTitle = tvRegNoTitle;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is left detached and gets no layout params from a container,
   * so whoever adds it later supplies them.
   */
  @NonNull
  public static LayoutProjectTeamBrokerRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectTeamBrokerRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, because LayoutInflater returns
    // the parent instead of the layout root when it attaches, and bind must receive the root.
    // Passing parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.layout_project_team_broker_row_item, parent, false);
    // Attaching here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs in field order and stops at the first null, so only one missing ID is
   * reported even if several are absent.
   */
  @NonNull
  public static LayoutProjectTeamBrokerRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The generic lookup casts to the declared type at this assignment, so a view with this ID
      // but another class fails with ClassCastException rather than the missing-view exception.
      AnyTextView agentTeleStaff = ViewBindings.findChildViewById(rootView, R.id.agentTeleStaff);
      // Recording the ID and breaking out of the labelled block lets every missing view share one
      // throw site below.
      if (agentTeleStaff == null) {
        id = R.id.agentTeleStaff;
        break missingId;
      }

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (ivDelete == null) {
        id = R.id.ivDelete;
        break missingId;
      }

      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, R.id.ivProfilePicture);
      if (ivProfilePicture == null) {
        id = R.id.ivProfilePicture;
        break missingId;
      }

      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, R.id.tvAgencyName);
      if (tvAgencyName == null) {
        id = R.id.tvAgencyName;
        break missingId;
      }

      AnyTextView tvAgencyNameTitle = ViewBindings.findChildViewById(rootView, R.id.tvAgencyNameTitle);
      if (tvAgencyNameTitle == null) {
        id = R.id.tvAgencyNameTitle;
        break missingId;
      }

      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tvEmail);
      if (tvEmail == null) {
        id = R.id.tvEmail;
        break missingId;
      }

      AnyTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, R.id.tvEmailTitle);
      if (tvEmailTitle == null) {
        id = R.id.tvEmailTitle;
        break missingId;
      }

      AnyTextView tvMobileNo = ViewBindings.findChildViewById(rootView, R.id.tvMobileNo);
      if (tvMobileNo == null) {
        id = R.id.tvMobileNo;
        break missingId;
      }

      AnyTextView tvMobileNoTitle = ViewBindings.findChildViewById(rootView, R.id.tvMobileNoTitle);
      if (tvMobileNoTitle == null) {
        id = R.id.tvMobileNoTitle;
        break missingId;
      }

      AnyTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      AnyTextView tvNameTitle = ViewBindings.findChildViewById(rootView, R.id.tvNameTitle);
      if (tvNameTitle == null) {
        id = R.id.tvNameTitle;
        break missingId;
      }

      AnyTextView tvRegNo = ViewBindings.findChildViewById(rootView, R.id.tvRegNo);
      if (tvRegNo == null) {
        id = R.id.tvRegNo;
        break missingId;
      }

      AnyTextView tvRegNoTitle = ViewBindings.findChildViewById(rootView, R.id.tvRegNoTitle);
      if (tvRegNoTitle == null) {
        id = R.id.tvRegNoTitle;
        break missingId;
      }

      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new LayoutProjectTeamBrokerRowItemBinding((ConstraintLayout) rootView, agentTeleStaff,
          ivDelete, ivProfilePicture, tvAgencyName, tvAgencyNameTitle, tvEmail, tvEmailTitle,
          tvMobileNo, tvMobileNoTitle, tvName, tvNameTitle, tvRegNo, tvRegNoTitle, tvTitle, view1);
    }
    // Turns the numeric ID into a readable resource name of the form package:id/entry. For
    // example, if ivDelete is absent after agentTeleStaff was found, the message ends with
    // id/ivDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
