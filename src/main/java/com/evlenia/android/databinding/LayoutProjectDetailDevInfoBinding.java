/*
 * Binds the layout_project_detail_dev_info layout to typed fields under a LinearLayout root: two
 * GridView widgets, one LinearLayout and two AnyTextView labels. inflate builds the view tree and
 * delegates to bind. bind looks up each of the five ids in turn and constructs the binding only if
 * all are found. Otherwise it throws a NullPointerException naming the first id that is not found.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutProjectDetailDevInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridMainContractor;

  @NonNull
  public final GridView gridProjectArchitect;

  @NonNull
  public final LinearLayout llPropertyDevelopers;

  @NonNull
  public final AnyTextView tvMainContractor;

  @NonNull
  public final AnyTextView tvProjectArchitect;

  /**
   * The constructor is private and bind is its only caller, so each field refers to a view found
   * under the same root.
   */
  private LayoutProjectDetailDevInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridMainContractor, @NonNull GridView gridProjectArchitect,
      @NonNull LinearLayout llPropertyDevelopers, @NonNull AnyTextView tvMainContractor,
      @NonNull AnyTextView tvProjectArchitect) {
    this.rootView = rootView;
    this.gridMainContractor = gridMainContractor;
    this.gridProjectArchitect = gridProjectArchitect;
    this.llPropertyDevelopers = llPropertyDevelopers;
    this.tvMainContractor = tvMainContractor;
    this.tvProjectArchitect = tvProjectArchitect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not applied, and
   * the caller attaches getRoot itself.
   */
  @NonNull
  public static LayoutProjectDetailDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards with addView, so the inflater
   * returns the layout's own root rather than parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutProjectDetailDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_project_detail_dev_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If gridProjectArchitect is absent, the first lookup succeeds and the second breaks out with id
   * holding R.id.gridProjectArchitect. The last three lookups never run.
   */
  @NonNull
  public static LayoutProjectDetailDevInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gridMainContractor;
      GridView gridMainContractor = ViewBindings.findChildViewById(rootView, id);
      if (gridMainContractor == null) {
        break missingId;
      }

      id = R.id.gridProjectArchitect;
      GridView gridProjectArchitect = ViewBindings.findChildViewById(rootView, id);
      if (gridProjectArchitect == null) {
        break missingId;
      }

      id = R.id.llPropertyDevelopers;
      LinearLayout llPropertyDevelopers = ViewBindings.findChildViewById(rootView, id);
      if (llPropertyDevelopers == null) {
        break missingId;
      }

      id = R.id.tvMainContractor;
      AnyTextView tvMainContractor = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContractor == null) {
        break missingId;
      }

      id = R.id.tvProjectArchitect;
      AnyTextView tvProjectArchitect = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectArchitect == null) {
        break missingId;
      }

      // This is reached only when all five views were found. The root must be a LinearLayout for
      // the cast to succeed.
      return new LayoutProjectDetailDevInfoBinding((LinearLayout) rootView, gridMainContractor,
          gridProjectArchitect, llPropertyDevelopers, tvMainContractor, tvProjectArchitect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
