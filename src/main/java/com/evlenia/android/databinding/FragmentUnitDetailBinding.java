/*
 * Wraps the fragment_unit_detail layout so callers reach its ScrollView root and nine child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree, adds it to a parent only when asked, then hands the root to bind. bind resolves every
 * child id in turn and calls the private constructor only after all of them are found. A binding
 * therefore never holds a null field; a layout lacking any of these ids fails inside bind with a
 * NullPointerException naming that id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.search.views.unit.UnitCardItem;
import com.evlenia.android.features.search.views.unit.UnitDetailCircleButtonsView;
import com.evlenia.android.features.search.views.unit.UnitDetailDownloadItem;
import com.evlenia.android.features.search.views.unit.UnitDetailGridView;
import com.evlenia.android.features.search.views.unit.UnitDetailTextItem;

public final class FragmentUnitDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lLContainer;

  @NonNull
  public final UnitCardItem llCardItem;

  @NonNull
  public final UnitDetailTextItem llDetailTextItem;

  @NonNull
  public final UnitDetailDownloadItem lldownloadItem;

  @NonNull
  public final UnitDetailGridView viewAppliances;

  @NonNull
  public final UnitDetailGridView viewFeature;

  @NonNull
  public final UnitDetailGridView viewSpecialSpaces;

  @NonNull
  public final UnitDetailGridView viewSpecifications;

  @NonNull
  public final UnitDetailCircleButtonsView viewUnitDetailCircleButtonsView;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null.
   */
  private FragmentUnitDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lLContainer,
      @NonNull UnitCardItem llCardItem, @NonNull UnitDetailTextItem llDetailTextItem,
      @NonNull UnitDetailDownloadItem lldownloadItem, @NonNull UnitDetailGridView viewAppliances,
      @NonNull UnitDetailGridView viewFeature, @NonNull UnitDetailGridView viewSpecialSpaces,
      @NonNull UnitDetailGridView viewSpecifications,
      @NonNull UnitDetailCircleButtonsView viewUnitDetailCircleButtonsView) {
    this.rootView = rootView;
    this.lLContainer = lLContainer;
    this.llCardItem = llCardItem;
    this.llDetailTextItem = llDetailTextItem;
    this.lldownloadItem = lldownloadItem;
    this.viewAppliances = viewAppliances;
    this.viewFeature = viewFeature;
    this.viewSpecialSpaces = viewSpecialSpaces;
    this.viewSpecifications = viewSpecifications;
    this.viewUnitDetailCircleButtonsView = viewUnitDetailCircleButtonsView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here so that inflate returns the layout's own root rather
    // than the parent. A given parent only supplies layout params, and attaching happens through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_unit_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.lLContainer;
      LinearLayout lLContainer = ViewBindings.findChildViewById(rootView, id);
      if (lLContainer == null) {
        break missingId;
      }

      id = R.id.llCardItem;
      UnitCardItem llCardItem = ViewBindings.findChildViewById(rootView, id);
      if (llCardItem == null) {
        break missingId;
      }

      id = R.id.llDetailTextItem;
      UnitDetailTextItem llDetailTextItem = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTextItem == null) {
        break missingId;
      }

      id = R.id.lldownloadItem;
      UnitDetailDownloadItem lldownloadItem = ViewBindings.findChildViewById(rootView, id);
      if (lldownloadItem == null) {
        break missingId;
      }

      id = R.id.viewAppliances;
      UnitDetailGridView viewAppliances = ViewBindings.findChildViewById(rootView, id);
      if (viewAppliances == null) {
        break missingId;
      }

      id = R.id.viewFeature;
      UnitDetailGridView viewFeature = ViewBindings.findChildViewById(rootView, id);
      if (viewFeature == null) {
        break missingId;
      }

      id = R.id.viewSpecialSpaces;
      UnitDetailGridView viewSpecialSpaces = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecialSpaces == null) {
        break missingId;
      }

      id = R.id.viewSpecifications;
      UnitDetailGridView viewSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecifications == null) {
        break missingId;
      }

      id = R.id.viewUnitDetailCircleButtonsView;
      UnitDetailCircleButtonsView viewUnitDetailCircleButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (viewUnitDetailCircleButtonsView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new FragmentUnitDetailBinding((ScrollView) rootView, lLContainer, llCardItem,
          llDetailTextItem, lldownloadItem, viewAppliances, viewFeature, viewSpecialSpaces,
          viewSpecifications, viewUnitDetailCircleButtonsView);
    }
    // id still holds the last id assigned before the break. For example, if lLContainer is found
    // but llCardItem is absent, id is R.id.llCardItem, and getResourceName turns it into a
    // package:type/entry name ending in id/llCardItem for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
