/*
 * Wraps the view_switch_yes_no layout, whose root is a LinearLayout, in an object that holds typed
 * references to its title text, PDF icon, radio group and three radio buttons. Callers get an
 * instance from either inflate overload, which inflates the layout and passes its root to bind, or
 * by calling bind on a view that is already inflated. bind looks up every child once, so later
 * access needs no searching. It throws if any child is absent, so a returned instance never holds
 * a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewSwitchYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowPdf;

  @NonNull
  public final RadioButton naRadioBtn;

  @NonNull
  public final RadioButton noRadioBtn;

  @NonNull
  public final RadioGroup radioYesNo;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final RadioButton yesRadioBtn;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ViewSwitchYesNoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowPdf,
      @NonNull RadioButton naRadioBtn, @NonNull RadioButton noRadioBtn,
      @NonNull RadioGroup radioYesNo, @NonNull AnyTextView tvTitle,
      @NonNull RadioButton yesRadioBtn) {
    this.rootView = rootView;
    this.ivShowPdf = ivShowPdf;
    this.naRadioBtn = naRadioBtn;
    this.noRadioBtn = noRadioBtn;
    this.radioYesNo = radioYesNo;
    this.tvTitle = tvTitle;
    this.yesRadioBtn = yesRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate with true returns the parent rather
    // than the layout's root, and bind needs the root. The parent is still used to build the
    // root's layout params. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_switch_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchYesNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivShowPdf;
      ImageView ivShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPdf == null) {
        break missingId;
      }

      id = R.id.naRadioBtn;
      // The radio buttons are searched for from rootView, not from inside radioYesNo, so the
      // lookup does not depend on where they sit in the tree.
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

      id = R.id.yesRadioBtn;
      RadioButton yesRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // after every child was found.
      return new ViewSwitchYesNoBinding((LinearLayout) rootView, ivShowPdf, naRadioBtn, noRadioBtn,
          radioYesNo, tvTitle, yesRadioBtn);
    }
    // Reached only through a break, with id holding the id that failed. For example, if tvTitle is
    // absent, the four earlier lookups pass and the message ends with that id's full resource
    // name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
