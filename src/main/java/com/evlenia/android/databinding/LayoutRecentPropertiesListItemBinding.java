/*
 * Binds one item layout for recent properties. The `inflate` methods load
 * `R.layout.layout_recent_properties_list_item`, attach it to a parent only on request, and pass
 * the root to `bind`. `bind` looks up the image view and six `AnyTextView` children by id and
 * stores them, with the `LinearLayout` root, in final fields. Callers then use those fields and
 * `getRoot` instead of repeating id lookups. `bind` is the single point where the layout is
 * checked: it stops at the first absent child and throws a `NullPointerException` naming that
 * child's id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;
import com.wg.helperlibrary.views.AspectAwareImageView;

/**
 * Every field is set once in the private constructor, so an instance only ever comes from `bind`
 * and always holds non-null references to all seven children.
 */
public final class LayoutRecentPropertiesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectAwareImageView ivProperty;

  @NonNull
  public final AnyTextView tvAverage;

  @NonNull
  public final AnyTextView tvDistrict;

  @NonNull
  public final AnyTextView tvLocation;

  @NonNull
  public final AnyTextView tvPropertyName;

  @NonNull
  public final AnyTextView tvTenure;

  @NonNull
  public final AnyTextView tvUnitBalances;

  private LayoutRecentPropertiesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AspectAwareImageView ivProperty, @NonNull AnyTextView tvAverage,
      @NonNull AnyTextView tvDistrict, @NonNull AnyTextView tvLocation,
      @NonNull AnyTextView tvPropertyName, @NonNull AnyTextView tvTenure,
      @NonNull AnyTextView tvUnitBalances) {
    this.rootView = rootView;
    this.ivProperty = ivProperty;
    this.tvAverage = tvAverage;
    this.tvDistrict = tvDistrict;
    this.tvLocation = tvLocation;
    this.tvPropertyName = tvPropertyName;
    this.tvTenure = tvTenure;
    this.tvUnitBalances = tvUnitBalances;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentPropertiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentPropertiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked to. This way the parent only
    // supplies layout params, the returned view is the item root rather than the parent, and
    // `addView` below does any attaching.
    View root = inflater.inflate(R.layout.layout_recent_properties_list_item, parent, false);
    // A true flag with a null parent fails in `addView` with a `NullPointerException`, so a parent
    // must be passed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentPropertiesListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step stores its id before searching, so a break leaves `id` on the first missing view.
    // When several are absent, this order decides which one the error names; for example, with
    // both `tvAverage` and `tvTenure` gone, `tvAverage` is reported.
    missingId: {
      id = R.id.ivProperty;
      AspectAwareImageView ivProperty = ViewBindings.findChildViewById(rootView, id);
      if (ivProperty == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      AnyTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AnyTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AnyTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPropertyName;
      AnyTextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tvTenure;
      AnyTextView tvTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTenure == null) {
        break missingId;
      }

      id = R.id.tvUnitBalances;
      AnyTextView tvUnitBalances = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitBalances == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a `LinearLayout`; any other root type fails here
      // with a `ClassCastException` instead of the missing-view error.
      return new LayoutRecentPropertiesListItemBinding((LinearLayout) rootView, ivProperty,
          tvAverage, tvDistrict, tvLocation, tvPropertyName, tvTenure, tvUnitBalances);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
