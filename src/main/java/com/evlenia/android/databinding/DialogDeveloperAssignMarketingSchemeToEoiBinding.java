/*
 * Binds the views of the dialog_developer_assign_marketing_scheme_to_eoi layout to typed final
 * fields, so callers reach the save button, close button, spinner, EOI layout and text views
 * without looking them up. Either inflate overload builds the layout and hands its root to bind.
 * bind can also be called on a root that is already inflated. bind resolves every required child
 * by ID and only then builds the object through the private constructor. After that the fields
 * stay fixed, and getRoot returns the ScrollView at the top of the layout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogDeveloperAssignMarketingSchemeToEoiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view object bind was given, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final LinearLayout llEoiNumber;

  @NonNull
  public final Spinner spMarketingScheme;

  @NonNull
  public final AnyTextView tvEoiNumber;

  @NonNull
  public final AnyTextView tvMessage;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field holds a view
   * that was found.
   */
  private DialogDeveloperAssignMarketingSchemeToEoiBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSave, @NonNull ImageButton ivCross, @NonNull LinearLayout llEoiNumber,
      @NonNull Spinner spMarketingScheme, @NonNull AnyTextView tvEoiNumber,
      @NonNull AnyTextView tvMessage, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivCross = ivCross;
    this.llEoiNumber = llEoiNumber;
    this.spMarketingScheme = spMarketingScheme;
    this.tvEoiNumber = tvEoiNumber;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperAssignMarketingSchemeToEoiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperAssignMarketingSchemeToEoiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Passing false keeps the inflater from attaching the root, because attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_developer_assign_marketing_scheme_to_eoi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperAssignMarketingSchemeToEoiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only that one is
      // reported even when several are missing.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.llEoiNumber;
      LinearLayout llEoiNumber = ViewBindings.findChildViewById(rootView, id);
      if (llEoiNumber == null) {
        break missingId;
      }

      id = R.id.spMarketingScheme;
      Spinner spMarketingScheme = ViewBindings.findChildViewById(rootView, id);
      if (spMarketingScheme == null) {
        break missingId;
      }

      id = R.id.tvEoiNumber;
      AnyTextView tvEoiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiNumber == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AnyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the given root is not a ScrollView, this cast throws ClassCastException instead of the
      // missing-view exception.
      return new DialogDeveloperAssignMarketingSchemeToEoiBinding((ScrollView) rootView, btnSave,
          ivCross, llEoiNumber, spMarketingScheme, tvEoiNumber, tvMessage, tvTitle);
    }
    // Example: btnSave is found but ivCross is not. Then id still holds R.id.ivCross, and the
    // message ends in a resource name of the form package:id/ivCross.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
