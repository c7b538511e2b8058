/*
 * Exposes the fragment_tools layout: a LinearLayout root holding three ToolsCell children, bound
 * as llCompare, llPaymentSchedule and llSiborGuide. inflate builds the view tree and passes it to
 * bind. bind finds the three ids in order and throws a NullPointerException naming the first one
 * that is absent.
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
import com.evlenia.android.features.tools.views.ToolsCell;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is fixed by the cast in bind, which throws a ClassCastException
   * if the root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolsCell llCompare;

  @NonNull
  public final ToolsCell llPaymentSchedule;

  @NonNull
  public final ToolsCell llSiborGuide;

  private FragmentToolsBinding(@NonNull LinearLayout rootView, @NonNull ToolsCell llCompare,
      @NonNull ToolsCell llPaymentSchedule, @NonNull ToolsCell llSiborGuide) {
    this.rootView = rootView;
    this.llCompare = llCompare;
    this.llPaymentSchedule = llPaymentSchedule;
    this.llSiborGuide = llSiborGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true, addView below attaches
    // it, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.llCompare;
      // Lookups run llCompare, then llPaymentSchedule, then llSiborGuide. For example, with the
      // last two missing, the message names llPaymentSchedule.
      ToolsCell llCompare = ViewBindings.findChildViewById(rootView, id);
      if (llCompare == null) {
        break missingId;
      }

      id = R.id.llPaymentSchedule;
      ToolsCell llPaymentSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentSchedule == null) {
        break missingId;
      }

      id = R.id.llSiborGuide;
      ToolsCell llSiborGuide = ViewBindings.findChildViewById(rootView, id);
      if (llSiborGuide == null) {
        break missingId;
      }

      // Reached only when all three cells were found, so every field of the result is non-null.
      return new FragmentToolsBinding((LinearLayout) rootView, llCompare, llPaymentSchedule,
          llSiborGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
