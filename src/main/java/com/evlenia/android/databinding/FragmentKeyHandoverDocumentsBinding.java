/*
 * Binds the fragment_key_handover_documents layout, whose RelativeLayout root must contain one
 * required child: a LoadMoreRecyclerView with id rvDocuments. Inflation goes through bind, which
 * either returns a binding holding both views or throws an exception naming the missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;

public final class FragmentKeyHandoverDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView rvDocuments;

  private FragmentKeyHandoverDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadMoreRecyclerView rvDocuments) {
    this.rootView = rootView;
    this.rvDocuments = rvDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyHandoverDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyHandoverDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_key_handover_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyHandoverDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, the labeled block still carries its id to the error path when
    // rvDocuments is absent.
    missingId: {
      id = R.id.rvDocuments;
      LoadMoreRecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentKeyHandoverDocumentsBinding((RelativeLayout) rootView, rvDocuments);
    }
    // Resolves R.id.rvDocuments to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
