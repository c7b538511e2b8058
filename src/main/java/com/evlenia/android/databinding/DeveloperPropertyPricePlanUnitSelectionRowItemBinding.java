/*
 * Gives typed access to the 25 child views of one unit-selection row, plus its ConstraintLayout
 * root. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or call bind on a view they already inflated. bind looks up every required child by
 * id in a fixed order and passes them all to the private constructor, so an instance exists only
 * when every view was found. All fields are final and set once, so an instance keeps the same view
 * references for its whole life.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Binding for developer_property_price_plan_unit_selection_row_item.xml
 */
public final class DeveloperPropertyPricePlanUnitSelectionRowItemBinding implements ViewBinding {
    /**
     * Root of the inflated row. It is private and reached only through getRoot, which returns the
     * concrete ConstraintLayout type rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AnyTextView actualPrice;

    /**
     * ConstraintLayout helper whose position follows the edges of the views it references. It
     * shows no content itself but is still required by bind like every other child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AnyTextView blockTower;

    @NonNull
    public final AnyTextView category;

    /**
     * The only checkable view in the row. This class never reads or sets its checked state, so
     * callers own that state.
     */
    @NonNull
    public final AppCompatCheckBox cbSelect;

    @NonNull
    public final AnyTextView floorPlan;

    /**
     * Container view, not a text view. Its children are not stored through it: tvSerial is found
     * by id from the root like every other field.
     */
    @NonNull
    public final LinearLayoutCompat llSerial;

    @NonNull
    public final AnyTextView newPSF;

    @NonNull
    public final AnyTextView newPrice;

    @NonNull
    public final AnyTextView priceType;

    @NonNull
    public final AnyTextView psf;

    @NonNull
    public final AnyTextView tvActualPrice;

    @NonNull
    public final AnyTextView tvBlockTower;

    @NonNull
    public final AnyTextView tvCategory;

    @NonNull
    public final AnyTextView tvFloorPlan;

    @NonNull
    public final AnyTextView tvNewPSF;

    @NonNull
    public final AnyTextView tvNewPrice;

    @NonNull
    public final AnyTextView tvPSF;

    @NonNull
    public final AnyTextView tvPriceType;

    @NonNull
    public final AnyTextView tvSerial;

    @NonNull
    public final AnyTextView tvStatus;

    @NonNull
    public final AnyTextView tvUnitName;

    @NonNull
    public final AnyTextView tvUnitNo;

    @NonNull
    public final AnyTextView unitName;

    @NonNull
    public final AnyTextView unitNo;

