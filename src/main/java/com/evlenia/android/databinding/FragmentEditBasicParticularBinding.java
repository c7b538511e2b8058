/*
 * Wraps the fragment_edit_basic_particular layout: a ScrollView root plus five AnyEditTextView
 * fields. inflate builds the view detached, attaches it only on request and delegates to bind.
 * bind looks up each field by id inside the root in a fixed order and builds the holder only when
 * every lookup succeeds. The first missing id stops the search and is reported by its resource
 * name.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;

public final class FragmentEditBasicParticularBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AnyEditTextView tvAddress;

  @NonNull
  public final AnyEditTextView tvContactNumber;

  @NonNull
  public final AnyEditTextView tvEmail;

  @NonNull
  public final AnyEditTextView tvName;

  @NonNull
  public final AnyEditTextView tvPassword;

  private FragmentEditBasicParticularBinding(@NonNull ScrollView rootView,
      @NonNull AnyEditTextView tvAddress, @NonNull AnyEditTextView tvContactNumber,
      @NonNull AnyEditTextView tvEmail, @NonNull AnyEditTextView tvName,
      @NonNull AnyEditTextView tvPassword) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvContactNumber = tvContactNumber;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBasicParticularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBasicParticularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_basic_particular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBasicParticularBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // below. id always holds the id of the lookup that just failed, because it is assigned before
    // each search.
    missingId: {
      id = R.id.tvAddress;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches, and that null triggers the break.
      AnyEditTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      AnyEditTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyEditTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyEditTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AnyEditTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      return new FragmentEditBasicParticularBinding((ScrollView) rootView, tvAddress,
          tvContactNumber, tvEmail, tvName, tvPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // tvAddress and tvContactNumber are found but tvEmail is not, the message ends in id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
