/*
 * Inflates the additional-info item layout, rooted at a LinearLayout, and exposes six of its child
 * views as final typed fields. inflate passes the inflated root to bind. bind finds each id in
 * turn and either builds the binding through the private constructor or throws, naming the first
 * id it could not find.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;

public final class LayoutAdditionalInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner sGender;

  @NonNull
  public final Spinner sMartialStatus;

  /**
   * Typed as SearchableSpinner, so the view under this id must be that class or a subclass, not a
   * plain Spinner.
   */
  @NonNull
  public final SearchableSpinner sNationality;

  @NonNull
  public final AnyEditTextView tvNircPassport;

  @NonNull
  public final AnyEditTextView tvOccupation;

  @NonNull
  public final AnyEditTextView tvPropertiesOwned;

  /**
   * Only bind calls this constructor, after all six lookups succeed.
   */
  private LayoutAdditionalInfoItemBinding(@NonNull LinearLayout rootView, @NonNull Spinner sGender,
      @NonNull Spinner sMartialStatus, @NonNull SearchableSpinner sNationality,
      @NonNull AnyEditTextView tvNircPassport, @NonNull AnyEditTextView tvOccupation,
      @NonNull AnyEditTextView tvPropertiesOwned) {
    this.rootView = rootView;
    this.sGender = sGender;
    this.sMartialStatus = sMartialStatus;
    this.sNationality = sNationality;
    this.tvNircPassport = tvNircPassport;
    this.tvOccupation = tvOccupation;
    this.tvPropertiesOwned = tvPropertiesOwned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the layout params on its XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching, when asked, is done
    // by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_additional_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalInfoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break from any check jumps over the return to the throw, leaving id set to the lookup that
    // failed. For example, a missing sMartialStatus stops the block at its second check.
    missingId: {
      id = R.id.sGender;
      Spinner sGender = ViewBindings.findChildViewById(rootView, id);
      if (sGender == null) {
        break missingId;
      }

      id = R.id.sMartialStatus;
      Spinner sMartialStatus = ViewBindings.findChildViewById(rootView, id);
      if (sMartialStatus == null) {
        break missingId;
      }

      id = R.id.sNationality;
      SearchableSpinner sNationality = ViewBindings.findChildViewById(rootView, id);
      if (sNationality == null) {
        break missingId;
      }

      id = R.id.tvNircPassport;
      AnyEditTextView tvNircPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvNircPassport == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      AnyEditTextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tvPropertiesOwned;
      AnyEditTextView tvPropertiesOwned = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertiesOwned == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root throws
      // ClassCastException here even though every child was found.
      return new LayoutAdditionalInfoItemBinding((LinearLayout) rootView, sGender, sMartialStatus,
          sNationality, tvNircPassport, tvOccupation, tvPropertiesOwned);
    }
    // The thrown message carries the full resource name of that id, built by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