    /**
     * Private so that instances come only from bind, which ensures every argument is a non-null
     * view from the same tree. It only stores references and does no lookups.
     */
    private DeveloperPropertyPricePlanUnitSelectionRowItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AnyTextView actualPrice,
            @NonNull Barrier barrier,
            @NonNull AnyTextView blockTower,
            @NonNull AnyTextView category,
            @NonNull AppCompatCheckBox cbSelect,
            @NonNull AnyTextView floorPlan,
            @NonNull LinearLayoutCompat llSerial,
            @NonNull AnyTextView newPSF,
            @NonNull AnyTextView newPrice,
            @NonNull AnyTextView priceType,
            @NonNull AnyTextView psf,
            @NonNull AnyTextView tvActualPrice,
            @NonNull AnyTextView tvBlockTower,
            @NonNull AnyTextView tvCategory,
            @NonNull AnyTextView tvFloorPlan,
            @NonNull AnyTextView tvNewPSF,
            @NonNull AnyTextView tvNewPrice,
            @NonNull AnyTextView tvPSF,
            @NonNull AnyTextView tvPriceType,
            @NonNull AnyTextView tvSerial,
            @NonNull AnyTextView tvStatus,
            @NonNull AnyTextView tvUnitName,
            @NonNull AnyTextView tvUnitNo,
            @NonNull AnyTextView unitName,
            @NonNull AnyTextView unitNo
    ) {
        this.rootView = rootView;
        this.actualPrice = actualPrice;
        this.barrier = barrier;
        this.blockTower = blockTower;
        this.category = category;
        this.cbSelect = cbSelect;
        this.floorPlan = floorPlan;
        this.llSerial = llSerial;
        this.newPSF = newPSF;
        this.newPrice = newPrice;
        this.priceType = priceType;
        this.psf = psf;
        this.tvActualPrice = tvActualPrice;
        this.tvBlockTower = tvBlockTower;
        this.tvCategory = tvCategory;
        this.tvFloorPlan = tvFloorPlan;
        this.tvNewPSF = tvNewPSF;
        this.tvNewPrice = tvNewPrice;
        this.tvPSF = tvPSF;
        this.tvPriceType = tvPriceType;
        this.tvSerial = tvSerial;
        this.tvStatus = tvStatus;
        this.tvUnitName = tvUnitName;
        this.tvUnitNo = tvUnitNo;
        this.unitName = unitName;
        this.unitNo = unitNo;
    }

    /**
     * Returns the same root view on every call; nothing here creates or re-inflates views.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater builds no parent layout params for the root, and the
     * caller must add the returned root to a container itself before it can be shown.
     */
    @NonNull
    public static DeveloperPropertyPricePlanUnitSelectionRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and then adds the root itself when asked. Parent is
     * still passed so the inflater can derive layout params for the root from it. When
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static DeveloperPropertyPricePlanUnitSelectionRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.developer_property_price_plan_unit_selection_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so when a view is missing the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Expects rootView to be this row's ConstraintLayout root. The final cast throws
     * ClassCastException for any other root type, even when every child id is found.
     */
    @NonNull
    public static DeveloperPropertyPricePlanUnitSelectionRowItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // When a lookup returns null, the break leaves the labeled block with id still holding the
        // failing id. Control reaches the error path only by such a break, because the block ends
        // in a return.
        missingId: {
            id = R.id.actualPrice;
            AnyTextView actualPrice = ViewBindings.findChildViewById(rootView, id);
            if (actualPrice == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.blockTower;
            AnyTextView blockTower = ViewBindings.findChildViewById(rootView, id);
            if (blockTower == null) {
                break missingId;
            }

            id = R.id.category;
            AnyTextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.cbSelect;
            AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.floorPlan;
            AnyTextView floorPlan = ViewBindings.findChildViewById(rootView, id);
            if (floorPlan == null) {
                break missingId;
            }

            id = R.id.llSerial;
            LinearLayoutCompat llSerial = ViewBindings.findChildViewById(rootView, id);
            if (llSerial == null) {
                break missingId;
            }

            id = R.id.newPSF;
            AnyTextView newPSF = ViewBindings.findChildViewById(rootView, id);
            if (newPSF == null) {
                break missingId;
            }

            id = R.id.newPrice;
            AnyTextView newPrice = ViewBindings.findChildViewById(rootView, id);
            if (newPrice == null) {
                break missingId;
            }

            id = R.id.priceType;
            AnyTextView priceType = ViewBindings.findChildViewById(rootView, id);
            if (priceType == null) {
                break missingId;
            }

            id = R.id.psf;
            AnyTextView psf = ViewBindings.findChildViewById(rootView, id);
            if (psf == null) {
                break missingId;
            }

            id = R.id.tvActualPrice;
            AnyTextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvActualPrice == null) {
                break missingId;
            }

            id = R.id.tvBlockTower;
            AnyTextView tvBlockTower = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockTower == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            AnyTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvFloorPlan;
            AnyTextView tvFloorPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvFloorPlan == null) {
                break missingId;
            }

            id = R.id.tvNewPSF;
            AnyTextView tvNewPSF = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPSF == null) {
                break missingId;
            }

            id = R.id.tvNewPrice;
            AnyTextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPrice == null) {
                break missingId;
            }

            id = R.id.tvPSF;
            AnyTextView tvPSF = ViewBindings.findChildViewById(rootView, id);
            if (tvPSF == null) {
                break missingId;
            }

            id = R.id.tvPriceType;
            AnyTextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceType == null) {
                break missingId;
            }

            id = R.id.tvSerial;
            AnyTextView tvSerial = ViewBindings.findChildViewById(rootView, id);
            if (tvSerial == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvUnitName;
            AnyTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitName == null) {
                break missingId;
            }

            id = R.id.tvUnitNo;
            AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitNo == null) {
                break missingId;
            }

            id = R.id.unitName;
            AnyTextView unitName = ViewBindings.findChildViewById(rootView, id);
            if (unitName == null) {
                break missingId;
            }

            id = R.id.unitNo;
            AnyTextView unitNo = ViewBindings.findChildViewById(rootView, id);
            if (unitNo == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeeded. The argument order must match the
            // constructor's parameter order: most arguments share the type AnyTextView, so a swap
            // would still compile but would bind views to the wrong fields.
            return new DeveloperPropertyPricePlanUnitSelectionRowItemBinding((ConstraintLayout) rootView, actualPrice,
                    barrier, blockTower, category, cbSelect, floorPlan, llSerial, newPSF, newPrice,
                    priceType, psf, tvActualPrice, tvBlockTower, tvCategory, tvFloorPlan, tvNewPSF,
                    tvNewPrice, tvPSF, tvPriceType, tvSerial, tvStatus, tvUnitName, tvUnitNo,
                    unitName, unitNo);
        }
        // Example: if every view except tvStatus exists, the first 20 lookups pass, id holds
        // R.id.tvStatus, and getResourceName turns it into the full name in package:type/entry
        // form for the message. Only the first missing id in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so callers that catch other exception
        // types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
