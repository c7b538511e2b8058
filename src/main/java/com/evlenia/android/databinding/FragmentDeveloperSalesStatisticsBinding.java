/*
 * Gives the sales statistics screen typed access to the title, a LinearLayout and five
 * RecyclerViews from fragment_developer_sales_statistics. Callers either inflate the layout
 * through one of the two inflate overloads or hand an existing tree to bind. Both paths end in
 * bind, which resolves all seven children by id before the private constructor runs. The resulting
 * object exposes the views as final public fields, and getRoot returns the scrolling root.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentDeveloperSalesStatisticsBinding implements ViewBinding {
    /**
     * This is the root of the tree, kept private and exposed through getRoot(). The cast in bind
     * means it must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Unlike the root, this is a separate child found by id, so it is a different object from
     * getRoot().
     */
    @NonNull
    public final LinearLayout lLContainer;

    @NonNull
    public final RecyclerView rvBuyerNationalityReport;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final RecyclerView rvSoldStatusByUnitType;

    @NonNull
    public final RecyclerView rvSoldUnits;

    @NonNull
    public final RecyclerView rvSoldUnitsByUnitType;

    @NonNull
    public final AnyTextView tvTitle;

    private FragmentDeveloperSalesStatisticsBinding(@NonNull NestedScrollView rootView,
                                                    @NonNull LinearLayout lLContainer,
                                                    @NonNull RecyclerView rvBuyerNationalityReport,
                                                    @NonNull RecyclerView rvItems,
                                                    @NonNull RecyclerView rvSoldStatusByUnitType,
                                                    @NonNull RecyclerView rvSoldUnits,
                                                    @NonNull RecyclerView rvSoldUnitsByUnitType,
                                                    @NonNull AnyTextView tvTitle) {
        this.rootView = rootView;
        this.lLContainer = lLContainer;
        this.rvBuyerNationalityReport = rvBuyerNationalityReport;
        this.rvItems = rvItems;
        this.rvSoldStatusByUnitType = rvSoldStatusByUnitType;
        this.rvSoldUnits = rvSoldUnits;
        this.rvSoldUnitsByUnitType = rvSoldUnitsByUnitType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeveloperSalesStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container until whoever adds
        // it to one supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeveloperSalesStatisticsBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the root is added to parent
        // before bind runs, so it stays in parent even if bind then throws for a missing view.
        View root = inflater.inflate(R.layout.fragment_developer_sales_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeveloperSalesStatisticsBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id, so a break leaves id naming exactly the view that was
        // not found. Views are checked in declaration order, and the five RecyclerViews are told
        // apart only by their ids. If rvItems and rvSoldUnits were both absent, only R.id.rvItems
        // would be reported, because it is checked first.
        int id;
        missingId: {
            id = R.id.lLContainer;
            LinearLayout lLContainer = ViewBindings.findChildViewById(rootView, id);
            if (lLContainer == null) {
                break missingId;
            }

            id = R.id.rvBuyerNationalityReport;
            RecyclerView rvBuyerNationalityReport = ViewBindings.findChildViewById(rootView, id);
            if (rvBuyerNationalityReport == null) {
                break missingId;
            }

            id = R.id.rvItems;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.rvSoldStatusByUnitType;
            RecyclerView rvSoldStatusByUnitType = ViewBindings.findChildViewById(rootView, id);
            if (rvSoldStatusByUnitType == null) {
                break missingId;
            }

            id = R.id.rvSoldUnits;
            RecyclerView rvSoldUnits = ViewBindings.findChildViewById(rootView, id);
            if (rvSoldUnits == null) {
                break missingId;
            }

            id = R.id.rvSoldUnitsByUnitType;
            RecyclerView rvSoldUnitsByUnitType = ViewBindings.findChildViewById(rootView, id);
            if (rvSoldUnitsByUnitType == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a wrong root type
            // surfaces as ClassCastException only when all ids resolve.
            return new FragmentDeveloperSalesStatisticsBinding((NestedScrollView) rootView, lLContainer,
                    rvBuyerNationalityReport, rvItems, rvSoldStatusByUnitType, rvSoldUnits, rvSoldUnitsByUnitType,
                    tvTitle);
        }
        // The resource name gives a readable label for the first failed lookup, and it is thrown
        // as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
