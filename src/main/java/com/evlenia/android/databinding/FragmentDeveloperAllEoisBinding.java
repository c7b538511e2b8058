/*
 * Gives typed references to the views of the fragment_developer_all_eois layout. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves eleven child views by ID,
 * wraps the included search layout in its own binding, and passes everything to the private
 * constructor, so a binding exists only once every required view was found. The root LinearLayout
 * is kept privately for getRoot and is also published as lLContainer, so the two names refer to
 * one view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentDeveloperAllEoisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself into this field instead of
   * looking up a child, so changes made through lLContainer apply to the screen's root view.
   */
  @NonNull
  public final LinearLayout lLContainer;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioGroup rgRiskAssessment;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Binding for the included search layout. Its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutNotificationSearchBinding search;

  @NonNull
  public final Spinner spHouseHoldType;

  @NonNull
  public final Spinner spSpAgency;

  @NonNull
  public final Spinner spStatus;

  @NonNull
  public final AnyTextView tvTotal;

  private FragmentDeveloperAllEoisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLContainer, @NonNull RadioButton rbAll, @NonNull RadioButton rbHigh,
      @NonNull RadioButton rbLow, @NonNull RadioButton rbMedium,
      @NonNull RadioGroup rgRiskAssessment, @NonNull RecyclerView rvItems,
      @NonNull LayoutNotificationSearchBinding search, @NonNull Spinner spHouseHoldType,
      @NonNull Spinner spSpAgency, @NonNull Spinner spStatus, @NonNull AnyTextView tvTotal) {
    this.rootView = rootView;
    this.lLContainer = lLContainer;
    this.rbAll = rbAll;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbMedium = rbMedium;
    this.rgRiskAssessment = rgRiskAssessment;
    this.rvItems = rvItems;
    this.search = search;
    this.spHouseHoldType = spHouseHoldType;
    this.spSpAgency = spSpAgency;
    this.spStatus = spStatus;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperAllEoisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and turns attaching off, so the root's XML layout_ attributes are not
    // turned into LayoutParams until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperAllEoisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets matching LayoutParams. attachToRoot stays false so
    // that inflate returns the layout's own root, which is what bind needs; attaching, if asked
    // for, is done by addView below. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_developer_all_eois, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperAllEoisBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw. Because id
    // holds the last ID tried, the message names the first missing view. For example, if both
    // rbAll and rbLow are absent, the break at rbAll fires and only rbAll is reported.
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout lLContainer = (LinearLayout) rootView;

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbHigh;
      RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbHigh == null) {
        break missingId;
      }

      id = R.id.rbLow;
      RadioButton rbLow = ViewBindings.findChildViewById(rootView, id);
      if (rbLow == null) {
        break missingId;
      }

      id = R.id.rbMedium;
      RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
      if (rbMedium == null) {
        break missingId;
      }

      id = R.id.rgRiskAssessment;
      RadioGroup rgRiskAssessment = ViewBindings.findChildViewById(rootView, id);
      if (rgRiskAssessment == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // This is reached only after the search view is known to exist, and the nested bind works on
      // that subtree alone.
      LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

      id = R.id.spHouseHoldType;
      Spinner spHouseHoldType = ViewBindings.findChildViewById(rootView, id);
      if (spHouseHoldType == null) {
        break missingId;
      }

      id = R.id.spSpAgency;
      Spinner spSpAgency = ViewBindings.findChildViewById(rootView, id);
      if (spSpAgency == null) {
        break missingId;
      }

      id = R.id.spStatus;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AnyTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentDeveloperAllEoisBinding((LinearLayout) rootView, lLContainer, rbAll, rbHigh,
          rbLow, rbMedium, rgRiskAssessment, rvItems, binding_search, spHouseHoldType, spSpAgency,
          spStatus, tvTotal);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
