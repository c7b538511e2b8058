/*
 * Wraps the fragment_enquire layout: a RelativeLayout root holding a Button, an EditText and two
 * AnyTextView fields. inflate creates the view without attaching it, adds it to the parent only
 * when asked, and delegates to bind. bind resolves the four children by id in declaration order
 * and constructs the holder once all are found. Otherwise it throws with the resource name of the
 * first absent id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentEnquireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendEnquiry;

  @NonNull
  public final EditText etEnquiryMessage;

  @NonNull
  public final AnyTextView tvEnquiryTitle;

  @NonNull
  public final AnyTextView tvSendEnquiryText;

  private FragmentEnquireBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendEnquiry,
      @NonNull EditText etEnquiryMessage, @NonNull AnyTextView tvEnquiryTitle,
      @NonNull AnyTextView tvSendEnquiryText) {
    this.rootView = rootView;
    this.btnSendEnquiry = btnSendEnquiry;
    this.etEnquiryMessage = etEnquiryMessage;
    this.tvEnquiryTitle = tvEnquiryTitle;
    this.tvSendEnquiryText = tvSendEnquiryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_enquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnquireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out on null, so the code after this block sees the id
    // that failed. For example, a layout lacking etEnquiryMessage leaves id at
    // R.id.etEnquiryMessage, and the btnSendEnquiry already found is discarded.
    missingId: {
      id = R.id.btnSendEnquiry;
      Button btnSendEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEnquiry == null) {
        break missingId;
      }

      id = R.id.etEnquiryMessage;
      EditText etEnquiryMessage = ViewBindings.findChildViewById(rootView, id);
      if (etEnquiryMessage == null) {
        break missingId;
      }

      id = R.id.tvEnquiryTitle;
      AnyTextView tvEnquiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryTitle == null) {
        break missingId;
      }

      id = R.id.tvSendEnquiryText;
      AnyTextView tvSendEnquiryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEnquiryText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which matches the @NonNull
      // field contracts.
      return new FragmentEnquireBinding((RelativeLayout) rootView, btnSendEnquiry, etEnquiryMessage,
          tvEnquiryTitle, tvSendEnquiryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
