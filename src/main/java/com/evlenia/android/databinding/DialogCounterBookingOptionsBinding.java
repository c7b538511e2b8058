/*
 * Gives typed access to the views of dialog_counter_booking_options, whose root is a LinearLayout.
 * The inflate overloads create the root and delegate to bind, which looks up twelve children by ID
 * in a fixed order: six buttons, the remarks field and its container, two option rows, and two
 * text views. The first missing child ends the process with a NullPointerException naming it.
 * optionsContainer is not looked up at all; it is the root itself. So getRoot and optionsContainer
 * return one object, and changes made through either one affect the whole dialog layout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * DialogCounterBookingOptionsBinding class
 *
 * <p>
 * View binding for the layout dialog_counter_booking_options
 * </p>
 */
public final class DialogCounterBookingOptionsBinding implements ViewBinding {
    /**
     * The same instance that optionsContainer holds, since bind passes the cast root for both
     * constructor arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AnyButton btnBookNow;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final AnyButton btnEdit;

    @NonNull
    public final AnyButton btnReject;

    @NonNull
    public final AnyButton btnReselectUnit;

    @NonNull
    public final AnyButton btnUnAssignUnit;

    @NonNull
    public final AnyEditTextView etRemarks;

    @NonNull
    public final LinearLayout llBookNow;

    @NonNull
    public final LinearLayoutCompat llRemarks;

    @NonNull
    public final LinearLayout llUnassignUnit;

    /**
     * An alias of the root view rather than a separate child, so adding or removing views here
     * changes the root's own children.
     */
    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final AnyTextView tvDescription;

    @NonNull
    public final AnyTextView tvTitle;

    /**
     * Private, so the link between rootView and optionsContainer is set only by bind.
     */
    private DialogCounterBookingOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull AnyButton btnBookNow, @NonNull ImageView btnCancel, @NonNull AnyButton btnEdit,
            @NonNull AnyButton btnReject, @NonNull AnyButton btnReselectUnit,
            @NonNull AnyButton btnUnAssignUnit, @NonNull AnyEditTextView etRemarks,
            @NonNull LinearLayout llBookNow, @NonNull LinearLayoutCompat llRemarks,
            @NonNull LinearLayout llUnassignUnit, @NonNull LinearLayout optionsContainer,
            @NonNull AnyTextView tvDescription, @NonNull AnyTextView tvTitle) {
        this.rootView = rootView;
        this.btnBookNow = btnBookNow;
        this.btnCancel = btnCancel;
        this.btnEdit = btnEdit;
        this.btnReject = btnReject;
        this.btnReselectUnit = btnReselectUnit;
        this.btnUnAssignUnit = btnUnAssignUnit;
        this.etRemarks = etRemarks;
        this.llBookNow = llBookNow;
        this.llRemarks = llRemarks;
        this.llUnassignUnit = llUnassignUnit;
        this.optionsContainer = optionsContainer;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCounterBookingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCounterBookingOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for LayoutParams; the addView below attaches it. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_counter_booking_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCounterBookingOptionsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it on the first missing ID. For
        // example, if btnBookNow and btnCancel are found but btnEdit is not, the exception names
        // btnEdit and nothing after it is searched.
        missingId:
        {
            id = R.id.btnBookNow;
            AnyButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
            if (btnBookNow == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            AnyButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnReject;
            AnyButton btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.btnReselectUnit;
            AnyButton btnReselectUnit = ViewBindings.findChildViewById(rootView, id);
            if (btnReselectUnit == null) {
                break missingId;
            }

            id = R.id.btnUnAssignUnit;
            AnyButton btnUnAssignUnit = ViewBindings.findChildViewById(rootView, id);
            if (btnUnAssignUnit == null) {
                break missingId;
            }

            id = R.id.etRemarks;
            AnyEditTextView etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.llBookNow;
            LinearLayout llBookNow = ViewBindings.findChildViewById(rootView, id);
            if (llBookNow == null) {
                break missingId;
            }

            id = R.id.llRemarks;
            LinearLayoutCompat llRemarks = ViewBindings.findChildViewById(rootView, id);
            if (llRemarks == null) {
                break missingId;
            }

            id = R.id.llUnassignUnit;
            LinearLayout llUnassignUnit = ViewBindings.findChildViewById(rootView, id);
            if (llUnassignUnit == null) {
                break missingId;
            }

            // The root layout itself is the options container
            LinearLayout optionsContainer = (LinearLayout) rootView;

            // No lookup happens for the container step, so id still holds R.id.llUnassignUnit
            // until it is reassigned here.
            id = R.id.tvDescription;
            AnyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, giving the same object
            // already passed as optionsContainer. A root that is not a LinearLayout fails at the
            // earlier cast with ClassCastException.
            return new DialogCounterBookingOptionsBinding((LinearLayout) rootView, btnBookNow,
                    btnCancel, btnEdit, btnReject, btnReselectUnit, btnUnAssignUnit, etRemarks,
                    llBookNow, llRemarks, llUnassignUnit, optionsContainer, tvDescription, tvTitle);
        }
        // Reached only through a break, so id names a looked-up child, never the root used as the
        // container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
