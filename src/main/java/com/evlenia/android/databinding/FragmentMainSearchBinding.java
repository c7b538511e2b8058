/*
 * Binds the fragment_main_search layout to typed fields: one AnyTextView and ten Spinners under a
 * RelativeLayout root. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up each child by ID in a fixed order and builds the binding only when all eleven are
 * found. The fields are final and set once in the private constructor, so a binding keeps pointing
 * at the views of the one tree it was built from. Callers reach the views through the public
 * fields and the root through getRoot.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentMainSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnyTextView smartSearchBtn;

  @NonNull
  public final Spinner spHighPrice;

  @NonNull
  public final Spinner spLocation;

  @NonNull
  public final Spinner spLowPrice;

  @NonNull
  public final Spinner spMaxBathrooms;

  @NonNull
  public final Spinner spMaxBedrooms;

  @NonNull
  public final Spinner spMaxSize;

  @NonNull
  public final Spinner spMinBathrooms;

  @NonNull
  public final Spinner spMinBedrooms;

  @NonNull
  public final Spinner spMinSize;

  @NonNull
  public final Spinner spSearchByType;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private FragmentMainSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AnyTextView smartSearchBtn, @NonNull Spinner spHighPrice,
      @NonNull Spinner spLocation, @NonNull Spinner spLowPrice, @NonNull Spinner spMaxBathrooms,
      @NonNull Spinner spMaxBedrooms, @NonNull Spinner spMaxSize, @NonNull Spinner spMinBathrooms,
      @NonNull Spinner spMinBedrooms, @NonNull Spinner spMinSize, @NonNull Spinner spSearchByType) {
    this.rootView = rootView;
    this.smartSearchBtn = smartSearchBtn;
    this.spHighPrice = spHighPrice;
    this.spLocation = spLocation;
    this.spLowPrice = spLowPrice;
    this.spMaxBathrooms = spMaxBathrooms;
    this.spMaxBedrooms = spMaxBedrooms;
    this.spMaxSize = spMaxSize;
    this.spMinBathrooms = spMinBathrooms;
    this.spMinBedrooms = spMinBedrooms;
    this.spMinSize = spMinSize;
    this.spSearchByType = spSearchByType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the root's layout_ attributes and the caller must
   * add the returned root to a container itself.
   */
  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the view afterwards, so the parent only supplies layout
    // params here. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated. The root must be a RelativeLayout, because the cast
   * before construction throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentMainSearchBinding bind(@NonNull View rootView) {
    // Each lookup sets the ID first, so a missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.smartSearchBtn;
      AnyTextView smartSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (smartSearchBtn == null) {
        break missingId;
      }

      id = R.id.spHighPrice;
      Spinner spHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (spHighPrice == null) {
        break missingId;
      }

      id = R.id.spLocation;
      Spinner spLocation = ViewBindings.findChildViewById(rootView, id);
      if (spLocation == null) {
        break missingId;
      }

      id = R.id.spLowPrice;
      Spinner spLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (spLowPrice == null) {
        break missingId;
      }

      id = R.id.spMaxBathrooms;
      Spinner spMaxBathrooms = ViewBindings.findChildViewById(rootView, id);
      if (spMaxBathrooms == null) {
        break missingId;
      }

      id = R.id.spMaxBedrooms;
      Spinner spMaxBedrooms = ViewBindings.findChildViewById(rootView, id);
      if (spMaxBedrooms == null) {
        break missingId;
      }

      id = R.id.spMaxSize;
      Spinner spMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (spMaxSize == null) {
        break missingId;
      }

      id = R.id.spMinBathrooms;
      Spinner spMinBathrooms = ViewBindings.findChildViewById(rootView, id);
      if (spMinBathrooms == null) {
        break missingId;
      }

      id = R.id.spMinBedrooms;
      Spinner spMinBedrooms = ViewBindings.findChildViewById(rootView, id);
      if (spMinBedrooms == null) {
        break missingId;
      }

      id = R.id.spMinSize;
      Spinner spMinSize = ViewBindings.findChildViewById(rootView, id);
      if (spMinSize == null) {
        break missingId;
      }

      id = R.id.spSearchByType;
      Spinner spSearchByType = ViewBindings.findChildViewById(rootView, id);
      if (spSearchByType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, which keeps the @NonNull promise
      // on every public field.
      return new FragmentMainSearchBinding((RelativeLayout) rootView, smartSearchBtn, spHighPrice,
          spLocation, spLowPrice, spMaxBathrooms, spMaxBedrooms, spMaxSize, spMinBathrooms,
          spMinBedrooms, spMinSize, spSearchByType);
    }
    // Reached only through a break, with id holding the first ID that was not found. For example,
    // if spLocation is missing, the message ends with a name of the form package:id/spLocation,
    // and spLowPrice and every later view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
