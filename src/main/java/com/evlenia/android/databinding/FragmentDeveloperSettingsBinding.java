/*
 * Gives typed access to the developer settings screen in fragment_developer_settings: two policy
 * buttons, an invites button, an app version label and a DevSettingBox. Inflation and binding
 * follow the same sequence as the other bindings. inflate creates the tree, optionally adds it to
 * a parent, then calls bind. bind requires all five children before it builds the object.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.dms.developersettings.views.DevSettingBox;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentDeveloperSettingsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AnyButton bPrivacyPolicy;

    @NonNull
    public final AnyButton bTermsOfUSe;

    /**
     * This is declared as a plain Button, unlike the two AnyButton fields. The lookup result is
     * cast to the local variable's type, so a view under this id must be a Button or a subclass.
     */
    @NonNull
    public final Button bViewInvites;

    @NonNull
    public final AnyTextView tvAppVersion;

    @NonNull
    public final DevSettingBox vAdmin;

    private FragmentDeveloperSettingsBinding(@NonNull NestedScrollView rootView,
                                             @NonNull AnyButton bPrivacyPolicy, @NonNull AnyButton bTermsOfUSe,
                                             @NonNull Button bViewInvites, @NonNull AnyTextView tvAppVersion,
                                             @NonNull DevSettingBox vAdmin) {
        this.rootView = rootView;
        this.bPrivacyPolicy = bPrivacyPolicy;
        this.bTermsOfUSe = bTermsOfUSe;
        this.bViewInvites = bViewInvites;
        this.tvAppVersion = tvAppVersion;
        this.vAdmin = vAdmin;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates without a parent, so no attaching or parent-based
        // layout parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The root is inflated detached and then added to parent explicitly only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_developer_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeveloperSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup share one throw below. id is reassigned
        // before each search, so the error names the first missing view in the order
        // bPrivacyPolicy, bTermsOfUSe, bViewInvites, tvAppVersion, vAdmin.
        missingId: {
            id = R.id.bPrivacyPolicy;
            AnyButton bPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (bPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.bTermsOfUSe;
            AnyButton bTermsOfUSe = ViewBindings.findChildViewById(rootView, id);
            if (bTermsOfUSe == null) {
                break missingId;
            }

            id = R.id.bViewInvites;
            Button bViewInvites = ViewBindings.findChildViewById(rootView, id);
            if (bViewInvites == null) {
                break missingId;
            }

            id = R.id.tvAppVersion;
            AnyTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.vAdmin;
            // The generic lookup is cast at this assignment, so a view of another class under
            // R.id.vAdmin raises ClassCastException here, not a missing-view error.
            DevSettingBox vAdmin = ViewBindings.findChildViewById(rootView, id);
            if (vAdmin == null) {
                break missingId;
            }

            return new FragmentDeveloperSettingsBinding((NestedScrollView) rootView, bPrivacyPolicy, bTermsOfUSe,
                    bViewInvites, tvAppVersion, vAdmin);
        }
        // This line runs only after a break. It converts the failing id to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
