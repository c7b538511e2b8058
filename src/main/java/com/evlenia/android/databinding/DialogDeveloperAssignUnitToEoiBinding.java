/*
 * Gives typed access to the views of the dialog_developer_assign_unit_to_eoi layout: a proceed
 * button, a unit-number edit field, a close button, a payment-plan spinner, two linear layouts and
 * six text views. inflate creates the layout from the resource and passes its root to bind. bind
 * resolves each of the twelve children by ID in a set order and builds the binding only when all
 * are found. The result holds the ScrollView root plus final references that do not change
 * afterwards. A missing view ends in an exception that names it.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogDeveloperAssignUnitToEoiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view given to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final AnyEditTextView etUnitNo;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final LinearLayout llUnitNo;

  @NonNull
  public final LinearLayout llUnitNotFound;

  @NonNull
  public final Spinner spPaymentPlan;

  @NonNull
  public final AnyTextView tvBallotNo;

  @NonNull
  public final AnyTextView tvEOINo;

  @NonNull
  public final AnyTextView tvMessage;

  @NonNull
  public final AnyTextView tvPrice;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvUnitNotFound;

  /**
   * Private, so bind is the only way to create an instance. It receives only views that bind has
   * already confirmed are non-null.
   */
  private DialogDeveloperAssignUnitToEoiBinding(@NonNull ScrollView rootView,
      @NonNull Button btnProceed, @NonNull AnyEditTextView etUnitNo, @NonNull ImageButton ivCross,
      @NonNull LinearLayout llUnitNo, @NonNull LinearLayout llUnitNotFound,
      @NonNull Spinner spPaymentPlan, @NonNull AnyTextView tvBallotNo, @NonNull AnyTextView tvEOINo,
      @NonNull AnyTextView tvMessage, @NonNull AnyTextView tvPrice, @NonNull AnyTextView tvTitle,
      @NonNull AnyTextView tvUnitNotFound) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etUnitNo = etUnitNo;
    this.ivCross = ivCross;
    this.llUnitNo = llUnitNo;
    this.llUnitNotFound = llUnitNotFound;
    this.spPaymentPlan = spPaymentPlan;
    this.tvBallotNo = tvBallotNo;
    this.tvEOINo = tvEOINo;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnitNotFound = tvUnitNotFound;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperAssignUnitToEoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left for the caller to place, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperAssignUnitToEoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The false argument stops the inflater from
    // attaching the root, so that attachToParent alone decides it.
    View root = inflater.inflate(R.layout.dialog_developer_assign_unit_to_eoi, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperAssignUnitToEoiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // The views are checked in a fixed order. The first one absent stops the search, so a layout
      // missing both btnProceed and tvTitle reports only btnProceed.
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable expects. If a view with this ID
      // exists but is not an AnyEditTextView, this throws ClassCastException rather than yielding
      // null.
      id = R.id.etUnitNo;
      AnyEditTextView etUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (etUnitNo == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.llUnitNo;
      LinearLayout llUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (llUnitNo == null) {
        break missingId;
      }

      id = R.id.llUnitNotFound;
      LinearLayout llUnitNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llUnitNotFound == null) {
        break missingId;
      }

      id = R.id.spPaymentPlan;
      Spinner spPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentPlan == null) {
        break missingId;
      }

      id = R.id.tvBallotNo;
      AnyTextView tvBallotNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBallotNo == null) {
        break missingId;
      }

      id = R.id.tvEOINo;
      AnyTextView tvEOINo = ViewBindings.findChildViewById(rootView, id);
      if (tvEOINo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AnyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AnyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitNotFound;
      AnyTextView tvUnitNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNotFound == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws ClassCastException after all
      // twelve lookups have succeeded.
      return new DialogDeveloperAssignUnitToEoiBinding((ScrollView) rootView, btnProceed, etUnitNo,
          ivCross, llUnitNo, llUnitNotFound, spPaymentPlan, tvBallotNo, tvEOINo, tvMessage, tvPrice,
          tvTitle, tvUnitNotFound);
    }
    // id holds the ID of the lookup that failed. For example, if tvPrice is absent, the message
    // ends in the resource name of the form package:id/tvPrice, which identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
