/*
 * Binds a layout whose root view is itself the remarks EditText, so there are no children to look
 * up and the single field is the root.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class FragmentBookingSummaryRemarksBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText remarks;

  private FragmentBookingSummaryRemarksBinding(@NonNull EditText rootView,
      @NonNull EditText remarks) {
    this.rootView = rootView;
    this.remarks = remarks;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSummaryRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_summary_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryRemarksBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException that names rootView, instead of one raised by a later call on
    // the null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an EditText; remarks and rootView end
    // up as the same object.
    EditText remarks = (EditText) rootView;

    return new FragmentBookingSummaryRemarksBinding((EditText) rootView, remarks);
  }
}
