/*
 * Binds the fragment_vas_select_slot layout, a NestedScrollView root with a RecyclerView and a
 * title text, to typed fields. The inflate overloads build the tree and pass its root to bind.
 * bind finds rvDays first, then tvTitle, and throws a NullPointerException naming whichever is
 * absent first.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentVasSelectSlotBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up through R.id.rvDays, the same id name the day-selection binding uses, but within
   * this layout's own tree.
   */
  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final AnyTextView tvTitle;

  private FragmentVasSelectSlotBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvDays, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.rvDays = rvDays;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVasSelectSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVasSelectSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so bind receives the layout root, not the parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_vas_select_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVasSelectSlotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast throws ClassCastException if the root has a different type, and
      // only runs after both lookups succeed.
      return new FragmentVasSelectSlotBinding((NestedScrollView) rootView, rvDays, tvTitle);
    }
    // If rvDays is found but tvTitle is absent, id is R.id.tvTitle here, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
