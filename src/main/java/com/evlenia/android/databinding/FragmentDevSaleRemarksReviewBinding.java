/*
 * Holds typed references to the views of the fragment_dev_sale_remarks_review layout, whose root
 * is a NestedScrollView, so callers read widgets from public final fields instead of looking them
 * up by id. Construction flows one way: inflate turns the layout resource into a view tree, then
 * hands its root to bind, which finds each required child by id, checks it is present, and passes
 * them all to the private constructor. bind can also be called directly on a tree that was
 * inflated elsewhere. Because the constructor is private and reached only after every lookup
 * succeeds, a returned instance never holds a null field; a missing view ends in a
 * NullPointerException instead. Beyond these references the instance keeps no state, and it sets
 * no content, listeners or visibility on the views.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.buyerperticulars.views.OtherDetailsView;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * ViewBinding only requires getRoot; everything else here is static factories plus final fields
 * fixed at construction. The class is final and its constructor private, so the only way to obtain
 * one is bind or an inflate overload that ends in bind.
 */
public final class FragmentDevSaleRemarksReviewBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot with its NestedScrollView type.
     * bind obtains it by casting the view it was given, so the layout's top element must be a
     * NestedScrollView or bind fails with a ClassCastException after all child lookups succeed.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnAccept;

    /**
     * The Cancel and Save buttons come in sets that share a suffix with an ll container, an
     * ll...Buttons row and a tvEdit view further down. This class only exposes them; any switching
     * between viewing and editing is done by the code that holds the binding.
     */
    @NonNull
    public final Button btnCancelExOTPNo;

    @NonNull
    public final Button btnCancelPurchaseMode;

    @NonNull
    public final Button btnCancelSalesReferralDetail;

    @NonNull
    public final Button btnCancelSalesType;

    @NonNull
    public final Button btnCancelSpecialConditions;

    @NonNull
    public final Button btnCancelUnitSellingPrice;

    /**
     * btnAccept, btnReject and btnReturn have no Save or Cancel counterpart; like the rest they
     * are exposed as found, with any click handling attached by callers.
     */
    @NonNull
    public final Button btnReject;

    @NonNull
    public final Button btnReturn;

    @NonNull
    public final Button btnSaveExOTPNo;

    @NonNull
    public final Button btnSavePurchaseMode;

    @NonNull
    public final Button btnSaveSalesReferralDetail;

    @NonNull
    public final Button btnSaveSalesType;

    @NonNull
    public final Button btnSaveSpecialConditions;

    @NonNull
    public final Button btnSaveUnitSellingPrice;

    /**
     * Plain EditText and AnyEditTextView fields are found the same way. The declared type here
     * decides the cast applied to the found view, so a widget whose class changes in the layout
     * needs its field type changed here too, or bind throws ClassCastException.
     */
    @NonNull
    public final EditText etCodeSalesReferralDetail;

    @NonNull
    public final EditText etExOTPNo;

    @NonNull
    public final AnyEditTextView etInstructionToLawyer;

    @NonNull
    public final EditText etNameSalesReferralDetail;

    @NonNull
    public final AnyEditTextView etPPFormRemarks;

    @NonNull
    public final AnyEditTextView etRemarks;

    @NonNull
    public final AnyEditTextView etSpecialConditions;

    @NonNull
    public final EditText etUnitSellingPrice;

    /**
     * Declared as AnyTextView despite the ll prefix; bind casts the found view to AnyTextView, so
     * code using this field gets text-view methods, not LinearLayout ones.
     */
    @NonNull
    public final AnyTextView llAddCommissionsAndIncentives;

    /**
     * LinearLayout containers are held as plain references; showing, hiding or filling the
     * sections they wrap is left to the caller.
     */
    @NonNull
    public final LinearLayout llCommissionsAndIncentives;

    @NonNull
    public final LinearLayout llExOTPNo;

    /**
     * Each ll...Buttons row is a separate field from its matching ll section, so a caller can show
     * or hide the button row on its own; this class itself changes no visibility.
     */
    @NonNull
    public final LinearLayout llExOTPNoButtons;

    @NonNull
    public final LinearLayout llListAndSellingPrice;

    @NonNull
    public final LinearLayout llPastRemarks;

    @NonNull
    public final LinearLayout llPurchaseMode;

    @NonNull
    public final LinearLayout llPurchaseModeButtons;

    @NonNull
    public final LinearLayout llSaleDiscounts;

    @NonNull
    public final LinearLayout llSalesReferralDetail;

    @NonNull
    public final LinearLayout llSalesReferralDetailButtons;

    @NonNull
    public final LinearLayout llSalesType;

    @NonNull
    public final LinearLayout llSalesTypeButtons;

    @NonNull
    public final LinearLayout llSpecialConditions;

    @NonNull
    public final LinearLayout llSpecialConditionsButtons;

    @NonNull
    public final LinearLayout llUnitSellingPrice;

    @NonNull
    public final LinearLayout llUnitSellingPriceButtons;

    /**
     * otherDetailsContainerView and otherDetailsView are looked up independently from the root, so
     * each is found wherever it sits in the tree below the root.
     */
    @NonNull
    public final LinearLayout otherDetailsContainerView;

    /**
     * bind checks only that a view with this id exists and can be cast to OtherDetailsView;
     * nothing about its contents is checked.
     */
    @NonNull
    public final OtherDetailsView otherDetailsView;

    /**
     * This class sets no adapter on the RecyclerViews; a caller must attach one before any rows
     * appear in them.
     */
    @NonNull
    public final RecyclerView rvCommissionsAndIncentives;

    @NonNull
    public final RecyclerView rvPastRemarks;

    @NonNull
    public final RecyclerView rvSaleDiscounts;

    /**
     * Spinners are bound with whatever entries the layout gives them; this class neither supplies
     * entries nor reads selections.
     */
    @NonNull
    public final Spinner spPurchaseMode;

    @NonNull
    public final Spinner spReferralType;

    @NonNull
    public final Spinner spSalesType;

    @NonNull
    public final AnyTextView tvCodeSalesReferralDetailTitle;

    /**
     * tvEdit views are plain AnyTextView references; nothing here attaches click handling to them.
     */
    @NonNull
    public final AnyTextView tvEditExOTPNo;

    @NonNull
    public final AnyTextView tvEditPurchaseMode;

    @NonNull
    public final AnyTextView tvEditSalesReferralDetail;

    @NonNull
    public final AnyTextView tvEditSalesType;

    @NonNull
    public final AnyTextView tvEditSpecialConditions;

    @NonNull
    public final AnyTextView tvEditUnitSellingPrice;

    /**
     * The price, number and date text views are exposed without any text set by this class;
     * filling and formatting them is the caller's job.
     */
    @NonNull
    public final AnyTextView tvListPrice;

    @NonNull
    public final AnyTextView tvRequestedSPAIssueDate;

    @NonNull
    public final AnyTextView tvSellingPrice;

    @NonNull
    public final AnyTextView tvUnitSellingNo;

    /**
     * Takes one argument per field in the same order bind passes them. Since bind calls it
     * positionally with many parameters of the same type, reordering parameters here without
     * matching the call in bind would still compile but store views in the wrong fields.
     */
    private FragmentDevSaleRemarksReviewBinding(@NonNull NestedScrollView rootView,
            @NonNull Button btnAccept, @NonNull Button btnCancelExOTPNo,
            @NonNull Button btnCancelPurchaseMode, @NonNull Button btnCancelSalesReferralDetail,
            @NonNull Button btnCancelSalesType, @NonNull Button btnCancelSpecialConditions,
            @NonNull Button btnCancelUnitSellingPrice, @NonNull Button btnReject,
            @NonNull Button btnReturn, @NonNull Button btnSaveExOTPNo,
            @NonNull Button btnSavePurchaseMode, @NonNull Button btnSaveSalesReferralDetail,
            @NonNull Button btnSaveSalesType, @NonNull Button btnSaveSpecialConditions,
            @NonNull Button btnSaveUnitSellingPrice, @NonNull EditText etCodeSalesReferralDetail,
            @NonNull EditText etExOTPNo, @NonNull AnyEditTextView etInstructionToLawyer,
            @NonNull EditText etNameSalesReferralDetail, @NonNull AnyEditTextView etPPFormRemarks,
            @NonNull AnyEditTextView etRemarks, @NonNull AnyEditTextView etSpecialConditions,
            @NonNull EditText etUnitSellingPrice,
            @NonNull AnyTextView llAddCommissionsAndIncentives,
            @NonNull LinearLayout llCommissionsAndIncentives, @NonNull LinearLayout llExOTPNo,
            @NonNull LinearLayout llExOTPNoButtons, @NonNull LinearLayout llListAndSellingPrice,
            @NonNull LinearLayout llPastRemarks, @NonNull LinearLayout llPurchaseMode,
            @NonNull LinearLayout llPurchaseModeButtons, @NonNull LinearLayout llSaleDiscounts,
            @NonNull LinearLayout llSalesReferralDetail,
            @NonNull LinearLayout llSalesReferralDetailButtons, @NonNull LinearLayout llSalesType,
            @NonNull LinearLayout llSalesTypeButtons, @NonNull LinearLayout llSpecialConditions,
            @NonNull LinearLayout llSpecialConditionsButtons,
            @NonNull LinearLayout llUnitSellingPrice,
            @NonNull LinearLayout llUnitSellingPriceButtons,
            @NonNull LinearLayout otherDetailsContainerView,
            @NonNull OtherDetailsView otherDetailsView,
            @NonNull RecyclerView rvCommissionsAndIncentives,
            @NonNull RecyclerView rvPastRemarks, @NonNull RecyclerView rvSaleDiscounts,
            @NonNull Spinner spPurchaseMode, @NonNull Spinner spReferralType,
            @NonNull Spinner spSalesType, @NonNull AnyTextView tvCodeSalesReferralDetailTitle,
            @NonNull AnyTextView tvEditExOTPNo, @NonNull AnyTextView tvEditPurchaseMode,
            @NonNull AnyTextView tvEditSalesReferralDetail, @NonNull AnyTextView tvEditSalesType,
            @NonNull AnyTextView tvEditSpecialConditions,
            @NonNull AnyTextView tvEditUnitSellingPrice, @NonNull AnyTextView tvListPrice,
            @NonNull AnyTextView tvRequestedSPAIssueDate, @NonNull AnyTextView tvSellingPrice,
            @NonNull AnyTextView tvUnitSellingNo) {
        // Straight assignments with no checks: the non-null guarantee comes entirely from bind
        // having rejected every null lookup before calling this.
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnCancelExOTPNo = btnCancelExOTPNo;
        this.btnCancelPurchaseMode = btnCancelPurchaseMode;
        this.btnCancelSalesReferralDetail = btnCancelSalesReferralDetail;
        this.btnCancelSalesType = btnCancelSalesType;
        this.btnCancelSpecialConditions = btnCancelSpecialConditions;
        this.btnCancelUnitSellingPrice = btnCancelUnitSellingPrice;
        this.btnReject = btnReject;
        this.btnReturn = btnReturn;
        this.btnSaveExOTPNo = btnSaveExOTPNo;
        this.btnSavePurchaseMode = btnSavePurchaseMode;
        this.btnSaveSalesReferralDetail = btnSaveSalesReferralDetail;
        this.btnSaveSalesType = btnSaveSalesType;
        this.btnSaveSpecialConditions = btnSaveSpecialConditions;
        this.btnSaveUnitSellingPrice = btnSaveUnitSellingPrice;
        this.etCodeSalesReferralDetail = etCodeSalesReferralDetail;
        this.etExOTPNo = etExOTPNo;
        this.etInstructionToLawyer = etInstructionToLawyer;
        this.etNameSalesReferralDetail = etNameSalesReferralDetail;
        this.etPPFormRemarks = etPPFormRemarks;
        this.etRemarks = etRemarks;
        this.etSpecialConditions = etSpecialConditions;
        this.etUnitSellingPrice = etUnitSellingPrice;
        this.llAddCommissionsAndIncentives = llAddCommissionsAndIncentives;
        this.llCommissionsAndIncentives = llCommissionsAndIncentives;
        this.llExOTPNo = llExOTPNo;
        this.llExOTPNoButtons = llExOTPNoButtons;
        this.llListAndSellingPrice = llListAndSellingPrice;
        this.llPastRemarks = llPastRemarks;
        this.llPurchaseMode = llPurchaseMode;
        this.llPurchaseModeButtons = llPurchaseModeButtons;
        this.llSaleDiscounts = llSaleDiscounts;
        this.llSalesReferralDetail = llSalesReferralDetail;
        this.llSalesReferralDetailButtons = llSalesReferralDetailButtons;
        this.llSalesType = llSalesType;
        this.llSalesTypeButtons = llSalesTypeButtons;
        this.llSpecialConditions = llSpecialConditions;
        this.llSpecialConditionsButtons = llSpecialConditionsButtons;
        this.llUnitSellingPrice = llUnitSellingPrice;
        this.llUnitSellingPriceButtons = llUnitSellingPriceButtons;
        this.otherDetailsContainerView = otherDetailsContainerView;
        this.otherDetailsView = otherDetailsView;
        this.rvCommissionsAndIncentives = rvCommissionsAndIncentives;
        this.rvPastRemarks = rvPastRemarks;
        this.rvSaleDiscounts = rvSaleDiscounts;
        this.spPurchaseMode = spPurchaseMode;
        this.spReferralType = spReferralType;
        this.spSalesType = spSalesType;
        this.tvCodeSalesReferralDetailTitle = tvCodeSalesReferralDetailTitle;
        this.tvEditExOTPNo = tvEditExOTPNo;
        this.tvEditPurchaseMode = tvEditPurchaseMode;
        this.tvEditSalesReferralDetail = tvEditSalesReferralDetail;
        this.tvEditSalesType = tvEditSalesType;
        this.tvEditSpecialConditions = tvEditSpecialConditions;
        this.tvEditUnitSellingPrice = tvEditUnitSellingPrice;
        this.tvListPrice = tvListPrice;
        this.tvRequestedSPAIssueDate = tvRequestedSPAIssueDate;
        this.tvSellingPrice = tvSellingPrice;
        this.tvUnitSellingNo = tvUnitSellingNo;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers can scroll the root
     * without casting; this is the top of the inflated tree and the view to hand to a container.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent by passing null and false, so the root gets no LayoutParams from a
     * parent and the caller must attach it before it is shown.
     */
    @NonNull
    public static FragmentDevSaleRemarksReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView on it directly; when false, parent may be null and only informs inflation.
     */
    @NonNull
    public static FragmentDevSaleRemarksReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, even when attachToParent is true, so the call
        // returns the layout's own root rather than parent, which LayoutInflater would return with
        // attachToRoot true. Passing parent still lets the inflater build LayoutParams that fit
        // it.
        View root = inflater.inflate(R.layout.fragment_dev_sale_remarks_review, parent, false);
        // Attaching by hand after inflation keeps the returned root correct; addView with one
        // argument appends the view as parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a view is missing the exception is thrown while the
        // inflated tree is already attached to parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds every id below, such as a view inflated from this layout
     * by other means. Lookups run in field order and each is typed by its assignment, so a view
     * with the right id but the wrong class raises ClassCastException at that step instead of
     * being reported as missing.
     */
    @NonNull
    public static FragmentDevSaleRemarksReviewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block lets every failed lookup jump to one shared throw after it, while
        // success returns from inside the block, so control reaches the code after the block only
        // on a miss.
        missingId: {
            // id is overwritten before each lookup, so at a break it still holds the id that just
            // failed. For example, if btnAccept is found but btnCancelExOTPNo is not, the break
            // leaves id equal to R.id.btnCancelExOTPNo and the message names that resource.
            id = R.id.btnAccept;
            // findChildViewById searches below rootView and returns null when no descendant has
            // the id; its generic return type makes the assignment cast the result to Button.
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnCancelExOTPNo;
            Button btnCancelExOTPNo = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelExOTPNo == null) {
                break missingId;
            }

            id = R.id.btnCancelPurchaseMode;
            Button btnCancelPurchaseMode = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelPurchaseMode == null) {
                break missingId;
            }

            id = R.id.btnCancelSalesReferralDetail;
            Button btnCancelSalesReferralDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelSalesReferralDetail == null) {
                break missingId;
            }

            id = R.id.btnCancelSalesType;
            Button btnCancelSalesType = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelSalesType == null) {
                break missingId;
            }

            id = R.id.btnCancelSpecialConditions;
            Button btnCancelSpecialConditions = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelSpecialConditions == null) {
                break missingId;
            }

            id = R.id.btnCancelUnitSellingPrice;
            Button btnCancelUnitSellingPrice = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelUnitSellingPrice == null) {
                break missingId;
            }

            id = R.id.btnReject;
            Button btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.btnReturn;
            Button btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.btnSaveExOTPNo;
            Button btnSaveExOTPNo = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveExOTPNo == null) {
                break missingId;
            }

            id = R.id.btnSavePurchaseMode;
            Button btnSavePurchaseMode = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePurchaseMode == null) {
                break missingId;
            }

            id = R.id.btnSaveSalesReferralDetail;
            Button btnSaveSalesReferralDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveSalesReferralDetail == null) {
                break missingId;
            }

            id = R.id.btnSaveSalesType;
            Button btnSaveSalesType = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveSalesType == null) {
                break missingId;
            }

            id = R.id.btnSaveSpecialConditions;
            Button btnSaveSpecialConditions = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveSpecialConditions == null) {
                break missingId;
            }

            id = R.id.btnSaveUnitSellingPrice;
            Button btnSaveUnitSellingPrice = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveUnitSellingPrice == null) {
                break missingId;
            }

            id = R.id.etCodeSalesReferralDetail;
            EditText etCodeSalesReferralDetail = ViewBindings.findChildViewById(rootView, id);
            if (etCodeSalesReferralDetail == null) {
                break missingId;
            }

            id = R.id.etExOTPNo;
            EditText etExOTPNo = ViewBindings.findChildViewById(rootView, id);
            if (etExOTPNo == null) {
                break missingId;
            }

            // The AnyEditTextView lookups follow the same pattern; the cast happens on assignment,
            // so the view at this id must be that class or a subclass of it.
            id = R.id.etInstructionToLawyer;
            AnyEditTextView etInstructionToLawyer = ViewBindings.findChildViewById(rootView, id);
            if (etInstructionToLawyer == null) {
                break missingId;
            }

            id = R.id.etNameSalesReferralDetail;
            EditText etNameSalesReferralDetail = ViewBindings.findChildViewById(rootView, id);
            if (etNameSalesReferralDetail == null) {
                break missingId;
            }

            id = R.id.etPPFormRemarks;
            AnyEditTextView etPPFormRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etPPFormRemarks == null) {
                break missingId;
            }

            id = R.id.etRemarks;
            AnyEditTextView etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.etSpecialConditions;
            AnyEditTextView etSpecialConditions = ViewBindings.findChildViewById(rootView, id);
            if (etSpecialConditions == null) {
                break missingId;
            }

            id = R.id.etUnitSellingPrice;
            EditText etUnitSellingPrice = ViewBindings.findChildViewById(rootView, id);
            if (etUnitSellingPrice == null) {
                break missingId;
            }

            // Found as AnyTextView to match the field type; if the view at this id were a
            // LinearLayout, the assignment cast would throw rather than reach the null check.
            id = R.id.llAddCommissionsAndIncentives;
            AnyTextView llAddCommissionsAndIncentives = ViewBindings.findChildViewById(rootView, id);
            if (llAddCommissionsAndIncentives == null) {
                break missingId;
            }

            id = R.id.llCommissionsAndIncentives;
            LinearLayout llCommissionsAndIncentives = ViewBindings.findChildViewById(rootView, id);
            if (llCommissionsAndIncentives == null) {
                break missingId;
            }

            id = R.id.llExOTPNo;
            LinearLayout llExOTPNo = ViewBindings.findChildViewById(rootView, id);
            if (llExOTPNo == null) {
                break missingId;
            }

            id = R.id.llExOTPNoButtons;
            LinearLayout llExOTPNoButtons = ViewBindings.findChildViewById(rootView, id);
            if (llExOTPNoButtons == null) {
                break missingId;
            }

            id = R.id.llListAndSellingPrice;
            LinearLayout llListAndSellingPrice = ViewBindings.findChildViewById(rootView, id);
            if (llListAndSellingPrice == null) {
                break missingId;
            }

            id = R.id.llPastRemarks;
            LinearLayout llPastRemarks = ViewBindings.findChildViewById(rootView, id);
            if (llPastRemarks == null) {
                break missingId;
            }

            id = R.id.llPurchaseMode;
            LinearLayout llPurchaseMode = ViewBindings.findChildViewById(rootView, id);
            if (llPurchaseMode == null) {
                break missingId;
            }

            id = R.id.llPurchaseModeButtons;
            LinearLayout llPurchaseModeButtons = ViewBindings.findChildViewById(rootView, id);
            if (llPurchaseModeButtons == null) {
                break missingId;
            }

            id = R.id.llSaleDiscounts;
            LinearLayout llSaleDiscounts = ViewBindings.findChildViewById(rootView, id);
            if (llSaleDiscounts == null) {
                break missingId;
            }

            id = R.id.llSalesReferralDetail;
            LinearLayout llSalesReferralDetail = ViewBindings.findChildViewById(rootView, id);
            if (llSalesReferralDetail == null) {
                break missingId;
            }

            id = R.id.llSalesReferralDetailButtons;
            LinearLayout llSalesReferralDetailButtons = ViewBindings.findChildViewById(rootView, id);
            if (llSalesReferralDetailButtons == null) {
                break missingId;
            }

            id = R.id.llSalesType;
            LinearLayout llSalesType = ViewBindings.findChildViewById(rootView, id);
            if (llSalesType == null) {
                break missingId;
            }

            id = R.id.llSalesTypeButtons;
            LinearLayout llSalesTypeButtons = ViewBindings.findChildViewById(rootView, id);
            if (llSalesTypeButtons == null) {
                break missingId;
            }

            id = R.id.llSpecialConditions;
            LinearLayout llSpecialConditions = ViewBindings.findChildViewById(rootView, id);
            if (llSpecialConditions == null) {
                break missingId;
            }

            id = R.id.llSpecialConditionsButtons;
            LinearLayout llSpecialConditionsButtons = ViewBindings.findChildViewById(rootView, id);
            if (llSpecialConditionsButtons == null) {
                break missingId;
            }

            id = R.id.llUnitSellingPrice;
            LinearLayout llUnitSellingPrice = ViewBindings.findChildViewById(rootView, id);
            if (llUnitSellingPrice == null) {
                break missingId;
            }

            id = R.id.llUnitSellingPriceButtons;
            LinearLayout llUnitSellingPriceButtons = ViewBindings.findChildViewById(rootView, id);
            if (llUnitSellingPriceButtons == null) {
                break missingId;
            }

            id = R.id.otherDetailsContainerView;
            LinearLayout otherDetailsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (otherDetailsContainerView == null) {
                break missingId;
            }

            // Only presence and class are checked for the OtherDetailsView; its own setup is left
            // to the view itself.
            id = R.id.otherDetailsView;
            OtherDetailsView otherDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (otherDetailsView == null) {
                break missingId;
            }

            id = R.id.rvCommissionsAndIncentives;
            RecyclerView rvCommissionsAndIncentives = ViewBindings.findChildViewById(rootView, id);
            if (rvCommissionsAndIncentives == null) {
                break missingId;
            }

            id = R.id.rvPastRemarks;
            RecyclerView rvPastRemarks = ViewBindings.findChildViewById(rootView, id);
            if (rvPastRemarks == null) {
                break missingId;
            }

            id = R.id.rvSaleDiscounts;
            RecyclerView rvSaleDiscounts = ViewBindings.findChildViewById(rootView, id);
            if (rvSaleDiscounts == null) {
                break missingId;
            }

            id = R.id.spPurchaseMode;
            Spinner spPurchaseMode = ViewBindings.findChildViewById(rootView, id);
            if (spPurchaseMode == null) {
                break missingId;
            }

            id = R.id.spReferralType;
            Spinner spReferralType = ViewBindings.findChildViewById(rootView, id);
            if (spReferralType == null) {
                break missingId;
            }

            id = R.id.spSalesType;
            Spinner spSalesType = ViewBindings.findChildViewById(rootView, id);
            if (spSalesType == null) {
                break missingId;
            }

            id = R.id.tvCodeSalesReferralDetailTitle;
            AnyTextView tvCodeSalesReferralDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeSalesReferralDetailTitle == null) {
                break missingId;
            }

            id = R.id.tvEditExOTPNo;
            AnyTextView tvEditExOTPNo = ViewBindings.findChildViewById(rootView, id);
            if (tvEditExOTPNo == null) {
                break missingId;
            }

            id = R.id.tvEditPurchaseMode;
            AnyTextView tvEditPurchaseMode = ViewBindings.findChildViewById(rootView, id);
            if (tvEditPurchaseMode == null) {
                break missingId;
            }

            id = R.id.tvEditSalesReferralDetail;
            AnyTextView tvEditSalesReferralDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvEditSalesReferralDetail == null) {
                break missingId;
            }

            id = R.id.tvEditSalesType;
            AnyTextView tvEditSalesType = ViewBindings.findChildViewById(rootView, id);
            if (tvEditSalesType == null) {
                break missingId;
            }

            id = R.id.tvEditSpecialConditions;
            AnyTextView tvEditSpecialConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvEditSpecialConditions == null) {
                break missingId;
            }

            id = R.id.tvEditUnitSellingPrice;
            AnyTextView tvEditUnitSellingPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvEditUnitSellingPrice == null) {
                break missingId;
            }

            id = R.id.tvListPrice;
            AnyTextView tvListPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvListPrice == null) {
                break missingId;
            }

            id = R.id.tvRequestedSPAIssueDate;
            AnyTextView tvRequestedSPAIssueDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestedSPAIssueDate == null) {
                break missingId;
            }

            id = R.id.tvSellingPrice;
            AnyTextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSellingPrice == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every earlier check passed, so no
            // argument given to the constructor is null.
            id = R.id.tvUnitSellingNo;
            AnyTextView tvUnitSellingNo = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitSellingNo == null) {
                break missingId;
            }

            // rootView is cast only here, after all children were found, so a layout whose root is
            // not a NestedScrollView passes every lookup and then throws ClassCastException
            // instead of the missing-view error. The arguments follow the constructor's parameter
            // order exactly.
            return new FragmentDevSaleRemarksReviewBinding((NestedScrollView) rootView, btnAccept,
                    btnCancelExOTPNo, btnCancelPurchaseMode, btnCancelSalesReferralDetail,
                    btnCancelSalesType, btnCancelSpecialConditions, btnCancelUnitSellingPrice,
                    btnReject, btnReturn, btnSaveExOTPNo, btnSavePurchaseMode,
                    btnSaveSalesReferralDetail, btnSaveSalesType, btnSaveSpecialConditions,
                    btnSaveUnitSellingPrice, etCodeSalesReferralDetail, etExOTPNo,
                    etInstructionToLawyer, etNameSalesReferralDetail, etPPFormRemarks, etRemarks,
                    etSpecialConditions, etUnitSellingPrice, llAddCommissionsAndIncentives,
                    llCommissionsAndIncentives, llExOTPNo, llExOTPNoButtons, llListAndSellingPrice,
                    llPastRemarks, llPurchaseMode, llPurchaseModeButtons, llSaleDiscounts,
                    llSalesReferralDetail, llSalesReferralDetailButtons, llSalesType,
                    llSalesTypeButtons, llSpecialConditions, llSpecialConditionsButtons,
                    llUnitSellingPrice, llUnitSellingPriceButtons, otherDetailsContainerView,
                    otherDetailsView, rvCommissionsAndIncentives, rvPastRemarks, rvSaleDiscounts,
                    spPurchaseMode, spReferralType, spSalesType, tvCodeSalesReferralDetailTitle,
                    tvEditExOTPNo, tvEditPurchaseMode, tvEditSalesReferralDetail, tvEditSalesType,
                    tvEditSpecialConditions, tvEditUnitSellingPrice, tvListPrice,
                    tvRequestedSPAIssueDate, tvSellingPrice, tvUnitSellingNo);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full resource
        // name, made of package, type and entry, so the message names the view rather than showing
        // a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown for a missing view even though nothing was dereferenced,
        // so callers catching errors from bind or inflate should expect this type; no partly built
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
