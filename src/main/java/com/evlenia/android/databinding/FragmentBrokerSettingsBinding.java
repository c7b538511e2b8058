/*
 * Binds the fragment_broker_settings layout to four typed fields: three buttons and one
 * AnyTextView under a ScrollView root. Both inflate methods build the tree and pass it to bind.
 * bind looks each view up in a fixed order and either returns a complete binding or throws for the
 * first view it cannot find.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBrokerSettingsBinding implements ViewBinding {
  /**
   * The ScrollView given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bPrivacyPolicy;

  @NonNull
  public final Button bProjectManagement;

  @NonNull
  public final Button bTermsOfUSe;

  @NonNull
  public final AnyTextView tvAppVersion;

  private FragmentBrokerSettingsBinding(@NonNull ScrollView rootView,
      @NonNull Button bPrivacyPolicy, @NonNull Button bProjectManagement,
      @NonNull Button bTermsOfUSe, @NonNull AnyTextView tvAppVersion) {
    this.rootView = rootView;
    this.bPrivacyPolicy = bPrivacyPolicy;
    this.bProjectManagement = bProjectManagement;
    this.bTermsOfUSe = bTermsOfUSe;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise addView fails.
    View root = inflater.inflate(R.layout.fragment_broker_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both bProjectManagement and tvAppVersion are
      // missing, only bProjectManagement is reported.
      id = R.id.bPrivacyPolicy;
      Button bPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (bPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.bProjectManagement;
      Button bProjectManagement = ViewBindings.findChildViewById(rootView, id);
      if (bProjectManagement == null) {
        break missingId;
      }

      id = R.id.bTermsOfUSe;
      Button bTermsOfUSe = ViewBindings.findChildViewById(rootView, id);
      if (bTermsOfUSe == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AnyTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other type throws
      // ClassCastException.
      return new FragmentBrokerSettingsBinding((ScrollView) rootView, bPrivacyPolicy,
          bProjectManagement, bTermsOfUSe, tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
