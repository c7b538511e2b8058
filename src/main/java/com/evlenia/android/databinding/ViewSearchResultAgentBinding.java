/*
 * Binds the view_search_result_agent layout, rooted at a ConstraintLayout, to typed references for
 * a profile image, paired label and value text views for name, agency, number, email and phone, a
 * Barrier and two plain views. The inflate overloads create the tree and hand it to bind. bind
 * runs fifteen id lookups in order and throws a NullPointerException naming the first id that is
 * absent. Only when every lookup succeeds does it build the holder, so each public field is
 * non-null. getRoot returns the root, which is what callers attach or set as content.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewSearchResultAgentBinding implements ViewBinding {
  /**
   * Root of the tree; because bind casts to ConstraintLayout, the layout's top element must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyTextView agencyName;

  @NonNull
  public final AnyTextView agentTeleStaff;

  /**
   * A ConstraintLayout helper; it is bound like the other children, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AnyTextView ceaNumber;

  @NonNull
  public final AnyTextView email;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final AnyTextView mobileNo;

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

  /**
   * view1 and view2 are typed as plain View, so any widget carrying these ids satisfies the
   * lookup; callers get only the View API without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Sixteen parameters, root first and then the fifteen children in the same order bind finds
   * them; the constructor is private, so bind is the only way to get an instance.
   */
  private ViewSearchResultAgentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AnyTextView agencyName, @NonNull final AnyTextView agentTeleStaff,
      @NonNull final Barrier barrier, @NonNull final AnyTextView ceaNumber,
      @NonNull final AnyTextView email, @NonNull final ImageView ivProfilePicture,
      @NonNull final AnyTextView mobileNo, @NonNull final AnyTextView tvAgencyName,
      @NonNull final AnyTextView tvCEANumber, @NonNull final AnyTextView tvEmail,
      @NonNull final AnyTextView tvMobileNo, @NonNull final AnyTextView tvName,
      @NonNull final AnyTextView tvTitle, @NonNull final View view1, @NonNull final View view2) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.agentTeleStaff = agentTeleStaff;
    this.barrier = barrier;
    this.ceaNumber = ceaNumber;
    this.email = email;
    this.ivProfilePicture = ivProfilePicture;
    this.mobileNo = mobileNo;
    this.tvAgencyName = tvAgencyName;
    this.tvCEANumber = tvCEANumber;
    this.tvEmail = tvEmail;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: the root gets no layout params from a parent and must be added by the
   * caller.
   */
  @NonNull
  public static ViewSearchResultAgentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultAgentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given so the inflater can build layout params, but attaching is done by
    // addView below; with attachToParent true and a null parent, that call throws.
    final View root = inflater.inflate(R.layout.view_search_result_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultAgentBinding bind(@NonNull final View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Fifteen lookups run in alphabetical order of their ids. Example: if only tvEmail and view2
    // are absent, the first eight succeed, the ninth sets id to R.id.tvEmail and breaks, so the
    // message names tvEmail and view2 is never searched.
    missingId: {
      id = R.id.agencyName;
      final AnyTextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.agentTeleStaff;
      final AnyTextView agentTeleStaff = ViewBindings.findChildViewById(rootView, id);
      if (agentTeleStaff == null) {
        break missingId;
      }

      // The lookup returns a Barrier, so the id must name a Barrier or a subclass of it.
      id = R.id.barrier;
      final Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ceaNumber;
      final AnyTextView ceaNumber = ViewBindings.findChildViewById(rootView, id);
      if (ceaNumber == null) {
        break missingId;
      }

      id = R.id.email;
      final AnyTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      final ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      final AnyTextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      final AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvCEANumber;
      final AnyTextView tvCEANumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCEANumber == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      final AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      final AnyTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      final AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last two lookups accept any View subclass, so they fail only when the id is absent,
      // never because the view has another type.
      id = R.id.view1;
      final View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      final View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All fifteen locals are non-null at this point; their order must follow the constructor's
      // parameters, since several share the AnyTextView type and a swap would still compile.
      return new ViewSearchResultAgentBinding((ConstraintLayout) rootView, agencyName,
          agentTeleStaff, barrier, ceaNumber, email, ivProfilePicture, mobileNo, tvAgencyName,
          tvCEANumber, tvEmail, tvMobileNo, tvName, tvTitle, view1, view2);
    }
    // Runs only after a break; the message uses the full resource name of id, for example
    // R.id.mobileNo when that is the first missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
