/*
 * Binds the sales-menu layout to typed fields: a RecyclerView and a title text view, with the root
 * LinearLayout exposed both as lLContainer and through getRoot. The inflate methods inflate the
 * layout and delegate to bind, which checks that the two looked-up children exist and throws on
 * the first one missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentSalesMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Private; only bind creates instances, after both lookups have succeeded.
   */
  private FragmentSalesMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLContainer, @NonNull RecyclerView rvItems,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.lLContainer = lLContainer;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to the parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sales_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // lLContainer is the root itself, found without a lookup, so the first failure bind can
      // report is rvItems; the cast throws ClassCastException for a non-LinearLayout root.
      LinearLayout lLContainer = (LinearLayout) rootView;

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSalesMenuBinding((LinearLayout) rootView, lLContainer, rvItems, tvTitle);
    }
    // For example, if rvItems exists but tvTitle does not, id holds R.id.tvTitle, and its resource
    // name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
