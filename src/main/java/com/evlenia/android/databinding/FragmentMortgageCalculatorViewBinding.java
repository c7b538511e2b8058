/*
 * Binds the fragment_mortgage_calculator_view layout, whose root is a ScrollView, to ten typed
 * children: two AnyEditTextView inputs, two SeekBars and six AnyTextViews. Both inflate overloads
 * create the tree and route it through bind, the one place that finds the children. bind checks
 * them one at a time in a fixed order and constructs the binding only when every one is present.
 * Fields are final and set once, so the binding never changes which views it points to. Reading
 * inputs and writing results is left to the callers that hold the binding.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentMortgageCalculatorViewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ScrollView; getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AnyEditTextView etvDownpayment;

  @NonNull
  public final AnyEditTextView etvPrice;

  @NonNull
  public final SeekBar sPercentage;

  @NonNull
  public final SeekBar sYears;

  @NonNull
  public final AnyTextView tvCalculatedAmount;

  @NonNull
  public final AnyTextView tvLoanAmount;

  @NonNull
  public final AnyTextView tvPercentage;

  @NonNull
  public final AnyTextView tvStartingInterest;

  @NonNull
  public final AnyTextView tvStartingPrinciple;

  @NonNull
  public final AnyTextView tvYears;

  /**
   * Private, so a binding only exists after bind has found all ten views; the arguments are stored
   * without checks.
   */
  private FragmentMortgageCalculatorViewBinding(@NonNull ScrollView rootView,
      @NonNull AnyEditTextView etvDownpayment, @NonNull AnyEditTextView etvPrice,
      @NonNull SeekBar sPercentage, @NonNull SeekBar sYears,
      @NonNull AnyTextView tvCalculatedAmount, @NonNull AnyTextView tvLoanAmount,
      @NonNull AnyTextView tvPercentage, @NonNull AnyTextView tvStartingInterest,
      @NonNull AnyTextView tvStartingPrinciple, @NonNull AnyTextView tvYears) {
    this.rootView = rootView;
    this.etvDownpayment = etvDownpayment;
    this.etvPrice = etvPrice;
    this.sPercentage = sPercentage;
    this.sYears = sYears;
    this.tvCalculatedAmount = tvCalculatedAmount;
    this.tvLoanAmount = tvLoanAmount;
    this.tvPercentage = tvPercentage;
    this.tvStartingInterest = tvStartingInterest;
    this.tvStartingPrinciple = tvStartingPrinciple;
    this.tvYears = tvYears;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so root layout_ attributes
   * are dropped.
   */
  @NonNull
  public static FragmentMortgageCalculatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMortgageCalculatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the parent only supplies layout params; attaching happens in the next
    // step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mortgage_calculator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView, or the cast before construction throws ClassCastException after
   * all lookups have already passed.
   */
  @NonNull
  public static FragmentMortgageCalculatorViewBinding bind(@NonNull View rootView) {
    // Each lookup sets the ID first, so a missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups start with the two inputs and end with tvYears. Only the first missing view in
      // this order is reported, even if several are absent.
      id = R.id.etvDownpayment;
      AnyEditTextView etvDownpayment = ViewBindings.findChildViewById(rootView, id);
      if (etvDownpayment == null) {
        break missingId;
      }

      id = R.id.etvPrice;
      AnyEditTextView etvPrice = ViewBindings.findChildViewById(rootView, id);
      if (etvPrice == null) {
        break missingId;
      }

      id = R.id.sPercentage;
      SeekBar sPercentage = ViewBindings.findChildViewById(rootView, id);
      if (sPercentage == null) {
        break missingId;
      }

      id = R.id.sYears;
      SeekBar sYears = ViewBindings.findChildViewById(rootView, id);
      if (sYears == null) {
        break missingId;
      }

      id = R.id.tvCalculatedAmount;
      AnyTextView tvCalculatedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculatedAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      AnyTextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AnyTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvStartingInterest;
      AnyTextView tvStartingInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingInterest == null) {
        break missingId;
      }

      id = R.id.tvStartingPrinciple;
      AnyTextView tvStartingPrinciple = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingPrinciple == null) {
        break missingId;
      }

      id = R.id.tvYears;
      AnyTextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result broke out of the block before this
      // line.
      return new FragmentMortgageCalculatorViewBinding((ScrollView) rootView, etvDownpayment,
          etvPrice, sPercentage, sYears, tvCalculatedAmount, tvLoanAmount, tvPercentage,
          tvStartingInterest, tvStartingPrinciple, tvYears);
    }
    // Reached only by a break. If, for example, sYears is the first view missing, id is
    // R.id.sYears and the message ends with its resource name in the form package:id/sYears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
