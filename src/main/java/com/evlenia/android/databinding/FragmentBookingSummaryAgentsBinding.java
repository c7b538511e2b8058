/*
 * Binds the fragment_booking_summary_agents layout, whose root is a ConstraintLayout, to eight
 * typed view fields. inflate creates the tree and delegates to bind. bind looks each view up by id
 * and builds the binding only when all are present; otherwise it throws with the missing id's
 * name.
 */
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

/**
 * The private constructor leaves bind, directly or through inflate, as the only way to get an
 * instance.
 */
public final class FragmentBookingSummaryAgentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyTextView agencyName;

  @NonNull
  public final AnyTextView agentContactNo1;

  @NonNull
  public final AnyTextView agentContactNo2;

  @NonNull
  public final ImageView agentImage;

  @NonNull
  public final AnyTextView agentName;

  @NonNull
  public final AnyTextView agentRegistrationNo;

  @NonNull
  public final AnyTextView agentRole;

  @NonNull
  public final AnyTextView agentTeleStaff;

  /**
   * Assigns the eight views and the root as bind resolved them; nothing here checks for null.
   */
  private FragmentBookingSummaryAgentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyTextView agencyName, @NonNull AnyTextView agentContactNo1,
      @NonNull AnyTextView agentContactNo2, @NonNull ImageView agentImage,
      @NonNull AnyTextView agentName, @NonNull AnyTextView agentRegistrationNo,
      @NonNull AnyTextView agentRole, @NonNull AnyTextView agentTeleStaff) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.agentContactNo1 = agentContactNo1;
    this.agentContactNo2 = agentContactNo2;
    this.agentImage = agentImage;
    this.agentName = agentName;
    this.agentRegistrationNo = agentRegistrationNo;
    this.agentRole = agentRole;
    this.agentTeleStaff = agentTeleStaff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSummaryAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_summary_agents, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryAgentsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the missing one.
    int id;
    // Order matches the field names, so with agentImage and agentRole both missing, the exception
    // names agentImage, the first one checked.
    missingId: {
      id = R.id.agencyName;
      AnyTextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      // The layout id has an underscore that the field name drops; a miss here reports
      // agentContactNo_1, not agentContactNo1.
      id = R.id.agentContactNo_1;
      AnyTextView agentContactNo1 = ViewBindings.findChildViewById(rootView, id);
      if (agentContactNo1 == null) {
        break missingId;
      }

      id = R.id.agentContactNo_2;
      AnyTextView agentContactNo2 = ViewBindings.findChildViewById(rootView, id);
      if (agentContactNo2 == null) {
        break missingId;
      }

      id = R.id.agentImage;
      // A view with this id that is not an ImageView makes this assignment throw
      // ClassCastException.
      ImageView agentImage = ViewBindings.findChildViewById(rootView, id);
      if (agentImage == null) {
        break missingId;
      }

      id = R.id.agentName;
      AnyTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agentRegistrationNo;
      AnyTextView agentRegistrationNo = ViewBindings.findChildViewById(rootView, id);
      if (agentRegistrationNo == null) {
        break missingId;
      }

      id = R.id.agentRole;
      AnyTextView agentRole = ViewBindings.findChildViewById(rootView, id);
      if (agentRole == null) {
        break missingId;
      }

      id = R.id.agentTeleStaff;
      AnyTextView agentTeleStaff = ViewBindings.findChildViewById(rootView, id);
      if (agentTeleStaff == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentBookingSummaryAgentsBinding((ConstraintLayout) rootView, agencyName,
          agentContactNo1, agentContactNo2, agentImage, agentName, agentRegistrationNo, agentRole,
          agentTeleStaff);
    }
    // Maps the numeric id of the first failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
