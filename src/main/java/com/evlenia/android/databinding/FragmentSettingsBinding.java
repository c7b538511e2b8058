/*
 * Holds typed references to the fragment_settings layout, whose root is a ScrollView, along with
 * five buttons, a LinearLayout and a text view found beneath it. Both inflate methods end in bind.
 * bind finds each id in turn and throws a NullPointerException naming the first one that is
 * missing. It builds the object only when all seven children are found.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ScrollView, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bAboutEvleNia;

  @NonNull
  public final Button bFaq;

  @NonNull
  public final Button bLegal;

  @NonNull
  public final Button bPrivacyPolicy;

  @NonNull
  public final Button bTermsOfUSe;

  @NonNull
  public final LinearLayout llEula;

  @NonNull
  public final AnyTextView tvAppVersion;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull Button bAboutEvleNia,
      @NonNull Button bFaq, @NonNull Button bLegal, @NonNull Button bPrivacyPolicy,
      @NonNull Button bTermsOfUSe, @NonNull LinearLayout llEula,
      @NonNull AnyTextView tvAppVersion) {
    this.rootView = rootView;
    this.bAboutEvleNia = bAboutEvleNia;
    this.bFaq = bFaq;
    this.bLegal = bLegal;
    this.bPrivacyPolicy = bPrivacyPolicy;
    this.bTermsOfUSe = bTermsOfUSe;
    this.llEula = llEula;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching. parent only supplies layout parameters, and addView
    // below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.bAboutEvleNia;
      // Ids are checked in declaration order and the block exits at the first null. For example,
      // with bFaq and llEula both missing, the error names bFaq.
      Button bAboutEvleNia = ViewBindings.findChildViewById(rootView, id);
      if (bAboutEvleNia == null) {
        break missingId;
      }

      id = R.id.bFaq;
      Button bFaq = ViewBindings.findChildViewById(rootView, id);
      if (bFaq == null) {
        break missingId;
      }

      id = R.id.bLegal;
      Button bLegal = ViewBindings.findChildViewById(rootView, id);
      if (bLegal == null) {
        break missingId;
      }

      id = R.id.bPrivacyPolicy;
      Button bPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (bPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.bTermsOfUSe;
      Button bTermsOfUSe = ViewBindings.findChildViewById(rootView, id);
      if (bTermsOfUSe == null) {
        break missingId;
      }

      id = R.id.llEula;
      LinearLayout llEula = ViewBindings.findChildViewById(rootView, id);
      if (llEula == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AnyTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed, so no field of the result is null.
      return new FragmentSettingsBinding((ScrollView) rootView, bAboutEvleNia, bFaq, bLegal,
          bPrivacyPolicy, bTermsOfUSe, llEula, tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
