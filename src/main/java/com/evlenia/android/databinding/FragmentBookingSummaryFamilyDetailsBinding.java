/*
 * Gives typed access to the nine views of the fragment_booking_summary_family_details layout: one
 * ConstraintLayout and eight AnyTextView fields, paired as value and title. inflate builds the
 * tree from the layout and delegates to bind. bind looks up each child by id in declaration order
 * and builds the holder only if all are present; otherwise the first absent id is named in a
 * NullPointerException. References are final and never change after construction.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSummaryFamilyDetailsBinding implements ViewBinding {
  /**
   * The top-level LinearLayout that getRoot returns, which is what a caller attaches or shows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clIndividual;

  @NonNull
  public final AnyTextView eoiNo;

  @NonNull
  public final AnyTextView eoiNoTitle;

  @NonNull
  public final AnyTextView fullName;

  @NonNull
  public final AnyTextView fullNameTitle;

  @NonNull
  public final AnyTextView relatedTo;

  @NonNull
  public final AnyTextView relatedToTitle;

  @NonNull
  public final AnyTextView relationship;

  @NonNull
  public final AnyTextView relationshipTitle;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private FragmentBookingSummaryFamilyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIndividual, @NonNull AnyTextView eoiNo,
      @NonNull AnyTextView eoiNoTitle, @NonNull AnyTextView fullName,
      @NonNull AnyTextView fullNameTitle, @NonNull AnyTextView relatedTo,
      @NonNull AnyTextView relatedToTitle, @NonNull AnyTextView relationship,
      @NonNull AnyTextView relationshipTitle) {
    this.rootView = rootView;
    this.clIndividual = clIndividual;
    this.eoiNo = eoiNo;
    this.eoiNoTitle = eoiNoTitle;
    this.fullName = fullName;
    this.fullNameTitle = fullNameTitle;
    this.relatedTo = relatedTo;
    this.relatedToTitle = relatedToTitle;
    this.relationship = relationship;
    this.relationshipTitle = relationshipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static FragmentBookingSummaryFamilyDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryFamilyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent only shapes the root's layout parameters, and attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_booking_summary_family_details, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryFamilyDetailsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. Example: if only relatedTo is absent,
      // the first five lookups succeed, and id is left at R.id.relatedTo when the break fires.
      id = R.id.clIndividual;
      ConstraintLayout clIndividual = ViewBindings.findChildViewById(rootView, id);
      if (clIndividual == null) {
        break missingId;
      }

      id = R.id.eoiNo;
      AnyTextView eoiNo = ViewBindings.findChildViewById(rootView, id);
      if (eoiNo == null) {
        break missingId;
      }

      id = R.id.eoiNoTitle;
      AnyTextView eoiNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (eoiNoTitle == null) {
        break missingId;
      }

      id = R.id.fullName;
      AnyTextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameTitle;
      AnyTextView fullNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTitle == null) {
        break missingId;
      }

      id = R.id.relatedTo;
      AnyTextView relatedTo = ViewBindings.findChildViewById(rootView, id);
      if (relatedTo == null) {
        break missingId;
      }

      id = R.id.relatedToTitle;
      AnyTextView relatedToTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedToTitle == null) {
        break missingId;
      }

      id = R.id.relationship;
      AnyTextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.relationshipTitle;
      AnyTextView relationshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws a
      // ClassCastException here.
      return new FragmentBookingSummaryFamilyDetailsBinding((LinearLayout) rootView, clIndividual,
          eoiNo, eoiNoTitle, fullName, fullNameTitle, relatedTo, relatedToTitle, relationship,
          relationshipTitle);
    }
    // Runs only after a break. The numeric id becomes its resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
