/*
 * Binds the views of a yes/no question row: a LinearLayout root with a skip checkbox, a PDF icon,
 * a RadioGroup, three radio buttons and title and total text views. inflate builds the layout and
 * defers to bind, which resolves the eight looked-up children by id and throws on the first
 * missing one. The buttons and the group are found independently, so bind does not check that the
 * buttons sit inside radioYesNo.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewSelectionsSwitchYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSkipSelection;

  @NonNull
  public final ImageView ivShowPdf;

  /**
   * Same object as the root, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RadioButton naRadioBtn;

  @NonNull
  public final RadioButton noRadioBtn;

  /**
   * Looked up separately from the three buttons, so the binding holds no link between them.
   */
  @NonNull
  public final RadioGroup radioYesNo;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyTextView tvTotal;

  /**
   * Fields and lookups run in name order, which places yesRadioBtn last, after naRadioBtn and
   * noRadioBtn.
   */
  @NonNull
  public final RadioButton yesRadioBtn;

  private ViewSelectionsSwitchYesNoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSkipSelection, @NonNull ImageView ivShowPdf,
      @NonNull LinearLayout llMainLayout, @NonNull RadioButton naRadioBtn,
      @NonNull RadioButton noRadioBtn, @NonNull RadioGroup radioYesNo, @NonNull AnyTextView tvTitle,
      @NonNull AnyTextView tvTotal, @NonNull RadioButton yesRadioBtn) {
    this.rootView = rootView;
    this.cbSkipSelection = cbSkipSelection;
    this.ivShowPdf = ivShowPdf;
    this.llMainLayout = llMainLayout;
    this.naRadioBtn = naRadioBtn;
    this.noRadioBtn = noRadioBtn;
    this.radioYesNo = radioYesNo;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.yesRadioBtn = yesRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectionsSwitchYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionsSwitchYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_selections_switch_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root carrying these ids can be bound, provided it is a LinearLayout; the cast for
   * llMainLayout runs after the first two lookups.
   */
  @NonNull
  public static ViewSelectionsSwitchYesNoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cbSkipSelection;
      AppCompatCheckBox cbSkipSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSkipSelection == null) {
        break missingId;
      }

      id = R.id.ivShowPdf;
      ImageView ivShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPdf == null) {
        break missingId;
      }

      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.naRadioBtn;
      // A wrong widget type at any of the three button ids slips past the null check and fails the
      // implicit cast with ClassCastException.
      RadioButton naRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (naRadioBtn == null) {
        break missingId;
      }

      id = R.id.noRadioBtn;
      RadioButton noRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (noRadioBtn == null) {
        break missingId;
      }

      id = R.id.radioYesNo;
      RadioGroup radioYesNo = ViewBindings.findChildViewById(rootView, id);
      if (radioYesNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AnyTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.yesRadioBtn;
      RadioButton yesRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioBtn == null) {
        break missingId;
      }

      return new ViewSelectionsSwitchYesNoBinding((LinearLayout) rootView, cbSkipSelection,
          ivShowPdf, llMainLayout, naRadioBtn, noRadioBtn, radioYesNo, tvTitle, tvTotal,
          yesRadioBtn);
    }
    // With yesRadioBtn the only missing child, all seven earlier lookups pass and the message ends
    // in id/yesRadioBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
