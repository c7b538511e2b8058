/*
 * Holds typed references to the views of the fragment_booking_summary_eoi_details_edit_dialog
 * layout, so callers can reach them without doing their own lookups. Either inflate method builds
 * the view tree from the layout and passes its root to bind. bind looks up each required child by
 * id in a fixed order and builds the holder only when all nineteen are found. The first id that
 * finds nothing is turned into its resource name for the thrown exception. The instance keeps no
 * state beyond these final references, which the private constructor sets once.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSummaryEoiDetailsEditDialogBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It stays private and is exposed through getRoot, so callers of
   * the ViewBinding contract get the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once construction succeeds, because bind refuses to build
   * the holder if any lookup returns null.
   */
  @NonNull
  public final AnyEditTextView alias;

  @NonNull
  public final AnyTextView aliasTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clIndividual;

  @NonNull
  public final AnyTextView ethnicGroupTitle;

  @NonNull
  public final Spinner houseHoldTypeByBuyerSp;

  @NonNull
  public final AnyTextView houseHoldTypeByBuyerTitle;

  @NonNull
  public final Spinner houseHoldTypeSp;

  @NonNull
  public final AnyTextView houseHoldTypeTitle;

  @NonNull
  public final LinearLayout llEditButtons;

  @NonNull
  public final LinearLayout llEthnicGroup;

  @NonNull
  public final LinearLayout llHouseHoldType;

  @NonNull
  public final LinearLayout llHouseHoldTypeByBuyer;

  @NonNull
  public final LinearLayout llRace;

  @NonNull
  public final LinearLayout llraceOther;

  @NonNull
  public final AnyEditTextView raceEditText;

  @NonNull
  public final Spinner raceSp;

  @NonNull
  public final AnyTextView raceTVOther;

  /**
   * Private, so bind is the only way to get an instance. The constructor stores the references as
   * given and does no checks of its own.
   */
  private FragmentBookingSummaryEoiDetailsEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AnyEditTextView alias, @NonNull AnyTextView aliasTitle, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ConstraintLayout clIndividual,
      @NonNull AnyTextView ethnicGroupTitle, @NonNull Spinner houseHoldTypeByBuyerSp,
      @NonNull AnyTextView houseHoldTypeByBuyerTitle, @NonNull Spinner houseHoldTypeSp,
      @NonNull AnyTextView houseHoldTypeTitle, @NonNull LinearLayout llEditButtons,
      @NonNull LinearLayout llEthnicGroup, @NonNull LinearLayout llHouseHoldType,
      @NonNull LinearLayout llHouseHoldTypeByBuyer, @NonNull LinearLayout llRace,
      @NonNull LinearLayout llraceOther, @NonNull AnyEditTextView raceEditText,
      @NonNull Spinner raceSp, @NonNull AnyTextView raceTVOther) {
    this.rootView = rootView;
    this.alias = alias;
    this.aliasTitle = aliasTitle;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clIndividual = clIndividual;
    this.ethnicGroupTitle = ethnicGroupTitle;
    this.houseHoldTypeByBuyerSp = houseHoldTypeByBuyerSp;
    this.houseHoldTypeByBuyerTitle = houseHoldTypeByBuyerTitle;
    this.houseHoldTypeSp = houseHoldTypeSp;
    this.houseHoldTypeTitle = houseHoldTypeTitle;
    this.llEditButtons = llEditButtons;
    this.llEthnicGroup = llEthnicGroup;
    this.llHouseHoldType = llHouseHoldType;
    this.llHouseHoldTypeByBuyer = llHouseHoldTypeByBuyer;
    this.llRace = llRace;
    this.llraceOther = llraceOther;
    this.raceEditText = raceEditText;
    this.raceSp = raceSp;
    this.raceTVOther = raceTVOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentBookingSummaryEoiDetailsEditDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryEoiDetailsEditDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent only supplies the root's layout
    // parameters, and the explicit addView below does the attaching. This keeps root as the
    // layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.fragment_booking_summary_eoi_details_edit_dialog, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent set to true needs a non-null parent, since addView is called
      // on it directly.
      parent.addView(root);
    }
    // Can throw when the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryEoiDetailsEditDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so its value at a break is the id that failed.
      // Example: if alias, aliasTitle and btnCancel are found but btnSave is not, id holds
      // R.id.btnSave when the block exits.
      id = R.id.alias;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches, which is what each null test relies on.
      AnyEditTextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.aliasTitle;
      AnyTextView aliasTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliasTitle == null) {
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

      id = R.id.clIndividual;
      ConstraintLayout clIndividual = ViewBindings.findChildViewById(rootView, id);
      if (clIndividual == null) {
        break missingId;
      }

      id = R.id.ethnicGroupTitle;
      AnyTextView ethnicGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (ethnicGroupTitle == null) {
        break missingId;
      }

      id = R.id.houseHoldTypeByBuyerSp;
      Spinner houseHoldTypeByBuyerSp = ViewBindings.findChildViewById(rootView, id);
      if (houseHoldTypeByBuyerSp == null) {
        break missingId;
      }

      id = R.id.houseHoldTypeByBuyerTitle;
      AnyTextView houseHoldTypeByBuyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseHoldTypeByBuyerTitle == null) {
        break missingId;
      }

      id = R.id.houseHoldTypeSp;
      Spinner houseHoldTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (houseHoldTypeSp == null) {
        break missingId;
      }

      id = R.id.houseHoldTypeTitle;
      AnyTextView houseHoldTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseHoldTypeTitle == null) {
        break missingId;
      }

      id = R.id.llEditButtons;
      LinearLayout llEditButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEditButtons == null) {
        break missingId;
      }

      id = R.id.llEthnicGroup;
      LinearLayout llEthnicGroup = ViewBindings.findChildViewById(rootView, id);
      if (llEthnicGroup == null) {
        break missingId;
      }

      id = R.id.llHouseHoldType;
      LinearLayout llHouseHoldType = ViewBindings.findChildViewById(rootView, id);
      if (llHouseHoldType == null) {
        break missingId;
      }

      id = R.id.llHouseHoldTypeByBuyer;
      LinearLayout llHouseHoldTypeByBuyer = ViewBindings.findChildViewById(rootView, id);
      if (llHouseHoldTypeByBuyer == null) {
        break missingId;
      }

      id = R.id.llRace;
      LinearLayout llRace = ViewBindings.findChildViewById(rootView, id);
      if (llRace == null) {
        break missingId;
      }

      id = R.id.llraceOther;
      LinearLayout llraceOther = ViewBindings.findChildViewById(rootView, id);
      if (llraceOther == null) {
        break missingId;
      }

      id = R.id.raceEditText;
      AnyEditTextView raceEditText = ViewBindings.findChildViewById(rootView, id);
      if (raceEditText == null) {
        break missingId;
      }

      id = R.id.raceSp;
      Spinner raceSp = ViewBindings.findChildViewById(rootView, id);
      if (raceSp == null) {
        break missingId;
      }

      id = R.id.raceTVOther;
      AnyTextView raceTVOther = ViewBindings.findChildViewById(rootView, id);
      if (raceTVOther == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast assumes the root is a
      // LinearLayout; any other root type fails here with a ClassCastException instead of the
      // missing-view message.
      return new FragmentBookingSummaryEoiDetailsEditDialogBinding((LinearLayout) rootView, alias,
          aliasTitle, btnCancel, btnSave, clIndividual, ethnicGroupTitle, houseHoldTypeByBuyerSp,
          houseHoldTypeByBuyerTitle, houseHoldTypeSp, houseHoldTypeTitle, llEditButtons,
          llEthnicGroup, llHouseHoldType, llHouseHoldTypeByBuyer, llRace, llraceOther, raceEditText,
          raceSp, raceTVOther);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" name so the message is readable, for example one ending in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported even when several views are absent. Later absent views show up only
    // on a subsequent bind, after the earlier one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
