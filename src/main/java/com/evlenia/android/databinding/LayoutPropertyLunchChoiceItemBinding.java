/*
 * Binds layout_property_lunch_choice_item, a LinearLayout root exposed through twenty-four public
 * fields: fifteen AnyTextView, two Spinner, one ImageButton, one AspectAwareImageView and five
 * LinearLayout. Twenty-three of those are searched for by id inside bind; itemBg is not searched
 * for but is the root itself. Both inflate overloads end in bind, so any binding handed out has
 * every field filled, and a layout lacking one of the twenty-three ids fails with a
 * NullPointerException naming the first one missing in lookup order.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;
import com.wg.helperlibrary.views.AspectAwareImageView;

public final class LayoutPropertyLunchChoiceItemBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AnyTextView balconyTv;

    @NonNull
    public final AnyTextView bathroomTV;

    @NonNull
    public final AnyTextView bedroomTV;

    @NonNull
    public final AnyTextView blockTower;

    @NonNull
    public final AnyTextView blockTowerTv;

    @NonNull
    public final ImageButton closeBtn;

    /**
     * Holds the same object as rootView and getRoot(), just through a public field, so changes
     * made through it apply to the whole item.
     */
    @NonNull
    public final LinearLayout itemBg;

    @NonNull
    public final AspectAwareImageView ivPic;

    @NonNull
    public final LinearLayout llGST;

    @NonNull
    public final LinearLayout llListPrice;

    @NonNull
    public final LinearLayout llPaymentPlan;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final AnyTextView paymentPlanTv;

    @NonNull
    public final AnyTextView tvAppliedDiscounts;

    @NonNull
    public final AnyTextView tvGST;

    @NonNull
    public final AnyTextView tvListPrice;

    @NonNull
    public final AnyTextView tvSellingPrice;

    @NonNull
    public final AnyTextView tvSellingPriceTitle;

    @NonNull
    public final AnyTextView tvShareValue;

    @NonNull
    public final AnyTextView tvShareValueTitle;

    @NonNull
    public final AnyTextView tvTitle;

    /**
     * unitNumberSp and unitTypeSp are the only Spinner fields; if the views carrying their ids are
     * of another class, bind throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final Spinner unitNumberSp;

    @NonNull
    public final AnyTextView unitSizetv;

    @NonNull
    public final Spinner unitTypeSp;

    /**
     * Parameter order must match the argument list at the end of bind; many neighbouring
     * parameters share the AnyTextView type, so swapping two would still compile but attach fields
     * to the wrong views.
     */
    private LayoutPropertyLunchChoiceItemBinding(@NonNull LinearLayout rootView,
            @NonNull AnyTextView balconyTv, @NonNull AnyTextView bathroomTV,
            @NonNull AnyTextView bedroomTV, @NonNull AnyTextView blockTower,
            @NonNull AnyTextView blockTowerTv, @NonNull ImageButton closeBtn,
            @NonNull LinearLayout itemBg, @NonNull AspectAwareImageView ivPic,
            @NonNull LinearLayout llGST, @NonNull LinearLayout llListPrice,
            @NonNull LinearLayout llPaymentPlan, @NonNull LinearLayout llPrice,
            @NonNull AnyTextView paymentPlanTv, @NonNull AnyTextView tvAppliedDiscounts,
            @NonNull AnyTextView tvGST, @NonNull AnyTextView tvListPrice,
            @NonNull AnyTextView tvSellingPrice, @NonNull AnyTextView tvSellingPriceTitle,
            @NonNull AnyTextView tvShareValue, @NonNull AnyTextView tvShareValueTitle,
            @NonNull AnyTextView tvTitle, @NonNull Spinner unitNumberSp,
            @NonNull AnyTextView unitSizetv, @NonNull Spinner unitTypeSp) {
        this.rootView = rootView;
        this.balconyTv = balconyTv;
        this.bathroomTV = bathroomTV;
        this.bedroomTV = bedroomTV;
        this.blockTower = blockTower;
        this.blockTowerTv = blockTowerTv;
        this.closeBtn = closeBtn;
        this.itemBg = itemBg;
        this.ivPic = ivPic;
        this.llGST = llGST;
        this.llListPrice = llListPrice;
        this.llPaymentPlan = llPaymentPlan;
        this.llPrice = llPrice;
        this.paymentPlanTv = paymentPlanTv;
        this.tvAppliedDiscounts = tvAppliedDiscounts;
        this.tvGST = tvGST;
        this.tvListPrice = tvListPrice;
        this.tvSellingPrice = tvSellingPrice;
        this.tvSellingPriceTitle = tvSellingPriceTitle;
        this.tvShareValue = tvShareValue;
        this.tvShareValueTitle = tvShareValueTitle;
        this.tvTitle = tvTitle;
        this.unitNumberSp = unitNumberSp;
        this.unitSizetv = unitSizetv;
        this.unitTypeSp = unitTypeSp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPropertyLunchChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPropertyLunchChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the item's own LinearLayout for bind to search
        // and cast; the parent, if any, only contributes layout parameters.
        View root = inflater.inflate(R.layout.layout_property_lunch_choice_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPropertyLunchChoiceItemBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, which after a break is the first missing
        // view.
        int id;
        // Example: if llPrice is absent, the ten lookups before it succeed, the break leaves id as
        // R.id.llPrice, the twelve lookups after it are skipped, and the message reports llPrice
        // alone even if later views are also missing.
        missingId: {
            id = R.id.balconyTv;
            // findChildViewById searches each child of the root in order and returns the first
            // match, so with a repeated id the view under the earliest child is bound; if rootView
            // is not a ViewGroup every lookup is null and the error names balconyTv.
            AnyTextView balconyTv = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (balconyTv == null) {
                break missingId;
            }

            id = R.id.bathroomTV;
            AnyTextView bathroomTV = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (bathroomTV == null) {
                break missingId;
            }

            id = R.id.bedroomTV;
            AnyTextView bedroomTV = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (bedroomTV == null) {
                break missingId;
            }

            id = R.id.blockTower;
            AnyTextView blockTower = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (blockTower == null) {
                break missingId;
            }

            id = R.id.blockTowerTv;
            AnyTextView blockTowerTv = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (blockTowerTv == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            // findChildViewById never matches the root itself, so itemBg is cast from rootView
            // directly; this step cannot break out and leaves id at R.id.closeBtn.
            LinearLayout itemBg = (LinearLayout) rootView;

            id = R.id.ivPic;
            // As with every lookup here, a view of another class under this id throws
            // ClassCastException at the cast, before the null check runs.
            AspectAwareImageView ivPic = (AspectAwareImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.llGST;
            LinearLayout llGST = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGST == null) {
                break missingId;
            }

            id = R.id.llListPrice;
            LinearLayout llListPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llListPrice == null) {
                break missingId;
            }

            id = R.id.llPaymentPlan;
            LinearLayout llPaymentPlan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPaymentPlan == null) {
                break missingId;
            }

            id = R.id.llPrice;
            LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.paymentPlanTv;
            AnyTextView paymentPlanTv = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentPlanTv == null) {
                break missingId;
            }

            id = R.id.tvAppliedDiscounts;
            AnyTextView tvAppliedDiscounts = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppliedDiscounts == null) {
                break missingId;
            }

            id = R.id.tvGST;
            AnyTextView tvGST = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGST == null) {
                break missingId;
            }

            id = R.id.tvListPrice;
            AnyTextView tvListPrice = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvListPrice == null) {
                break missingId;
            }

            id = R.id.tvSellingPrice;
            AnyTextView tvSellingPrice = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSellingPrice == null) {
                break missingId;
            }

            id = R.id.tvSellingPriceTitle;
            AnyTextView tvSellingPriceTitle = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSellingPriceTitle == null) {
                break missingId;
            }

            id = R.id.tvShareValue;
            AnyTextView tvShareValue = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareValue == null) {
                break missingId;
            }

            id = R.id.tvShareValueTitle;
            AnyTextView tvShareValueTitle = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareValueTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AnyTextView tvTitle = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.unitNumberSp;
            Spinner unitNumberSp = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (unitNumberSp == null) {
                break missingId;
            }

            id = R.id.unitSizetv;
            AnyTextView unitSizetv = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (unitSizetv == null) {
                break missingId;
            }

            id = R.id.unitTypeSp;
            Spinner unitTypeSp = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (unitTypeSp == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so rootView and itemBg end up as one
            // instance; a root that is not a LinearLayout would already have failed at the itemBg
            // cast above.
            return new LayoutPropertyLunchChoiceItemBinding((LinearLayout) rootView, balconyTv,
                    bathroomTV, bedroomTV, blockTower, blockTowerTv, closeBtn, itemBg, ivPic, llGST,
                    llListPrice, llPaymentPlan, llPrice, paymentPlanTv, tvAppliedDiscounts, tvGST,
                    tvListPrice, tvSellingPrice, tvSellingPriceTitle, tvShareValue,
                    tvShareValueTitle, tvTitle, unitNumberSp, unitSizetv, unitTypeSp);
        }
        // getResourceName converts the integer id back to its package:type/entry form, so the
        // message reads as a layout id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
