/*
 * Holds references to a scan row's download icon, status icon and name text, beneath a
 * ConstraintLayout root. Inflation goes through bind, which resolves the three children in the
 * order ivDownload, ivStatus, tvName. It builds the binding only when all three exist, and
 * otherwise throws naming the first one missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DeveloperAllEoisAmmlScansRowItemBinding implements ViewBinding {
  /**
   * Not searched for by id; bind casts the view it receives and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AnyTextView tvName;

  private DeveloperAllEoisAmmlScansRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivStatus, @NonNull AnyTextView tvName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperAllEoisAmmlScansRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DeveloperAllEoisAmmlScansRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.developer_all_eois_amml_scans_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only after all three children are found, so a wrong root type surfaces as
   * ClassCastException only when the lookups succeed. If ivDownload is present but ivStatus is
   * not, the message names ivStatus and tvName is never checked.
   */
  @NonNull
  public static DeveloperAllEoisAmmlScansRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DeveloperAllEoisAmmlScansRowItemBinding((ConstraintLayout) rootView, ivDownload,
          ivStatus, tvName);
    }
    // id was set just before the failed lookup, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
