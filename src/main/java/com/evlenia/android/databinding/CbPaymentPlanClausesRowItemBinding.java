/*
 * Gives typed access to one cb_payment_plan_clauses_row_item row: an AnyEditTextView and five
 * AnyTextViews under a LinearLayout root. Both inflate overloads create the view tree and pass its
 * root to bind. bind finds every required child by ID and only then calls the private constructor,
 * so a binding never exists with a child missing.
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
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class CbPaymentPlanClausesRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyEditTextView etPercentage;

  @NonNull
  public final AnyTextView tvClause;

  @NonNull
  public final AnyTextView tvPaymentType;

  @NonNull
  public final AnyTextView tvRules;

  @NonNull
  public final AnyTextView tvSerial;

  @NonNull
  public final AnyTextView tvValue;

  private CbPaymentPlanClausesRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyEditTextView etPercentage, @NonNull AnyTextView tvClause,
      @NonNull AnyTextView tvPaymentType, @NonNull AnyTextView tvRules,
      @NonNull AnyTextView tvSerial, @NonNull AnyTextView tvValue) {
    this.rootView = rootView;
    this.etPercentage = etPercentage;
    this.tvClause = tvClause;
    this.tvPaymentType = tvPaymentType;
    this.tvRules = tvRules;
    this.tvSerial = tvSerial;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbPaymentPlanClausesRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbPaymentPlanClausesRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make LayoutInflater return the parent instead of
    // the row root; passing parent still lets the row's layout parameters be built for it.
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.cb_payment_plan_clauses_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbPaymentPlanClausesRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view that was not
    // found; if tvRules were absent, tvSerial and tvValue would never be searched and the error
    // would name tvRules.
    missingId: {
      id = R.id.etPercentage;
      AnyEditTextView etPercentage = ViewBindings.findChildViewById(rootView, id);
      if (etPercentage == null) {
        break missingId;
      }

      id = R.id.tvClause;
      AnyTextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      AnyTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvRules;
      AnyTextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      AnyTextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AnyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the inflated root itself to
      // be a LinearLayout.
      return new CbPaymentPlanClausesRowItemBinding((LinearLayout) rootView, etPercentage, tvClause,
          tvPaymentType, tvRules, tvSerial, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
