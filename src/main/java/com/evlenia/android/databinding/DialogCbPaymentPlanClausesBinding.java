/*
 * Gives typed access to the views of the dialog_cb_payment_plan_clauses layout. Both inflate
 * overloads create the root view and pass it to bind, which looks up six required children by ID.
 * If one is absent, bind stops there and throws a NullPointerException naming it; otherwise it
 * builds the binding. The root LinearLayout is held privately and returned by getRoot, while the
 * six children are public final fields set once in the private constructor.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * DialogCbPaymentPlanClausesBinding class
 *
 * <p>
 * View binding for the layout dialog_cb_payment_plan_clauses
 * </p>
 */
public final class DialogCbPaymentPlanClausesBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the given view to LinearLayout, so a layout with
     * another root type fails with ClassCastException before any binding exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView RvClauses;

    @NonNull
    public final Toolbar myToolbar;

    @NonNull
    public final AnyTextView tvLeft;

    @NonNull
    public final AnyTextView tvRight;

    @NonNull
    public final AnyTextView tvValueTitle;

    @NonNull
    public final RelativeLayout viewTitleBar;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * the layout.
     */
    private DialogCbPaymentPlanClausesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView RvClauses,
            @NonNull Toolbar myToolbar, @NonNull AnyTextView tvLeft, @NonNull AnyTextView tvRight,
            @NonNull AnyTextView tvValueTitle, @NonNull RelativeLayout viewTitleBar) {
        this.rootView = rootView;
        this.RvClauses = RvClauses;
        this.myToolbar = myToolbar;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvValueTitle = tvValueTitle;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCbPaymentPlanClausesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a binding with no parent and no attachment; the caller decides later where
        // the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCbPaymentPlanClausesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams that fit
        // parent without adding the view; the addView below does the attaching. A true
        // attachToParent needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_cb_payment_plan_clauses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCbPaymentPlanClausesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id is set before each
        // lookup, so after a break it holds the first missing ID: if RvClauses is found but
        // my_toolbar is not, the message names my_toolbar.
        missingId:
        {
            id = R.id.RvClauses;
            RecyclerView RvClauses = ViewBindings.findChildViewById(rootView, id);
            if (RvClauses == null) {
                break missingId;
            }

            id = R.id.my_toolbar;
            Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            AnyTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvRight;
            AnyTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tvValueTitle;
            AnyTextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvValueTitle == null) {
                break missingId;
            }

            id = R.id.viewTitleBar;
            RelativeLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }

            return new DialogCbPaymentPlanClausesBinding((LinearLayout) rootView, RvClauses,
                    myToolbar, tvLeft, tvRight, tvValueTitle, viewTitleBar);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
