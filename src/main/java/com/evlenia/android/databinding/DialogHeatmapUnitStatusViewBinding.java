/*
 * Binds the three text views of the dialog_heatmap_unit_status_view layout to final fields of one
 * object. inflate creates the tree and delegates to bind, and bind also accepts a tree inflated
 * elsewhere, provided its root is a LinearLayout containing all three ids.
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

public final class DialogHeatmapUnitStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvTotalEOIS;

  @NonNull
  public final AnyTextView tvUnitNo;

  /**
   * Only bind calls this, after checking each view, so no field is ever null.
   */
  private DialogHeatmapUnitStatusViewBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvAgencyName, @NonNull AnyTextView tvTotalEOIS,
      @NonNull AnyTextView tvUnitNo) {
    this.rootView = rootView;
    this.tvAgencyName = tvAgencyName;
    this.tvTotalEOIS = tvTotalEOIS;
    this.tvUnitNo = tvUnitNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeatmapUnitStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeatmapUnitStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_heatmap_unit_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only inside this root, so the result is the same whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogHeatmapUnitStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Control reaches the throw only through break; the three lookups run in field order, and
    // whichever fails first leaves its id in id.
    missingId: {
      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvTotalEOIS;
      AnyTextView tvTotalEOIS = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEOIS == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      return new DialogHeatmapUnitStatusViewBinding((LinearLayout) rootView, tvAgencyName,
          tvTotalEOIS, tvUnitNo);
    }
    // getResourceName turns the int id into a readable package:id/name string so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
