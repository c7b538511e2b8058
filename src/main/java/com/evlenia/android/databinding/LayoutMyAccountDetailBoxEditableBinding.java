/*
 * Binds an editable detail box: a LinearLayout root with a title text and an editable value field.
 * inflate builds the view tree and passes it to bind, which finds etValue and then tvTitle by id
 * and builds the binding only when both exist; a NullPointerException names the first id not
 * found.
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
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutMyAccountDetailBoxEditableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Editable field for the value; the company detail box shows its value in a plain AnyTextView,
   * while here it sits in an AnyEditTextView.
   */
  @NonNull
  public final AnyEditTextView etValue;

  @NonNull
  public final AnyTextView tvTitle;

  private LayoutMyAccountDetailBoxEditableBinding(@NonNull LinearLayout rootView,
      @NonNull AnyEditTextView etValue, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAccountDetailBoxEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAccountDetailBoxEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached afterwards by addView only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_account_detail_box_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAccountDetailBoxEditableBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // etValue is checked first, so with both views missing the message names etValue.
    missingId: {
      id = R.id.etValue;
      AnyEditTextView etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMyAccountDetailBoxEditableBinding((LinearLayout) rootView, etValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
