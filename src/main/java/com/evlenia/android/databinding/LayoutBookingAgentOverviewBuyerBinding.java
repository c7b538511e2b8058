/*
 * Maps the layout_booking_agent_overview_buyer layout, a ConstraintLayout root, onto 25 typed
 * final fields: text views, two buttons, two spinners, an image, a LinearLayout, a Barrier and
 * three plain View entries. Instances come only from bind, which both inflate overloads call after
 * inflating. bind checks the ids one by one in field order and builds the binding only when all 25
 * are present. Otherwise it throws a NullPointerException naming the first absent id, so this
 * binding never holds a partial set of views.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingAgentOverviewBuyerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyTextView agencyName;

  @NonNull
  public final AnyTextView agentTeleStaff;

  /**
   * A ConstraintLayout helper; bind requires it like any other child, so the layout must give it
   * the id barrier or binding fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AnyTextView ceaNumber;

  @NonNull
  public final AnyTextView email;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llCoreTeam;

  @NonNull
  public final AnyTextView mobileNo;

  /**
   * spCoreTeamRole and spRole are separate ids, each required; the binding only hands out the
   * Spinner objects and sets no adapter or selection on them.
   */
  @NonNull
  public final Spinner spCoreTeamRole;

  @NonNull
  public final Spinner spRole;

  @NonNull
  public final AnyTextView tvAddToCoreTeam;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvCEANumber;

  @NonNull
  public final AnyTextView tvChangeAgencyName;

  @NonNull
  public final AnyTextView tvCoreTeamMemberText;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvMobileNo;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvRemove;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * view1, view2 and view3 are typed as plain View, so any widget under these ids satisfies the
   * lookup. The other fields need a view of their declared class or a subclass.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, and its 26 parameters must stay in the order bind passes them. Most share the type
   * AnyTextView, so swapping two of them would still compile but would silently point fields at
   * the wrong views.
   */
  private LayoutBookingAgentOverviewBuyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyTextView agencyName, @NonNull AnyTextView agentTeleStaff,
      @NonNull Barrier barrier, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull AnyTextView ceaNumber, @NonNull AnyTextView email,
      @NonNull ImageView ivProfilePicture, @NonNull LinearLayout llCoreTeam,
      @NonNull AnyTextView mobileNo, @NonNull Spinner spCoreTeamRole, @NonNull Spinner spRole,
      @NonNull AnyTextView tvAddToCoreTeam, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvCEANumber, @NonNull AnyTextView tvChangeAgencyName,
      @NonNull AnyTextView tvCoreTeamMemberText, @NonNull AnyTextView tvEmail,
      @NonNull AnyTextView tvMobileNo, @NonNull AnyTextView tvName, @NonNull AnyTextView tvRemove,
      @NonNull AnyTextView tvTitle, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.agentTeleStaff = agentTeleStaff;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ceaNumber = ceaNumber;
    this.email = email;
    this.ivProfilePicture = ivProfilePicture;
    this.llCoreTeam = llCoreTeam;
    this.mobileNo = mobileNo;
    this.spCoreTeamRole = spCoreTeamRole;
    this.spRole = spRole;
    this.tvAddToCoreTeam = tvAddToCoreTeam;
    this.tvAgencyName = tvAgencyName;
    this.tvCEANumber = tvCEANumber;
    this.tvChangeAgencyName = tvChangeAgencyName;
    this.tvCoreTeamMemberText = tvCoreTeamMemberText;
    this.tvEmail = tvEmail;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingAgentOverviewBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and has no LayoutParams
    // from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingAgentOverviewBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching goes
    // through addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_booking_agent_overview_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingAgentOverviewBuyerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Runs 25 lookups in field order and leaves the block at the first null, with id still set to
    // that view's id. For example, a root that has everything up to spRole but no tvAddToCoreTeam
    // reports tvAddToCoreTeam, and the views already found are discarded.
    missingId: {
      id = R.id.agencyName;
      // The generic lookup result is cast to AnyTextView at this assignment. If this id belongs to
      // a view of another class, a ClassCastException is thrown instead of breaking out; the same
      // applies to each typed lookup below.
      AnyTextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.agentTeleStaff;
      AnyTextView agentTeleStaff = ViewBindings.findChildViewById(rootView, id);
      if (agentTeleStaff == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.ceaNumber;
      AnyTextView ceaNumber = ViewBindings.findChildViewById(rootView, id);
      if (ceaNumber == null) {
        break missingId;
      }

      id = R.id.email;
      AnyTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.llCoreTeam;
      LinearLayout llCoreTeam = ViewBindings.findChildViewById(rootView, id);
      if (llCoreTeam == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      AnyTextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.spCoreTeamRole;
      Spinner spCoreTeamRole = ViewBindings.findChildViewById(rootView, id);
      if (spCoreTeamRole == null) {
        break missingId;
      }

      id = R.id.spRole;
      Spinner spRole = ViewBindings.findChildViewById(rootView, id);
      if (spRole == null) {
        break missingId;
      }

      id = R.id.tvAddToCoreTeam;
      AnyTextView tvAddToCoreTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCoreTeam == null) {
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

      id = R.id.tvChangeAgencyName;
      AnyTextView tvChangeAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAgencyName == null) {
        break missingId;
      }

      id = R.id.tvCoreTeamMemberText;
      AnyTextView tvCoreTeamMemberText = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreTeamMemberText == null) {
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

      id = R.id.tvRemove;
      AnyTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new LayoutBookingAgentOverviewBuyerBinding((ConstraintLayout) rootView, agencyName,
          agentTeleStaff, barrier, btnCancel, btnSave, ceaNumber, email, ivProfilePicture,
          llCoreTeam, mobileNo, spCoreTeamRole, spRole, tvAddToCoreTeam, tvAgencyName, tvCEANumber,
          tvChangeAgencyName, tvCoreTeamMemberText, tvEmail, tvMobileNo, tvName, tvRemove, tvTitle,
          view1, view2, view3);
    }
    // Reached only by a break; getResourceName turns the id into the resource's full name text, so
    // the message shows a readable id name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
