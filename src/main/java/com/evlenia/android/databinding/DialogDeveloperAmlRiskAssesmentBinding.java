/*
 * Gives typed access to the views of dialog_developer_aml_risk_assesment, whose root is a
 * ScrollView. The inflate overloads create the root and hand it to bind, which looks up twelve
 * required children. These are two buttons, a close image button, a remarks field, a radio group
 * with three radio buttons, and four text views. The first missing one stops the process with a
 * NullPointerException naming its resource. When all are present, the private constructor stores
 * them in public final fields, and getRoot returns the ScrollView.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * DialogDeveloperAmlRiskAssesmentBinding class
 *
 * <p>
 * View binding for the layout dialog_developer_aml_risk_assesment
 * </p>
 */
public final class DialogDeveloperAmlRiskAssesmentBinding implements ViewBinding {
    /**
     * The ScrollView root. bind casts the given view to this type, so a different root type ends
     * in ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final AnyEditTextView etRemarks;

    @NonNull
    public final ImageButton ivCross;

    @NonNull
    public final RadioButton rbHigh;

    @NonNull
    public final RadioButton rbLow;

    @NonNull
    public final RadioButton rbMedium;

    @NonNull
    public final RadioGroup rgRiskAssessment;

    @NonNull
    public final AnyTextView tvMessage;

    @NonNull
    public final AnyTextView tvRemarksTitle;

    @NonNull
    public final AnyTextView tvRiskAssessmentTitle;

    @NonNull
    public final AnyTextView tvTitle;

    /**
     * Private; bind is the only caller and passes views it has already confirmed exist.
     */
    private DialogDeveloperAmlRiskAssesmentBinding(@NonNull ScrollView rootView,
            @NonNull Button btnCancel, @NonNull Button btnSubmit,
            @NonNull AnyEditTextView etRemarks, @NonNull ImageButton ivCross,
            @NonNull RadioButton rbHigh, @NonNull RadioButton rbLow, @NonNull RadioButton rbMedium,
            @NonNull RadioGroup rgRiskAssessment, @NonNull AnyTextView tvMessage,
            @NonNull AnyTextView tvRemarksTitle, @NonNull AnyTextView tvRiskAssessmentTitle,
            @NonNull AnyTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etRemarks = etRemarks;
        this.ivCross = ivCross;
        this.rbHigh = rbHigh;
        this.rbLow = rbLow;
        this.rbMedium = rbMedium;
        this.rgRiskAssessment = rgRiskAssessment;
        this.tvMessage = tvMessage;
        this.tvRemarksTitle = tvRemarksTitle;
        this.tvRiskAssessmentTitle = tvRiskAssessmentTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeveloperAmlRiskAssesmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so placing the ScrollView is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeveloperAmlRiskAssesmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; attaching happens in addView, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_developer_aml_risk_assesment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeveloperAmlRiskAssesmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so after a break the error path reports the first
        // missing view. For example, if everything through ivCross is found but rbHigh is not, the
        // message names rbHigh and the remaining seven lookups are skipped.
        missingId:
        {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etRemarks;
            AnyEditTextView etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.ivCross;
            ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            // Each radio button is required and bound on its own, in addition to rgRiskAssessment,
            // so its field refers to that button directly, not through the group.
            id = R.id.rbHigh;
            RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
            if (rbHigh == null) {
                break missingId;
            }

            id = R.id.rbLow;
            RadioButton rbLow = ViewBindings.findChildViewById(rootView, id);
            if (rbLow == null) {
                break missingId;
            }

            id = R.id.rbMedium;
            RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
            if (rbMedium == null) {
                break missingId;
            }

            // The group is looked up after its three buttons, so a layout missing both a button
            // and the group reports the button.
            id = R.id.rgRiskAssessment;
            RadioGroup rgRiskAssessment = ViewBindings.findChildViewById(rootView, id);
            if (rgRiskAssessment == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AnyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvRemarksTitle;
            AnyTextView tvRemarksTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarksTitle == null) {
                break missingId;
            }

            id = R.id.tvRiskAssessmentTitle;
            AnyTextView tvRiskAssessmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskAssessmentTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Building the binding is the only normal exit from the labeled block; every break
            // skips it and goes to the exception below.
            return new DialogDeveloperAmlRiskAssesmentBinding((ScrollView) rootView, btnCancel,
                    btnSubmit, etRemarks, ivCross, rbHigh, rbLow, rbMedium, rgRiskAssessment,
                    tvMessage, tvRemarksTitle, tvRiskAssessmentTitle, tvTitle);
        }
        // getResourceName turns the failed ID into its full resource name, which is appended to
        // the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
