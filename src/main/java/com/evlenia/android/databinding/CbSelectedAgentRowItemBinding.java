/*
 * Binds one cb_selected_agent_row_item row under a ConstraintLayout root. It gives typed fields
 * for ten AnyTextViews, two Buttons, two Spinners, two LinearLayouts, an ImageView and two plain
 * Views. The one-argument inflate forwards to the three-argument form with no parent, and that
 * form inflates the layout and passes the root to bind. bind resolves all nineteen children in
 * declaration order and builds the binding only when every one is present, so a row either binds
 * completely or throws before any field is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class CbSelectedAgentRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyTextView agentTeleStaff;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llAgentRole;

  @NonNull
  public final LinearLayout llCoreTeam;

  @NonNull
  public final Spinner spCoreTeamRole;

  @NonNull
  public final Spinner spRole;

  @NonNull
  public final AnyTextView tvAddRemove;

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

  /**
   * view1 and view2 are typed as plain View, so bind accepts any view class at those IDs and
   * checks only that they exist.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only stores references and does no lookups, so all checking lives in bind; the argument order
   * must match the constructor call at the end of bind.
   */
  private CbSelectedAgentRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyTextView agentTeleStaff, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull ImageView ivProfilePicture, @NonNull LinearLayout llAgentRole,
      @NonNull LinearLayout llCoreTeam, @NonNull Spinner spCoreTeamRole, @NonNull Spinner spRole,
      @NonNull AnyTextView tvAddRemove, @NonNull AnyTextView tvAddToCoreTeam,
      @NonNull AnyTextView tvAgencyName, @NonNull AnyTextView tvCEANumber,
      @NonNull AnyTextView tvChangeAgencyName, @NonNull AnyTextView tvCoreTeamMemberText,
      @NonNull AnyTextView tvEmail, @NonNull AnyTextView tvMobileNo, @NonNull AnyTextView tvName,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.agentTeleStaff = agentTeleStaff;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivProfilePicture = ivProfilePicture;
    this.llAgentRole = llAgentRole;
    this.llCoreTeam = llCoreTeam;
    this.spCoreTeamRole = spCoreTeamRole;
    this.spRole = spRole;
    this.tvAddRemove = tvAddRemove;
    this.tvAddToCoreTeam = tvAddToCoreTeam;
    this.tvAgencyName = tvAgencyName;
    this.tvCEANumber = tvCEANumber;
    this.tvChangeAgencyName = tvChangeAgencyName;
    this.tvCoreTeamMemberText = tvCoreTeamMemberText;
    this.tvEmail = tvEmail;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers can use ConstraintLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbSelectedAgentRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes from the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbSelectedAgentRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the row root rather than parent. When
    // attachment is requested it happens through addView instead, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cb_selected_agent_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbSelectedAgentRowItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nineteen nested ifs: each failed lookup breaks to the shared
    // error path below with id still set to the ID that failed. For example, a missing spRole
    // leaves id at R.id.spRole, and the IDs after it are never checked.
    missingId: {
      id = R.id.agentTeleStaff;
      AnyTextView agentTeleStaff = ViewBindings.findChildViewById(rootView, id);
      if (agentTeleStaff == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      // findChildViewById returns its generic type unchecked. A view of another class at this ID
      // therefore throws ClassCastException at this assignment instead of reaching the missing-ID
      // message; the same holds for every typed lookup in this block.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.llAgentRole;
      LinearLayout llAgentRole = ViewBindings.findChildViewById(rootView, id);
      if (llAgentRole == null) {
        break missingId;
      }

      id = R.id.llCoreTeam;
      LinearLayout llCoreTeam = ViewBindings.findChildViewById(rootView, id);
      if (llCoreTeam == null) {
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

      id = R.id.tvAddRemove;
      AnyTextView tvAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemove == null) {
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

      // Reached only after all nineteen lookups returned non-null; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new CbSelectedAgentRowItemBinding((ConstraintLayout) rootView, agentTeleStaff, btnCancel,
          btnSave, ivProfilePicture, llAgentRole, llCoreTeam, spCoreTeamRole, spRole, tvAddRemove,
          tvAddToCoreTeam, tvAgencyName, tvCEANumber, tvChangeAgencyName, tvCoreTeamMemberText,
          tvEmail, tvMobileNo, tvName, view1, view2);
    }
    // Only the first missing ID is reported, so after that view is restored bind can still fail on
    // a later one. getResourceName returns the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
