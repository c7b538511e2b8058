/*
 * Resolves the layout_bedroom_dark_circles layout into final typed fields: a RelativeLayout root
 * with one LinearLayout child and three AnyTextView children. Construction goes only through bind,
 * reached either directly with an inflated root or from the inflate overloads. A binding therefore
 * exists only when all four ids were found under the root. A missing id ends bind with a
 * NullPointerException carrying that id's resource name.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBedroomDarkCirclesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBedroomCircleMain;

  @NonNull
  public final AnyTextView tvFloorTypes;

  @NonNull
  public final AnyTextView tvSelectType;

  @NonNull
  public final AnyTextView tvUnitUpdateAt;

  private LayoutBedroomDarkCirclesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBedroomCircleMain, @NonNull AnyTextView tvFloorTypes,
      @NonNull AnyTextView tvSelectType, @NonNull AnyTextView tvUnitUpdateAt) {
    this.rootView = rootView;
    this.llBedroomCircleMain = llBedroomCircleMain;
    this.tvFloorTypes = tvFloorTypes;
    this.tvSelectType = tvSelectType;
    this.tvUnitUpdateAt = tvUnitUpdateAt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBedroomDarkCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no LayoutParams
    // from its XML; the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBedroomDarkCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens through addView, which
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.layout_bedroom_dark_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBedroomDarkCirclesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The four lookups run in declaration order and stop at the first miss. For example, a root
    // lacking both tvSelectType and tvUnitUpdateAt reports only tvSelectType, because id is never
    // advanced past it.
    missingId: {
      id = R.id.llBedroomCircleMain;
      LinearLayout llBedroomCircleMain = ViewBindings.findChildViewById(rootView, id);
      if (llBedroomCircleMain == null) {
        break missingId;
      }

      id = R.id.tvFloorTypes;
      AnyTextView tvFloorTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorTypes == null) {
        break missingId;
      }

      id = R.id.tvSelectType;
      AnyTextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tvUnitUpdateAt;
      AnyTextView tvUnitUpdateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitUpdateAt == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new LayoutBedroomDarkCirclesBinding((RelativeLayout) rootView, llBedroomCircleMain,
          tvFloorTypes, tvSelectType, tvUnitUpdateAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
