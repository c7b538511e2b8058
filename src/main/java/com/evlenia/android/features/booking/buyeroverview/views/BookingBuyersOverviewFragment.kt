/*
 * Shows and edits the people attached to a booking at the buyer-overview step: buyers, occupiers,
 * families, beneficiaries, non-buyer payees, witnesses and other AML/CFT entities, all read from
 * the shared `booking` object. The presenter is built in onCreate and hands loaded data back
 * through setData, which creates each list's adapter once and refreshes it afterwards. Row actions
 * come back through three BookingOverviewCallback objects and open particulars screens via
 * NavigationManager; their results return in onActivityResult, which saves the changed lists
 * through the presenter or Booking. Photo edits record the target row and S3 key, pass through
 * permission, camera or gallery and an S3 upload, and end in buyerDocumentUpdate. proceedNext
 * validates every profile before saving and handing over to the base step logic.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.aws.AWSTransferListener
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.models.BKFamiliesModel
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingSale
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.buyerdocuments.adapters.ItemOffsetDecoration
import com.evlenia.android.features.booking.buyeroverview.interfaces.IBookingBuyerOverviewView
import com.evlenia.android.features.booking.buyeroverview.presenters.BookingBuyerOverViewPresenter
import com.evlenia.android.features.booking.buyingintrust.adapters.BookingOverviewBeneficiariesAdapter
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.booking.otheramlcftentries.adapters.BookingOtherAMLCFTEntitiesOverviewAdapter
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.common.models.config.PurchaseModeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.ITransferCallback
import com.wg.helperlibrary.utils.FileUtils
import com.wg.helperlibrary.utils.HelperUtil
import com.wg.helperlibrary.utils.UiUtils
import com.wg.helperlibrary.utils.permissionUtis.MyPermission
import com.wg.helperlibrary.utils.permissionUtis.PermissionCallback
import com.wg.helperlibrary.views.AnyTextView
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * Acts as the presenter's view (setData, showProgressDialog, showErrorPopUp, buyerDocumentUpdate)
 * and as the purchase-mode spinner's selection listener.
 */
class BookingBuyersOverviewFragment : BookingBaseFragment(), IBookingBuyerOverviewView, AdapterView.OnItemSelectedListener {

    /**
     * Kept from onCreateView; the upload dialog builds its own inflater from mainActivity.
     */
    private var inflater: LayoutInflater? = null

    /**
     * View references are bound in onCreateView and stay null before that, so every use goes
     * through a safe call.
     */
    private var tvTitle: AnyTextView? = null
    private var tvBuyerEntityType: AnyTextView? = null
    private var ivEditBuyerEntityType: ImageView? = null
    private var spPurchaseMode: Spinner? = null
    private var tvRemoveReorder: AnyTextView? = null
    private var rvBuyers: LoadMoreRecyclerView? = null
    private var rvOccupiers: LoadMoreRecyclerView? = null
    private var rvBeneficiaries: LoadMoreRecyclerView? = null
    private var rvFamilies: LoadMoreRecyclerView? = null
    private var rvNonBuyerPayees: LoadMoreRecyclerView? = null
    private var rvWitnesses: LoadMoreRecyclerView? = null
    private var rvOtherAMLCFTEntities: LoadMoreRecyclerView? = null

    private var tvAddBuyer: AnyTextView? = null
    private var llAddBuyer: LinearLayout? = null
    private var llAddSignatory: LinearLayout? = null
    private var llAddFamily: LinearLayout? = null
    private var llAddBeneficiaries: LinearLayout? = null
    private var llAddNonBuyerPayees: LinearLayout? = null
    private var llAddWitnesses: LinearLayout? = null
    private var llAddOtherAMLCFTEntities: LinearLayout? = null

    /**
     * Each adapter stays null until the first setData call and is then reused with updateData, so
     * safe calls made earlier (remove/reorder toggle, onActivityResult) do nothing.
     */
    private var mAdapter: BookingOverviewAdapter? = null
    private var mOccupiersAdapter: BookingOverviewAdapter? = null
    private var mFamiliesAdapter: BookingOverviewFamiliesAdapter? = null
    private var mBeneficiariesAdapter: BookingOverviewBeneficiariesAdapter? = null
    private var mNonBuyerPayeeAdapter: BookingNonBuyerPayeeOverviewAdapter? = null
    private var mWitnessAdapter: BookingWitnessOverviewAdapter? = null
    private var mOtherAMLCFTEntitiesAdapter: BookingOtherAMLCFTEntitiesOverviewAdapter? = null
    /**
     * Filled from the "authorizationCode" extra when a buyer or non-buyer payee result arrives,
     * then passed to every buyer, payee and witness update call; it stays null until such a result
     * comes in.
     */
    private var authorizationCode: String? = null

    /**
     * Both launchers are registered in setupCameraAndGalleryIntent and stay null before
     * onViewCreated runs.
     */
    private var getPicFromGallery: ActivityResultLauncher<String>? = null
    private var takePictureIntent: ActivityResultLauncher<Uri>? = null

    /**
     * The only upload type this class sets; uploadType stays -1 until a photo edit starts, and
     * mainUploadFunction ignores a finished picture while it is -1.
     */
    private val UPLOAD_DOCUMENT_FOR_BUYER = 203
    private var uploadType = -1
    /**
     * Captured when a photo edit starts: the existing document to replace, or null, in which case
     * a new document is built from mPropertyDocument once the upload finishes.
     */
    private var mBuyerDocument: BuyerDocument? = null
    private var mPropertyDocument: PropertyDocumentModel? = null

    /**
     * Row position of the buyer being edited and the S3 key for its upload; both
     * updateDocumentInTheUI and buyerDocumentUpdate index booking.buyers with mIndex.
     */
    private var mIndex = -1
    private var mPath = ""

    var itemMoved = false

    /**
     * Absolute path of the file created for the camera, read back when the TakePicture result
     * arrives.
     */
    private var mCurrentPhotoPath: String? = null

    /**
     * Holds a blank placeholder at index 0 followed by the configured modes, so a spinner position
     * is also an index into this list.
     */
    val purchaseModes = ArrayList<PurchaseModeModel>()

    private var mPresenter: BookingBuyerOverViewPresenter? = null

    /**
     * Shared by the buyer, occupier, family, beneficiary and other AML/CFT entity adapters; it
     * turns row actions into navigation, confirmation dialogs and deletes.
     */
    private val overviewCallback = object : BookingOverviewCallback {
        override fun onEditBuyerPhoto(
            propertyDocument: PropertyDocumentModel,
            document: BuyerDocument?,
            buyer: BKBuyerModel?,
            rowPosition: Int
        ) {
            // Records the pending upload before the dialog opens, because the upload result
            // arrives asynchronously and is matched back to the row through these fields.
            uploadType = UPLOAD_DOCUMENT_FOR_BUYER
            mIndex = rowPosition
            // The key is the asset path for the logged-in user and this buyer plus a random string
            // and ".jpg", so each upload gets a fresh key; both the user model and the buyer must
            // be non-null or `!!` throws.
            mPath = Util.getAssetPathForBuyerDoc(
                LoginManager.getInstance()!!.userModel!!.id,
                buyer!!.id
            ) + HelperUtil.getRandomString() + ".jpg"
            mBuyerDocument = document
            mPropertyDocument = propertyDocument
            showUploadImageDialog()
        }

        override fun onClickFamily() {

        }

        override fun onClickAddFamily() {

        }

        // A companyBuyerId of -1 means the row has no company, so no company id is sent.
        // EXTRA_ASSET4 is true when the booking's entry for this buyer has a buyerCompanyId, that
        // is, when the row is a signatory of a company.
        override fun onClickEditBuyer(currentBuyerId: Int, companyBuyerId: Int, isOccupier: Boolean) {
            val map = HashMap<String, Any?>()
            map["current_buyer_id"] = currentBuyerId

            if (companyBuyerId != -1) {
                map["cooperate_buyer_id"] = companyBuyerId
            }
            map["EXTRA_ASSET"] = isOccupier
            map["EXTRA_ASSET4"] = booking?.getBuyer(currentBuyerId)?.buyerCompanyId != null
            val destination = Destination("BOOKING_BUYER_PARTICULARS", map, 1002)
            NavigationManager.getInstance()!!.navigateTo(destination, mainActivity as AppCompatActivity)
        }

        // When the booking is missing or allows only one signatory per company, a second signatory
        // is refused if any buyer already has buyerCompanyId equal to this company's id.
        override fun onClickAddSignatory(buyer: BKBuyerModel) {
            val booking = booking
            if (booking == null || !booking.isCorporatePurchaseMultipleSignatoriesAllow) {
                val haveSignatory = booking?.buyers?.firstOrNull { it.buyerCompanyId == buyer.id } != null
                if (haveSignatory) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.only_one_signatory_allowed))
                    return
                }
            }
            // This cap counts every non-corporate buyer in the booking, not only this company's
            // signatories. For example, six non-corporate entries block the request even when this
            // company has none.
            if ((booking?.buyers?.filter { !it.isCorporateBuyer }?.size ?: 0) >= 6) {
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.maximum_6_signatories_allowed))
                return
            }
            startAddBuyerFlow(false, true, buyer.id)
        }

        // At least one buyer must remain: with one buyer the alert is shown, and with two or more
        // the deletion goes ahead only after confirmation.
        override fun onDeleteBuyer(buyer: BKBuyerModel) {
            if ((booking?.buyers?.size ?: 0) > 1) {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    context,
                    null,
                    String.format(
                        getString(R.string.are_you_sure_you_want_to_delete_buyer),
                        buyer.toString()
                    ),
                    { _, _ ->
                        checkIfAuthorizationCodeIsRequiredAndDeleteEntity(false, buyer)
                    }, null,
                    R.string.delete,
                    R.string.cancel
                )
            } else {
                Util.showAlertMessage(context!!, getString(R.string.unable_to_remove_buyer), getString(R.string.there_must_be_at_least_one_buyer))
            }
        }

        override fun onDeleteFamily(familiesModel: BKFamiliesModel) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                null,
                String.format(
                    getString(R.string.are_you_sure_you_want_to_delete_this_family_relation),
                ),
                { _, _ ->
                    deleteFamilyData(familiesModel)
                }, null,
                R.string.delete,
                R.string.cancel
            )
        }

        // Forwards to the one itemTouchHelper, which is attached only to rvBuyers.
        override fun startDragging(viewHolder: RecyclerView.ViewHolder) {
            itemTouchHelper.startDrag(viewHolder)
        }

        override fun onClickEditBeneficiary(beneficiaryModel: BeneficiaryModel) {
            val map = HashMap<String, Any?>()
            map["extra_asset_id_string"] = beneficiaryModel.id
            val destination =
                Destination("BOOKING_BENEFICIARY_PARTICULARS", map, 1007)
            NavigationManager.getInstance()!!
                .navigateTo(destination, mainActivity as AppCompatActivity)
        }

        override fun onDeleteBeneficiary(beneficiaryModel: BeneficiaryModel) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                null,
                getString(
                    R.string.are_you_sure_you_want_to_delete_beneficiary_s,
                    beneficiaryModel.toString()
                ),
                { _, _ ->
                    deleteBeneficiaryData(beneficiaryModel)
                }, null,
                R.string.delete,
                R.string.cancel
            )
        }

        override fun onClickEditOtherAMLCFTEntity(otherAMLCFTEntityModel: OtherAMLCFTEntityModel) {
            val map = HashMap<String, Any?>()
            map["extra_asset_id_string"] = otherAMLCFTEntityModel.id
            val destination =
                Destination("BOOKING_OTHER_AML_CFT_ENTITY_PARTICULARS", map, 1010)
            NavigationManager.getInstance()!!
                .navigateTo(destination, mainActivity as AppCompatActivity)
        }

        override fun onDeleteOtherAMLCFTEntity(otherAMLCFTEntityModel: OtherAMLCFTEntityModel) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                null,
                getString(
                    R.string.are_you_sure_you_want_to_delete_s,
                    otherAMLCFTEntityModel.toString()
                ),
                { _, _ ->
                    deleteOtherAMLCFTEntity(otherAMLCFTEntityModel)
                }, null,
                R.string.delete,
                R.string.cancel
            )
        }
    }

    /**
     * Used only by the non-buyer payee adapter. Its edits open the same buyer particulars screen
     * with EXTRA_ASSET3 set, and entries are looked up with getNonBuyerPayee rather than getBuyer.
     */
    private val nonBuyerPayeeOverviewCallback = object : BookingOverviewCallback {
        override fun onEditBuyerPhoto(
            propertyDocument: PropertyDocumentModel,
            document: BuyerDocument?,
            buyer: BKBuyerModel?,
            rowPosition: Int
        ) {
            uploadType = UPLOAD_DOCUMENT_FOR_BUYER
            mIndex = rowPosition
            mPath = Util.getAssetPathForBuyerDoc(
                LoginManager.getInstance()!!.userModel!!.id,
                buyer!!.id
            ) + HelperUtil.getRandomString() + ".jpg"
            mBuyerDocument = document
            mPropertyDocument = propertyDocument
            showUploadImageDialog()
        }

        override fun onClickFamily() {

        }

        override fun onClickAddFamily() {

        }

        override fun onClickEditBeneficiary(beneficiaryModel: BeneficiaryModel) {
            val map = HashMap<String, Any?>()
            map["extra_asset_id_string"] = beneficiaryModel.id
            val destination =
                Destination("BOOKING_BENEFICIARY_PARTICULARS", map, 1007)
            NavigationManager.getInstance()!!
                .navigateTo(destination, mainActivity as AppCompatActivity)
        }

        override fun onDeleteBeneficiary(beneficiaryModel: BeneficiaryModel) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                null,
                getString(
                    R.string.are_you_sure_you_want_to_delete_beneficiary_s,
                    beneficiaryModel.toString()
                ),
                { _, _ ->
                    deleteBeneficiaryData(beneficiaryModel)
                }, null,
                R.string.delete,
                R.string.cancel
            )
        }

        override fun onClickEditBuyer(currentBuyerId: Int, companyBuyerId: Int, isOccupier: Boolean) {
            val map = HashMap<String, Any?>()
            map["current_buyer_id"] = currentBuyerId

            if (companyBuyerId != -1) {
                map["cooperate_buyer_id"] = companyBuyerId
            }
            map["EXTRA_ASSET3"] = true
            map["EXTRA_ASSET4"] = booking?.getNonBuyerPayee(currentBuyerId)?.buyerCompanyId != null
            val destination = Destination("BOOKING_BUYER_PARTICULARS", map, 1008)
            NavigationManager.getInstance()!!.navigateTo(destination, mainActivity as AppCompatActivity)
        }

        // The one-signatory rule mirrors the buyer version but checks nonBuyerPayees.
        override fun onClickAddSignatory(buyer: BKBuyerModel) {
            val booking = booking
            if (booking == null || !booking.isCorporatePurchaseMultipleSignatoriesAllow) {
                val haveNonBuyerPayee = booking?.nonBuyerPayees?.firstOrNull { it.buyerCompanyId == buyer.id } != null
                if (haveNonBuyerPayee) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.only_one_signatory_allowed))
                    return
                }
            }
            // Unlike buyers, this cap is per company: three payees whose buyerCompanyId equals
            // this company's id block a fourth, whatever the other companies hold.
            if ((booking?.nonBuyerPayees?.filter { it.buyerCompanyId == buyer.id }?.size
                    ?: 0) >= 3
            ) {
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.maximum_3_signatories_allowed))
                return
            }
            // Navigates directly rather than through startAddBuyerFlow, passing the company id
            // under extra_asset_id_string, with both flags set so the screen opens as a payee
            // signatory.
            val map = HashMap<String, Any?>()
            map["EXTRA_ASSET3"] = true
            map["EXTRA_ASSET4"] = true
            map["extra_asset_id_string"] = buyer.id
            val destination = Destination("BOOKING_BUYER_PARTICULARS", map, 1008)
            NavigationManager.getInstance()!!.navigateTo(destination, activity!! as AppCompatActivity)
        }

        // There is no minimum-count check here, so the last non-buyer payee can be deleted after
        // confirmation.
        override fun onDeleteBuyer(buyer: BKBuyerModel) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                null,
                String.format(
                    getString(R.string.are_you_sure_you_want_to_delete_non_buyer_payee_s),
                    buyer.toString()
                ),

                { _, _ ->
                    checkIfAuthorizationCodeIsRequiredAndDeleteEntity(true, buyer)
                }, null,
                R.string.delete,
                R.string.cancel
            )
        }

        override fun onDeleteFamily(familiesModel: BKFamiliesModel) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                null,
                String.format(
                    getString(R.string.are_you_sure_you_want_to_delete_this_family_relation),
                ),
                { _, _ ->
                    deleteFamilyData(familiesModel)
                }, null,
                R.string.delete,
                R.string.cancel
            )
        }

        override fun startDragging(viewHolder: RecyclerView.ViewHolder) {
            itemTouchHelper.startDrag(viewHolder)
        }
    }

    /**
     * Used only by the witness adapter. Adding a signatory does nothing, and editing opens the
     * non-buyer payee particulars screen with EXTRA_ASSET set, the same destination llAddWitnesses
     * uses for adding.
     */
    private val witnessOverviewCallback = object : BookingOverviewCallback {
        override fun onEditBuyerPhoto(
            propertyDocument: PropertyDocumentModel,
            document: BuyerDocument?,
            buyer: BKBuyerModel?,
            rowPosition: Int
        ) {
            uploadType = UPLOAD_DOCUMENT_FOR_BUYER
            mIndex = rowPosition
            mPath = Util.getAssetPathForBuyerDoc(
                LoginManager.getInstance()!!.userModel!!.id,
                buyer!!.id
            ) + HelperUtil.getRandomString() + ".jpg"
            mBuyerDocument = document
            mPropertyDocument = propertyDocument
            showUploadImageDialog()
        }

        override fun onClickFamily() {}

        override fun onClickAddFamily() {}

        override fun onClickAddSignatory(buyer: BKBuyerModel) {}

        override fun onClickEditBeneficiary(beneficiaryModel: BeneficiaryModel) {
            val map = HashMap<String, Any?>()
            map["extra_asset_id_string"] = beneficiaryModel.id
            val destination =
                Destination("BOOKING_BENEFICIARY_PARTICULARS", map, 1007)
            NavigationManager.getInstance()!!
                .navigateTo(destination, mainActivity as AppCompatActivity)
        }

        override fun onClickEditBuyer(currentBuyerId: Int, companyBuyerId: Int, isOccupier: Boolean) {
            val map = HashMap<String, Any?>()
            map["current_buyer_id"] = currentBuyerId

            if (companyBuyerId != -1) {
                map["cooperate_buyer_id"] = companyBuyerId
            }
            map["EXTRA_ASSET"] = true
            val destination =
                Destination("BOOKING_NON_BUYER_PAYEE_PARTICULARS", map, 1009)
            NavigationManager.getInstance()!!.navigateTo(destination, mainActivity as AppCompatActivity)
        }

        override fun onDeleteBeneficiary(beneficiaryModel: BeneficiaryModel) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                null,
                getString(
                    R.string.are_you_sure_you_want_to_delete_beneficiary_s,
                    beneficiaryModel.toString()
                ),
                { _, _ -> deleteBeneficiaryData(beneficiaryModel) },
                null,
                R.string.delete,
                R.string.cancel
            )
        }

        // Witness deletion calls deleteWitnessData directly instead of going through
        // checkIfAuthorizationCodeIsRequiredAndDeleteEntity.
        override fun onDeleteBuyer(buyer: BKBuyerModel) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                null,
                String.format(getString(R.string.are_you_sure_you_want_to_delete_witness_s),
                    buyer.toString()),
                { _, _ ->   deleteWitnessData(buyer)}, null,
                R.string.delete,R.string.cancel
            )
        }

        override fun onDeleteFamily(familiesModel: BKFamiliesModel) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                null,
                String.format(
                    getString(R.string.are_you_sure_you_want_to_delete_this_family_relation),
                ),
                { _, _ ->
                    deleteFamilyData(familiesModel)
                }, null,
                R.string.delete,
                R.string.cancel
            )
        }

        override fun startDragging(viewHolder: RecyclerView.ViewHolder) {
            itemTouchHelper.startDrag(viewHolder)
        }
    }

    /**
     * Created on first use, which is the attach call in onViewCreated; the callback receives this
     * fragment.
     */
    private val itemTouchHelper by lazy {
        val callback = SimpleItemTouchCallback(this)
        ItemTouchHelper(callback)
    }

    /**
     * Tells the booking base class which step this screen is.
     */
    override fun currentRoute(): Booking.Route {
        return Booking.Route.BUYER_OVERVIEW
    }

    /**
     * booking must already be set here, because the presenter is built from its comma-separated
     * buyer, payee and witness ids and `!!` throws otherwise. The view is attached now and
     * detached in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = BookingBuyerOverViewPresenter(
            RetrofitManager.getInstance()!!,
            booking!!.commaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds,
            booking!!
        )
        mPresenter!!.attachView(this)
    }

    /**
     * Binds every view reference and nothing else; listeners and adapters are set up in
     * onViewCreated and setData.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.inflater = inflater
        val view = inflater.inflate(R.layout.fragment_booking_buyers_overview, container, false)

        tvTitle = view.findViewById(R.id.tvTitle)
        tvBuyerEntityType = view.findViewById(R.id.tvBuyerEntityType)
        ivEditBuyerEntityType = view.findViewById(R.id.ivEditBuyerEntityType)
        spPurchaseMode = view.findViewById(R.id.spPurchaseMode)
        tvRemoveReorder = view.findViewById(R.id.tvRemoveReorder)
        rvBuyers = view.findViewById(R.id.rvBuyers)
        rvOccupiers = view.findViewById(R.id.rvOccupiers)
        rvBeneficiaries = view.findViewById(R.id.rvBeneficiaries)
        rvFamilies = view.findViewById(R.id.rvFamilies)
        rvNonBuyerPayees = view.findViewById(R.id.rvNonBuyerPayees)
        rvWitnesses = view.findViewById(R.id.rvWitnesses)
        rvOtherAMLCFTEntities = view.findViewById(R.id.rvOtherAMLCFTEntities)

        tvAddBuyer = view.findViewById(R.id.tvAddBuyer)
        llAddBuyer = view.findViewById(R.id.llAddBuyer)
        llAddSignatory = view.findViewById(R.id.llAddSignatory)
        llAddFamily = view.findViewById(R.id.llAddFamily)
        llAddBeneficiaries = view.findViewById(R.id.llAddBeneficiaries)
        llAddNonBuyerPayees = view.findViewById(R.id.llAddNonBuyerPayees)
        llAddWitnesses = view.findViewById(R.id.llAddWitnesses)
        llAddOtherAMLCFTEntities = view.findViewById(R.id.llAddOtherAMLCFTEntities)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle?.text = getString(R.string.update_buyer_particular)
        // Each list gets a vertical layout and has its load-more footer turned off, because all
        // entries are shown at once.
        rvBuyers?.layoutManager = LinearLayoutManager(context)
        rvBuyers?.addLoadMoreView = false
        rvOccupiers?.layoutManager = LinearLayoutManager(context)
        rvOccupiers?.addLoadMoreView = false
        rvBeneficiaries?.layoutManager = LinearLayoutManager(context)
        rvBeneficiaries?.addLoadMoreView = false
        rvFamilies?.layoutManager = LinearLayoutManager(context)
        rvFamilies?.addLoadMoreView = false
        rvNonBuyerPayees?.layoutManager = LinearLayoutManager(context)
        rvNonBuyerPayees?.addLoadMoreView = false
        rvWitnesses?.layoutManager = LinearLayoutManager(context)
        rvWitnesses?.addLoadMoreView = false
        rvOtherAMLCFTEntities?.layoutManager = LinearLayoutManager(context)
        rvOtherAMLCFTEntities?.addLoadMoreView = false

        // Drag reordering is only available on the buyers list.
        itemTouchHelper.attachToRecyclerView(rvBuyers)
        // The launchers are registered here so they exist before any photo dialog can be opened.
        setupCameraAndGalleryIntent()
        // EC property bookings cannot remove or reorder entries.
        if (booking?.isECProperty == true) {
            tvRemoveReorder?.visibility = View.GONE
        }
        // Toggles remove/reorder mode on each list except occupiers; the adapters are null until
        // setData has run.
        tvRemoveReorder?.setOnClickListener {
            mAdapter?.updateRemoveReorder()
            mFamiliesAdapter?.updateRemoveReorder()
            mBeneficiariesAdapter?.updateRemoveReorder()
            mNonBuyerPayeeAdapter?.updateRemoveReorder()
            mWitnessAdapter?.updateRemoveReorder()
            mOtherAMLCFTEntitiesAdapter?.updateRemoveReorder()
        }
        // Loaded data comes back through setData, the view-interface method that builds the
        // adapters.
        mPresenter!!.init()

        // The blank first entry lets the spinner show no mode; onItemSelected ignores entries with
        // a blank name.
        val purchaseMode = PurchaseModeModel()
        purchaseMode.name = ""
        purchaseModes.add(purchaseMode)
        purchaseModes.addAll(ApplicationState.getInstance()!!.configModel!!.purchaseModes ?: ArrayList())
        spPurchaseMode?.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item, purchaseModes
        )
        // Preselects the booking's current mode before the listener is attached. onItemSelected
        // also returns early when the selected id already equals eoi.purchaseMode, so receiving
        // the current selection again sends no update.
        setPurchaseMode()
        spPurchaseMode?.onItemSelectedListener = this@BookingBuyersOverviewFragment

        llAddBuyer?.setOnClickListener {
            // Corporate sale with one signatory per company: two buyers (a company and its
            // signatory) already fill the single allowed company, so adding another company is
            // refused.
            if (booking?.isCorporateBuyerSale == true) {
                if (booking?.isCorporatePurchaseMultipleSignatoriesAllow == false && booking?.buyers?.size == 2) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.only_one_company_allowed))
                    return@setOnClickListener
                }
            }
            // In a corporate sale, signatories (non-corporate entries) and companies (corporate
            // entries) are capped at six each, counted separately.
            if (booking?.isCorporateBuyerSale == true) {
                if ((booking?.buyers?.filter { !it.isCorporateBuyer }?.size ?: 0) >= 6) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.maximum_6_signatories_allowed))
                    return@setOnClickListener
                }
            }
            if (booking?.isCorporateBuyerSale == true) {
                if ((booking?.buyers?.filter { it.isCorporateBuyer }?.size ?: 0) >= 6) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.maximum_6_buyers_allowed))
                    return@setOnClickListener
                }
            }
            // In an individual sale, the total is capped at six. If booking is null, neither the
            // `== true` nor the `== false` checks match, so the flow starts with no limit applied.
            if (booking?.isCorporateBuyerSale == false) {
                if ((booking?.buyers?.size ?: 0) >= 6) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.maximum_6_buyers_allowed))
                    return@setOnClickListener
                }
            }
            startAddBuyerFlow(booking?.isCorporateBuyerSale == true, false, -1)
        }
        // A signatory started from here has no company id, which is sent as -1.
        llAddSignatory?.setOnClickListener { startAddBuyerFlow(false, true, -1) }
        llAddBeneficiaries?.setOnClickListener {
            val destination =
                Destination("BOOKING_BENEFICIARY_PARTICULARS", java.util.HashMap(), 1007)
            NavigationManager.getInstance()!!.navigateTo(destination, activity!! as AppCompatActivity)
        }
        llAddOtherAMLCFTEntities?.setOnClickListener {
            val destination =
                Destination("BOOKING_OTHER_AML_CFT_ENTITY_PARTICULARS",java.util.HashMap(), 1010)
            NavigationManager.getInstance()!!.navigateTo(destination, activity!! as AppCompatActivity)
        }
        llAddFamily?.setOnClickListener {
            val destination = Destination("BOOKING_BUYER_FAMILY", null, 1004)
            NavigationManager.getInstance()!!.navigateTo(destination, activity!! as AppCompatActivity)
        }
        // Only payees without a buyerCompanyId count, so company signatories do not use up the six
        // places. At six the add is refused; otherwise an entity type is chosen first.
        llAddNonBuyerPayees?.setOnClickListener {
            if ((booking?.nonBuyerPayees?.filter { it.buyerCompanyId == null }?.size
                    ?: 0) >= 6
            ) {
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.maximum_6_non_buyer_payees_allowed))
                return@setOnClickListener
            }
            showEntityTypeSelectionDialog(false, true)
        }
        // No count check here; the button is hidden once four witnesses exist (see
        // updateAddBuyerVisibility).
        llAddWitnesses?.setOnClickListener {
            val map = HashMap<String, Any?>()
            map["EXTRA_ASSET"] = true
            val destination =
                Destination("BOOKING_NON_BUYER_PAYEE_PARTICULARS", map, 1009)
            NavigationManager.getInstance()!!.navigateTo(destination, activity!! as AppCompatActivity)
        }
        ivEditBuyerEntityType?.setOnClickListener {
            showEntityTypeSelectionDialog(true, false)
        }
        // Only sale bookings run the session timer; a missing remaining time starts it at zero.
        if (booking?.isSale == true) {
            startTimer(booking?.sessionRemainingTimeInMillis ?: 0)
        }
    }

    /**
     * Counts are taken before the dialog opens and compared on dismiss to detect whether it added
     * entries. A buyer change takes precedence: if both counts changed, only the buyers are saved.
     * For example, buyers going from 0 to 1 triggers updateBuyersData.
     */
    private fun showEntityTypeSelectionDialog(isFromEdit: Boolean, isForNonBuyerPayee: Boolean) {
        val buyersCount = booking?.buyers?.size
        val nonBuyerPayeesCount = booking?.nonBuyerPayees?.size
        BuyerEntityTypeSelectionDialog(
            requireActivity(),
            isFromEdit,
            isForNonBuyerPayee,
            booking,
        ).apply {
            setOnDismissListener {
                if (buyersCount != booking?.buyers?.size) {
                    updateBuyersData()
                } else if (nonBuyerPayeesCount != booking?.nonBuyerPayees?.size) {
                    updateNonBuyerPayeesData()
                }
            }
        }.show()
    }

    private fun setupCameraAndGalleryIntent() {
        getPicFromGallery =
            registerForActivityResult(ActivityResultContracts.GetContent()) { result: Uri? ->
                if (result != null) {
                    // The content URI is resolved to a file path. An unresolvable URI gives an
                    // empty path, which is treated the same as a missing file and shows an alert.
                    // A null result, meaning nothing was picked, is ignored.
                    val path: String = FileUtils(requireContext()).getPath(result) ?: ""
                    val file = File(path)
                    if (path.isNotEmpty() && file.exists()) {
                        mainUploadFunction(file)
                    } else {
                        Util.showAlertMessage(
                            requireContext(), getString(R.string.error),
                            getString(R.string.invalid_or_broken_file_kindly_select_valid_image_file)
                        )
                    }
                }
            }

        takePictureIntent =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { result: Boolean ->
                if (result) {
                    // mCurrentPhotoPath holds a plain absolute path, so parsing it and calling
                    // toString gives the same path back for the File.
                    val uri = Uri.parse(mCurrentPhotoPath)
                    mainUploadFunction(File(uri.toString()))
                }
            }
    }

    /**
     * With no buyers yet, the entity type must be chosen first, so the type dialog opens instead
     * of the particulars screen; the three arguments are passed to that screen only once a buyer
     * exists.
     */
    private fun startAddBuyerFlow(isForCompany: Boolean, isForSignatory: Boolean, buyerCompanyId: Int) {
        val size = booking?.buyers?.size ?: 0
        if (size > 0) {
            val map = HashMap<String, Any?>()
            map["EXTRA_ASSET2"] = isForCompany
            map["EXTRA_ASSET4"] = isForSignatory
            map["extra_asset_id_string"] = buyerCompanyId
            val destination = Destination("BOOKING_BUYER_PARTICULARS", map, 1002)
            NavigationManager.getInstance()!!.navigateTo(destination, activity!! as AppCompatActivity)
        } else {
            showEntityTypeSelectionDialog(false, false)
        }
    }

    /**
     * Finds the configured mode matching eoi.purchaseMode and selects the spinner row whose text
     * equals its name, ignoring case. When config is present, booking.eoi must be non-null. With
     * no config or no match, the spinner stays on the blank row.
     */
    private fun setPurchaseMode() {
        val configModel = ApplicationState.getInstance()!!.configModel
        var preSelectedPurchaseModeModel: PurchaseModeModel? = null
        if (configModel != null) {
            preSelectedPurchaseModeModel = configModel.getPurchaseMode(booking?.eoi!!.purchaseMode)
        }
        if (preSelectedPurchaseModeModel != null) {
            for (i in 0 until spPurchaseMode!!.count) {
                if (spPurchaseMode!!.getItemAtPosition(i).toString()
                        .equals(preSelectedPurchaseModeModel.name, ignoreCase = true)
                ) {
                    spPurchaseMode!!.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Both branches create each adapter on the first call and only update it on later calls. The
     * only difference is that returned buyer profiles are first merged into booking; without them
     * the lists are taken from booking as they are.
     */
    override fun setData(buyersListModel: BKBuyersListModel?) {
        val buyers = buyersListModel?.buyers
        if (buyers != null) {
            // Merges the returned profiles into booking first, so the adapters below read the
            // completed data from booking's lists.
            booking!!.setCompleteBuyerProfiles(buyers.toMutableList())
            if (mAdapter == null) {
                mAdapter = BookingOverviewAdapter(booking!!.buyers, overviewCallback, booking!!)
                rvBuyers?.adapter = mAdapter
                // The item decoration is added only when the adapter is created, so repeated
                // setData calls do not stack the offsets.
                rvBuyers?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mAdapter!!.updateData(booking!!.buyers)
            }
            if (mOccupiersAdapter == null) {
                mOccupiersAdapter = BookingOverviewAdapter(booking!!.occupiers, overviewCallback, booking!!)
                rvOccupiers?.adapter = mOccupiersAdapter
                rvOccupiers?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mOccupiersAdapter!!.updateData(booking!!.occupiers)
            }
            // Families are shown only for EOI bookings; a null family list becomes an empty one.
            if (booking?.isEoi == true) {
                if (mFamiliesAdapter == null) {
                    mFamiliesAdapter =
                        BookingOverviewFamiliesAdapter(booking?.eoi?.families ?: ArrayList(), overviewCallback, booking!!)
                    rvFamilies?.adapter = mFamiliesAdapter
                    rvFamilies?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
                } else {
                    mFamiliesAdapter!!.updateData(booking?.eoi?.families ?: ArrayList())
                }
            }
            if (mBeneficiariesAdapter == null) {
                mBeneficiariesAdapter =
                    BookingOverviewBeneficiariesAdapter(booking!!.beneficiaries, overviewCallback)
                rvBeneficiaries?.adapter = mBeneficiariesAdapter
                rvBeneficiaries?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mBeneficiariesAdapter!!.updateData(booking!!.beneficiaries)
            }
            if (mNonBuyerPayeeAdapter == null) {
                mNonBuyerPayeeAdapter =
                    BookingNonBuyerPayeeOverviewAdapter(booking!!.nonBuyerPayees, nonBuyerPayeeOverviewCallback, booking!!)
                rvNonBuyerPayees?.adapter = mNonBuyerPayeeAdapter
                rvNonBuyerPayees?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mNonBuyerPayeeAdapter!!.updateData(booking!!.nonBuyerPayees)
            }
            if (mWitnessAdapter == null) {
                mWitnessAdapter =
                    BookingWitnessOverviewAdapter(booking!!.witnesses, witnessOverviewCallback, booking!!)
                rvWitnesses?.adapter = mWitnessAdapter
                rvWitnesses?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mWitnessAdapter!!.updateData(booking!!.witnesses)
            }
            if (mOtherAMLCFTEntitiesAdapter == null) {
                mOtherAMLCFTEntitiesAdapter =
                    BookingOtherAMLCFTEntitiesOverviewAdapter(booking!!.otherAMLCFTEntities, overviewCallback)
                rvOtherAMLCFTEntities?.adapter = mOtherAMLCFTEntitiesAdapter
                rvOtherAMLCFTEntities?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mOtherAMLCFTEntitiesAdapter!!.updateData(booking!!.otherAMLCFTEntities)
            }
        } else {
            if (mAdapter == null) {
                mAdapter = BookingOverviewAdapter(booking!!.buyers, overviewCallback, booking!!)
                rvBuyers?.adapter = mAdapter
                rvBuyers?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mAdapter!!.updateData(booking!!.buyers)
            }
            if (mOccupiersAdapter == null) {
                mOccupiersAdapter = BookingOverviewAdapter(booking!!.occupiers, overviewCallback, booking!!)
                rvOccupiers?.adapter = mOccupiersAdapter
                rvOccupiers?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mOccupiersAdapter!!.updateData(booking!!.occupiers)
            }
            if (booking?.isEoi == true) {
                if (mFamiliesAdapter == null) {
                    mFamiliesAdapter =
                        BookingOverviewFamiliesAdapter(booking?.eoi?.families ?: ArrayList(), overviewCallback, booking!!)
                    rvFamilies?.adapter = mFamiliesAdapter
                    rvFamilies?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
                } else {
                    mFamiliesAdapter!!.updateData(booking?.eoi?.families ?: ArrayList())
                }
            }
            if (mBeneficiariesAdapter == null) {
                mBeneficiariesAdapter =
                    BookingOverviewBeneficiariesAdapter(booking!!.beneficiaries, overviewCallback)
                rvBeneficiaries?.adapter = mBeneficiariesAdapter
                rvBeneficiaries?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mBeneficiariesAdapter!!.updateData(booking!!.beneficiaries)
            }
            if (mNonBuyerPayeeAdapter == null) {
                mNonBuyerPayeeAdapter =
                    BookingNonBuyerPayeeOverviewAdapter(booking!!.nonBuyerPayees, nonBuyerPayeeOverviewCallback, booking!!)
                rvNonBuyerPayees?.adapter = mNonBuyerPayeeAdapter
                rvNonBuyerPayees?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mNonBuyerPayeeAdapter!!.updateData(booking!!.nonBuyerPayees)
            }
            if (mWitnessAdapter == null) {
                mWitnessAdapter =
                    BookingWitnessOverviewAdapter(booking!!.witnesses, witnessOverviewCallback, booking!!)
                rvWitnesses?.adapter = mWitnessAdapter
                rvWitnesses?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mWitnessAdapter!!.updateData(booking!!.witnesses)
            }
            if (mOtherAMLCFTEntitiesAdapter == null) {
                mOtherAMLCFTEntitiesAdapter =
                    BookingOtherAMLCFTEntitiesOverviewAdapter(booking!!.otherAMLCFTEntities, overviewCallback)
                rvOtherAMLCFTEntities?.adapter = mOtherAMLCFTEntitiesAdapter
                rvOtherAMLCFTEntities?.addItemDecoration(ItemOffsetDecoration(context!!, R.dimen.ten_dp))
            } else {
                mOtherAMLCFTEntitiesAdapter!!.updateData(booking!!.otherAMLCFTEntities)
            }
        }
        // Visibility depends on the buyer list, so it is recomputed after every load.
        updateAddBuyerVisibility()
        // When the booking is resuming, this step is passed straight to the base class, skipping
        // this class's proceedNext checks.
        if (booking?.shouldResumeBooking == true) {
            super.proceedNext()
        }
    }

    /**
     * The presenter shows and hides the shared progress dialog through this method; the delete and
     * update callbacks below also call it to hide the dialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) {
            ProgressDialogUtil.show(context)
        } else {
            ProgressDialogUtil.hide()
        }
    }

    /**
     * The title is left empty; only the message is shown.
     */
    override fun showErrorPopUp(message: String) {
        DialogUtils.showDialog(context, "", message)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }

    /**
     * Branches on resultCode, not requestCode, so each particulars screen signals what changed
     * through its result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // The adapters reread booking's lists, and updateBuyersData then saves the buyers with
            // the authorization code just received.
            Constants.RESULT_CODE_BUYER_ADDED -> {
                authorizationCode = data?.getStringExtra("authorizationCode")
                mAdapter?.updateData(booking?.buyers)
                mOccupiersAdapter?.updateData(booking?.occupiers)
                mNonBuyerPayeeAdapter?.updateData(booking?.nonBuyerPayees)
                mWitnessAdapter?.updateData(booking?.witnesses)
                updateBuyersData()
            }
            // Saves the current buyers with the stored code and refreshes the families list only
            // after the save succeeds.
            Constants.RESULT_CODE_FAMILY_SELECTED -> booking!!.updateBuyers(
                booking?.buyers,
                authorizationCode,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        ProgressDialogUtil.hide()
                        mFamiliesAdapter?.updateData(booking!!.eoi!!.families ?: ArrayList())
                    }

                    override fun onFail(error: Error?) {
                        ProgressDialogUtil.hide()
                        Util.showToast(error.toString())
                    }
                })
            Constants.RESULT_CODE_BENEFICIARY_ADDED -> mBeneficiariesAdapter?.updateData(booking!!.beneficiaries)
            // Keeps the code from this result for later saves, then refreshes and saves the payee
            // list.
            Constants.RESULT_CODE_NON_BUYER_PAYEE_ADDED -> {
                authorizationCode = data?.getStringExtra("authorizationCode")
                mNonBuyerPayeeAdapter?.updateData(booking?.nonBuyerPayees)
                updateNonBuyerPayeesData()
            }
            // Witness saves reuse whatever authorizationCode is already stored, because this
            // result does not carry one.
            Constants.RESULT_CODE_WITNESS_ADDED -> {
                mWitnessAdapter?.updateData(booking?.witnesses)
                updateWitnessesData()
            }
            Constants.RESULT_CODE_OTHER_AML_CFT_ENTITY_ADDED -> mOtherAMLCFTEntitiesAdapter?.updateData(booking!!.otherAMLCFTEntities)
        }
    }

    /**
     * Checks run in order and stop at the first failure: every buyer, payee and witness has a
     * complete profile (with the order-1 entry flagged), then required photos, then each company
     * has a signatory. Sales then need the verification dialog to succeed; if it fails, the user
     * stays on this screen. An empty list only shows a toast.
     */
    override fun proceedNext() {
        val allBuyers = booking!!.getBuyersAndNonBuyerPayeesAndWitnesses()
        if (allBuyers != null && allBuyers.size > 0) {
            for (buyer in allBuyers) {
                val completed = buyer.isProfileCompleted(
                    booking!!.isSale,
                    booking,
                    buyer.order == 1
                )
                if (!completed.first) {
                    Util.showAlertMessage(
                        context!!,
                        getString(R.string.error),
                        getString(R.string.please_complete_buyer_profile, buyer.toString(), completed.second)
                    )
                    return
                } else if (!buyer.isProfilePictureRequiredAndUploaded(
                        booking!!.isSale,
                        booking
                    )
                ) {
                    Util.showAlertMessage(
                        context!!,
                        getString(R.string.error),
                        getString(R.string.please_upload_the_photo_for_foreigner_buyers)
                    )
                    return
                }
            }
            if (booking?.isCorporateBuyerSale == true) {
                // For each company buyer, some buyer must name it as buyerCompanyId. For example,
                // company id 10 with no entry whose buyerCompanyId is 10 stops here.
                for (b in booking?.buyers?.filter { it.isCorporateBuyer }.orEmpty()) {
                    if (booking?.buyers?.filter { buyer -> buyer.buyerCompanyId == b.id }
                            ?.isNotEmpty() != true) {
                        Util.showAlertMessage(context!!, getString(R.string.error), getString(R.string.at_least_one_signatory_required))
                        return
                    }
                }
            }
            if (booking?.isCorporateNonBuyerSale == true) {
                for (b in booking?.nonBuyerPayees?.filter { it.isCorporateBuyer }.orEmpty()) {
                    if (booking?.nonBuyerPayees?.filter { nonBuyerPayee -> nonBuyerPayee.buyerCompanyId == b.id }
                            ?.isNotEmpty() != true) {
                        Util.showAlertMessage(context!!, getString(R.string.error), getString(R.string.at_least_one_signatory_required))
                        return
                    }
                }
            }
            if (booking!!.isSale) { // Check if it's a sale
                BookingBuyerVerificationDialog(requireContext(), object : IApiCallback {
                    override fun onSuccess(o: Any?) {
                        updateBuyersDataAndProceedNext()
                    }

                    override fun onFail(o: Any?) {
                    }
                }).apply { show() }
            } else {
                updateBuyersDataAndProceedNext()
            }

        } else {
            Util.showToast(getString(R.string.please_add_buyer))
        }
    }

    /**
     * The progress dialog stays up across the save and the sale refresh; refreshSaleAndProceedNext
     * hides it.
     */
    private fun updateBuyersDataAndProceedNext() {
        ProgressDialogUtil.show(context)
        booking?.updateBuyers(
            booking?.buyers,
            authorizationCode,
            object : Booking.BookingDataUpdateInterface {
                override fun onSuccess() {
                    refreshSaleAndProceedNext()
                }

                override fun onFail(error: Error?) {
                    ProgressDialogUtil.hide()
                    Util.showToast(error.toString())
                }
            })
    }

    /**
     * A sale refreshes its sale model before moving on and proceeds only when there is no
     * exception and the response is successful. An unsuccessful response without an exception
     * closes the progress dialog and stays put. Bookings that are not sales proceed at once.
     */
    private fun refreshSaleAndProceedNext() {
        if (booking is BookingSale) {
            (booking as BookingSale).refreshSaleModel(object : ICallback<OpenSaleSessionResponse> {
                override fun onComplete(
                    error: Error?,
                    objectResponse: Response<BasicResponseModel<OpenSaleSessionResponse>>?
                ) {
                    ProgressDialogUtil.hide()
                    if (error?.mException != null) {
                        Util.showAlertMessage(context!!, getString(R.string.error), error.toString())
                        return
                    } else {
                        if (objectResponse?.isSuccessful == true) {
                            superProceedNext()
                        }
                    }
                }
            })
        } else {
            ProgressDialogUtil.hide()
            super.proceedNext()
        }
    }

    /**
     * Gives the callback above a way to call the base-class proceedNext, bypassing this class's
     * override and its validation.
     */
    private fun superProceedNext() {
        super.proceedNext()
    }

    /**
     * Deletion goes through the presenter and refreshes the beneficiary list only on success; with
     * no presenter, nothing happens.
     */
    private fun deleteBeneficiaryData(beneficiaryModel: BeneficiaryModel) {
        if (mPresenter != null) {
            mPresenter!!.deleteBeneficiary(
                booking!!,
                beneficiaryModel,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        showProgressDialog(false)
                        mBeneficiariesAdapter?.updateData(booking!!.beneficiaries)
                    }

                    override fun onFail(error: Error?) {
                        showProgressDialog(false)
                        UiUtils.showToast(context, getString(R.string.can_not_delete_buyer))
                    }
                })
        }
    }

    /**
     * Unlike the other deletes, this goes straight to booking and shows the progress dialog
     * itself.
     */
    private fun deleteOtherAMLCFTEntity(otherAMLCFTEntityModel: OtherAMLCFTEntityModel) {
        showProgressDialog(true)
        booking?.deleteOtherAMLCFTEntity(otherAMLCFTEntityModel, object : Booking.BookingDataUpdateInterface {
            override fun onSuccess() {
                showProgressDialog(false)
                mOtherAMLCFTEntitiesAdapter?.updateData(booking!!.otherAMLCFTEntities)
            }

            override fun onFail(error: Error?) {
                showProgressDialog(false)
                UiUtils.showToast(context, getString(R.string.can_not_delete_buyer))
            }
        })
    }

    private fun deleteFamilyData(familiesModel: BKFamiliesModel) {
        if (mPresenter != null) {
            mPresenter!!.deleteFamilyMember(
                booking!!,
                familiesModel,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        showProgressDialog(false)
                       mFamiliesAdapter?.updateData( booking?.eoi?.families ?: ArrayList())
                    }

                    override fun onFail(error: Error?) {
                        showProgressDialog(false)
                        UiUtils.showToast(context, getString(R.string.can_not_delete_buyer))
                    }
                })
        }
    }

    /**
     * Routes by entity kind only; both delete paths send the currently stored authorizationCode
     * with their update.
     */
    private fun checkIfAuthorizationCodeIsRequiredAndDeleteEntity(isNonBuyerPayee: Boolean, buyer: BKBuyerModel) {
        if (isNonBuyerPayee) {
            deleteNonBuyerPayeeData(buyer)
        } else {
            deleteBuyerData(buyer)
        }
    }

    private fun deleteBuyerData(buyer: BKBuyerModel) {
        if (mPresenter != null) {
            // Works on a mutable copy of booking's existing buyers and iterates a second snapshot,
            // so removing an entry inside the loop does not disturb the iteration. The loop stops
            // after the first id match.
            val existingBuyers = booking?.existingBuyers?.toMutableList() ?: ArrayList()
            for (b in existingBuyers.toList()) {
                if (buyer.id == b.id) {
                    if (b.isCorporateBuyer) {
                        // For a company, entries whose id equals the id of its first company
                        // officer are removed along with it.
                        existingBuyers.removeAll { it.id == b.bkCompanyOfficerModels?.firstOrNull()?.id }
                    }
                    existingBuyers.remove(b)
                    break
                }
            }
            // Renumbers the remaining entries from 1, so deleting B from A(1), B(2), C(3) leaves
            // A(1), C(2).
            for ((i, b) in existingBuyers.withIndex()) {
                b.order = i + 1
            }
            // In a corporate sale, fewer than two remaining entries while the original list
            // contains a signatory is refused before anything is sent, because a company would be
            // left without a signatory.
            if (booking?.isCorporateBuyerSale == true) {
                if (existingBuyers.size < 2 && booking?.existingBuyers?.firstOrNull { it.buyerCompanyId != null } != null) {
                    Util.showAlertMessage(context!!, getString(R.string.error), getString(R.string.at_least_one_signatory_required))
                    return
                }
            }
            mPresenter!!.updateBuyers(
                booking!!,
                existingBuyers,
                authorizationCode,
                object : Booking.BookingDataUpdateInterface {
                    // Booking's local profile is removed only after the server update succeeds.
                    override fun onSuccess() {
                        showProgressDialog(false)
                        booking!!.removeBuyerProfile(buyer.id)
                        mAdapter?.updateData(booking!!.buyers)
                        updateAddBuyerVisibility()
                    }

                    override fun onFail(error: Error?) {
                        showProgressDialog(false)
                        UiUtils.showToast(context, getString(R.string.can_not_delete_buyer))
                    }
                })
        }
    }

    /**
     * Removes every payee with this id and renumbers the rest from 1 before sending the list with
     * the stored authorization code.
     */
    private fun deleteNonBuyerPayeeData(buyer: BKBuyerModel) {
        if (mPresenter != null) {
            val existingNonBuyerPayees = booking?.existingNonBuyerPayees ?: ArrayList()
            existingNonBuyerPayees.removeAll { it.id == buyer.id }
            for ((i, b) in existingNonBuyerPayees.withIndex()) {
                b.order = i + 1
            }
            mPresenter!!.updateNonBuyerPayees(
                booking!!,
                existingNonBuyerPayees,
                authorizationCode,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        showProgressDialog(false)
                        booking!!.removeNonBuyerPayeeProfile(buyer.id)
                        mNonBuyerPayeeAdapter?.updateData(booking!!.nonBuyerPayees)
                        updateAddBuyerVisibility()
                    }

                    override fun onFail(error: Error?) {
                        showProgressDialog(false)
                        UiUtils.showToast(context, getString(R.string.can_not_delete_buyer))
                    }
                })
        }
    }

    /**
     * Same remove, renumber and save sequence as for payees, applied to the witness list.
     */
    private fun deleteWitnessData(buyer: BKBuyerModel) {
        if (mPresenter != null) {
            val existingWitnesses = booking?.existingWitnesses ?: ArrayList()
            existingWitnesses.removeAll { it.id == buyer.id }
            for ((i, b) in existingWitnesses.withIndex()) {
                b.order = i + 1
            }
            mPresenter!!.updateWitnesses(
                booking!!,
                existingWitnesses,
                authorizationCode,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        showProgressDialog(false)
                        booking!!.removeWitnessProfile(buyer.id)
                        mWitnessAdapter?.updateData(booking!!.witnesses)
                        updateAddBuyerVisibility()
                    }

                    override fun onFail(error: Error?) {
                        showProgressDialog(false)
                        UiUtils.showToast(context, getString(R.string.can_not_delete_buyer))
                    }
                })
        }
    }

    /**
     * Recomputes the entity-type label and which sections and add buttons are shown. The label
     * comes from the first buyer's type name, or "--" when there are no buyers. With no buyers,
     * only the add-buyer entry stays visible.
     */
    private fun updateAddBuyerVisibility() {
        tvBuyerEntityType?.text = booking?.buyers?.firstOrNull()?.type?.name ?: "--"
        if (booking?.buyers?.isNotEmpty() == true) {
            booking?.buyers?.filter { !it.isCorporateBuyer }?.size ?: 0
            ivEditBuyerEntityType?.visibility = View.VISIBLE
            // Beneficiaries, other AML/CFT entities, non-buyer payees and witnesses each appear
            // only when booking allows them; families can be added only outside sales.
            if (booking?.isBuyingInTrustAllow == true) {
                rvBeneficiaries?.visibility = View.VISIBLE
                llAddBeneficiaries?.visibility = View.VISIBLE
            } else {
                rvBeneficiaries?.visibility = View.GONE
                llAddBeneficiaries?.visibility = View.GONE
            }
            if (booking?.isOtherAMLCFTEntityModelAllow == true) {
                rvOtherAMLCFTEntities?.visibility = View.VISIBLE
                llAddOtherAMLCFTEntities?.visibility = View.VISIBLE
            } else {
                rvOtherAMLCFTEntities?.visibility = View.GONE
                llAddOtherAMLCFTEntities?.visibility = View.GONE
            }
            if (booking?.isSale == true) {
                llAddFamily?.visibility = View.GONE
            } else {
                llAddFamily?.visibility = View.VISIBLE
            }
            if (booking?.isNonBuyerPayeeAllow == true) {
                rvNonBuyerPayees?.visibility = View.VISIBLE
                llAddNonBuyerPayees?.visibility = View.VISIBLE
            } else {
                rvNonBuyerPayees?.visibility = View.GONE
                llAddNonBuyerPayees?.visibility = View.GONE
            }
            if (booking?.isWitnessAllow == true) {
                rvWitnesses?.visibility = View.VISIBLE
                // The add-witness button disappears at four witnesses, which is what limits the
                // witness count.
                if ((booking?.witnesses?.size ?: 0) >= 4) {
                    llAddWitnesses?.visibility = View.GONE
                } else {
                    llAddWitnesses?.visibility = View.VISIBLE
                }
            } else {
                rvWitnesses?.visibility = View.GONE
                llAddWitnesses?.visibility = View.GONE
            }

            // The signatory button stays hidden either way; only the add label changes, to "add
            // company" for corporate sales.
            if(booking?.isCorporateBuyerSale == true){
                llAddSignatory?.visibility = View.GONE
                tvAddBuyer?.text = getString(R.string.add_company)
            }else{
                llAddSignatory?.visibility = View.GONE
                tvAddBuyer?.text = getString(R.string.add_buyer)
            }
        } else {
            ivEditBuyerEntityType?.visibility = View.GONE
            llAddSignatory?.visibility = View.GONE
            llAddFamily?.visibility = View.GONE
            llAddBeneficiaries?.visibility = View.GONE
            llAddOtherAMLCFTEntities?.visibility = View.GONE
            llAddNonBuyerPayees?.visibility = View.GONE
            llAddWitnesses?.visibility = View.GONE
            rvBeneficiaries?.visibility = View.GONE
            tvAddBuyer?.text = getString(R.string.add_buyer)
        }
        // Applied last so it overrides everything above: EC property bookings never show the
        // add-buyer, signatory, family or beneficiary buttons.
        if (booking?.isECProperty == true) {
            llAddSignatory?.visibility = View.GONE
            llAddBuyer?.visibility = View.GONE
            llAddFamily?.visibility = View.GONE
            llAddBeneficiaries?.visibility=View.GONE
        }
    }

    /**
     * In a corporate sale, if any company still has no signatory, the save is skipped and only the
     * visibility is refreshed. The list is saved once every company has at least one signatory.
     */
    fun updateBuyersData() {
        if (booking?.isCorporateBuyerSale == true) {
            for (b in booking?.buyers?.filter { it.isCorporateBuyer }.orEmpty()) {
                if (booking?.buyers?.filter { buyer -> buyer.buyerCompanyId == b.id }
                        ?.isNotEmpty() != true) {
                    updateAddBuyerVisibility()
                    return
                }
            }
        }
        if (mPresenter != null) {
            // Sends the whole current buyer list with the stored authorization code; on failure
            // the progress dialog is hidden and nothing else changes.
            mPresenter!!.updateBuyers(
                booking!!,
                booking!!.buyers,
                authorizationCode,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        showProgressDialog(false)
                        mAdapter?.updateData(booking!!.buyers)
                        updateAddBuyerVisibility()
                    }

                    override fun onFail(error: Error?) {
                        showProgressDialog(false)
                    }
                })
        }
    }

    /**
     * Saves booking's whole current payee list and refreshes the payee adapter on success.
     */
    private fun updateNonBuyerPayeesData() {
        if (mPresenter != null) {
            mPresenter!!.updateNonBuyerPayees(
                booking!!,
                booking!!.nonBuyerPayees,
                authorizationCode,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        showProgressDialog(false)
                        mNonBuyerPayeeAdapter?.updateData(booking!!.nonBuyerPayees)
                    }

                    override fun onFail(error: Error?) {
                        showProgressDialog(false)
                    }
                })
        }
    }

    /**
     * Saves booking's whole current witness list and refreshes the witness adapter on success.
     */
    private fun updateWitnessesData() {
        if (mPresenter != null) {
            mPresenter!!.updateWitnesses(
                booking!!,
                booking!!.witnesses,
                authorizationCode,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        showProgressDialog(false)
                        mWitnessAdapter?.updateData(booking!!.witnesses)
                    }

                    override fun onFail(error: Error?) {
                        showProgressDialog(false)
                    }
                })
        }
    }

    /**
     * Position indexes purchaseModes directly because it backs the spinner. The blank placeholder
     * and the mode already stored are both ignored; otherwise the new id is written into eoi and
     * then sent.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = purchaseModes[position]
        if (!item.name.isNullOrEmpty()) {
            if (booking?.eoi?.purchaseMode == item.id) {
                return
            }
            booking?.eoi?.purchaseMode = item.id
            booking?.updatePurchaseMode(PurchaseModeUpdateCallback())
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * This screen handles no menu items, so every selection is passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Recomputes visibility each time the screen returns, because other screens may have
        // changed booking's lists.
        updateAddBuyerVisibility()
    }

    /**
     * The dialog cannot be cancelled from outside; each button dismisses it before starting its
     * action.
     */
    private fun showUploadImageDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view = LayoutInflater.from(mainActivity as Context)
            .inflate(R.layout.dialog_upload_image, null)
        builder.setView(view)
        builder.setCancelable(false)
        val cancelBtn = view.findViewById<Button>(R.id.cancelBtn)
        val cameraBtn = view.findViewById<Button>(R.id.cameraBtn)
        val galleryBtn = view.findViewById<Button>(R.id.galleryBtn)
        val alertDialog = builder.create()
        alertDialog.show()
        cancelBtn.setOnClickListener { alertDialog.dismiss() }
        cameraBtn.setOnClickListener {
            alertDialog.dismiss()
            uploadImageFromCamera()
        }
        galleryBtn.setOnClickListener {
            alertDialog.dismiss()
            uploadImageFromGallery()
        }
    }

    private fun uploadImageFromGallery() {
        // Android 13 and later use READ_MEDIA_IMAGES for picking images; earlier versions use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.permissionDialog(mainActivity as Activity, permission,
            object : PermissionCallback {
                override fun permissionGranted() {
                    getPicFromGallery?.launch("image/*")
                }

                // An empty permanentlyDenied set means the permission can still be asked for
                // again, so a toast is enough. Otherwise the dialog offers the app's settings
                // page.
                override fun permissionRefused(permanentlyDenied: Set<String>) {
                    if (permanentlyDenied.isEmpty()) {
                        Util.showToast(getString(R.string.read_write_permission_msge))
                    } else {
                        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                            requireActivity(),
                            getString(R.string.error),
                            getString(R.string.read_write_permission_msge),
                            { dialog: DialogInterface?, which: Int ->
                                startActivity(MyPermission.appDetailSettingsIntent(requireContext())) },
                            { dialog: DialogInterface?, which: Int -> }, R.string.settings_text, R.string.cancel
                        )
                    }
                }
            })
    }

    /**
     * Public accessors for the pending camera file path.
     */
    fun getMCurrentPhotoPath(): String? {
        return mCurrentPhotoPath
    }

    fun setMCurrentPhotoPath(mCurrentPhotoPath: String?) {
        this.mCurrentPhotoPath = mCurrentPhotoPath
    }

    private fun uploadImageFromCamera() {
        Util.permissionDialog(mainActivity as Activity, arrayOf(Manifest.permission.CAMERA),
            object : PermissionCallback {
                override fun permissionGranted() {
                    var photoFile: File? = null
                    try {
                        // If the file cannot be created, photoFile stays null and the camera is
                        // not launched.
                        photoFile = Util.createImageFile(requireContext())
                        mCurrentPhotoPath = photoFile.absolutePath
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                        ex.printStackTrace()
                    }
                    if (photoFile != null) {
                        // The camera app writes into the file through a FileProvider content URI
                        // built from this authority, while mCurrentPhotoPath keeps the plain path
                        // for the upload.
                        val photoURI = FileProvider.getUriForFile(
                            context!!,
                            "evlenia.file_provider", photoFile
                        )
                        takePictureIntent?.launch(photoURI)
                    }
                }

                override fun permissionRefused(permanentlyDenied: Set<String>) {
                    if (permanentlyDenied.isEmpty()) {
                        Util.showToast(getString(R.string.camera_permission_msg))
                    } else {
                        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                            requireActivity(),
                            getString(R.string.error),
                            getString(R.string.camera_permission_msg),
                            { dialog: DialogInterface?, which: Int ->
                                startActivity(MyPermission.appDetailSettingsIntent(requireContext())) },
                            { dialog: DialogInterface?, which: Int -> },
                            R.string.settings_text, R.string.cancel
                        )
                    }
                }
            })
    }

    /**
     * Ignores a picture if no photo edit has set uploadType; otherwise it uploads under the key
     * prepared when the edit started.
     */
    private fun mainUploadFunction(file: File) {
        when (uploadType) {
            -1 -> return
        }
        uploadImageToS3(mPath, file)
    }

    /**
     * Upload success hands the key and file to updateDocumentInTheUI. On error the progress dialog
     * is hidden one second later on the main thread, and the alert is shown only while the
     * fragment still has a usable context, falling back to a no-internet message when the
     * exception has none.
     */
    private fun uploadImageToS3(key: String, file: File) {
        if (mPresenter != null) {
            ProgressDialogUtil.show(context)
            val awsTransferListener = AWSTransferListener(application, file)
            awsTransferListener.setiResponseCallback(object : ITransferCallback {
                override fun onTransferDone(responseObject: Any?, transferredFile: File?) {
                    ProgressDialogUtil.hide()
                    updateDocumentInTheUI(key, file)
                }

                override fun onTransferError(responseObject: Any?, transferredFile: File?, ex: Exception?) {
                    Handler(Looper.getMainLooper()).postDelayed({ ProgressDialogUtil.hide() }, 1000)
                    if (context != null && ExtensionMethods.isValidGlideContext(context!!)) {
                        Util.showAlertMessage(
                            requireContext(),
                            resources.getString(R.string.error),
                            ex?.message ?: getString(R.string.no_internet_msg)
                        )
                    }
                }
            })
            if (mPresenter != null) {
                mPresenter!!.uploadImageOnS3(key, file, awsTransferListener)
            }
        }
    }

    /**
     * Targets the buyer at mIndex. If that buyer has documents and an edit target exists, the
     * document with the same id gets the new key and local file and is sent; if no id matches,
     * nothing is sent. Otherwise a new document is built from mPropertyDocument. Any exception,
     * such as an out-of-range index, is printed and swallowed.
     */
    private fun updateDocumentInTheUI(path: String, file: File?) {
        try {
            if (uploadType == UPLOAD_DOCUMENT_FOR_BUYER) {
                val buyer = booking!!.buyers!![mIndex]
                if (null != buyer.documents && buyer.documents!!.size != 0 && mBuyerDocument != null) {
                    for (buyerDocument in buyer.documents!!) {
                        if (buyerDocument.id == mBuyerDocument!!.id) {
                            buyerDocument.fileUri = path
                            buyerDocument.localAssetFile = file
                            if (mPresenter != null) {
                                mPresenter!!.createOrUpdateBuyerDocument(
                                    buyer,
                                    buyerDocument
                                )
                            }
                            return
                        }
                    }
                } else {
                    val document = BuyerDocument()
                    document.fileUri = path
                    document.localAssetFile = file
                    document.documentKind = mPropertyDocument!!.assetDocumentKind
                    document.format = mPropertyDocument!!.format
                    document.name = mPropertyDocument!!.name
                    document.type = mPropertyDocument!!.type
                    if (mPresenter != null) {
                        mPresenter!!.createOrUpdateBuyerDocument(
                            buyer,
                            document
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null document means the save failed, so only a toast is shown. Otherwise the document
     * replaces the buyer's document with the same id, or is appended when none matches, and the
     * row at mIndex is redrawn.
     */
    override fun buyerDocumentUpdate(buyerDocument: BuyerDocument?) {
        if (buyerDocument == null) {
            UiUtils.showToast(context, getString(R.string.could_not_update_picture_right_now))
            return
        }
        val buyers = booking!!.buyers
        try {
            val buyer = buyers!![mIndex]
            if (buyer.documents == null) {
                buyer.documents = ArrayList()
                buyer.documents!!.add(buyerDocument)
            } else if (buyer.documents!!.size != 0) {
                var added = false
                for (i in buyer.documents!!.indices) {
                    if (buyer.documents!![i].id == buyerDocument.id) {
                        buyer.documents!![i] = buyerDocument
                        added = true
                        break
                    }
                }
                if (!added) {
                    buyer.documents?.add(buyerDocument)
                }
            } else {
                buyer.documents!!.add(buyerDocument)
            }
            mAdapter?.notifyItemChanged(mIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Implemented by the three callback objects above; the two AML/CFT methods have empty
     * defaults, so only the main callback overrides them.
     */
    interface BookingOverviewCallback {
        fun onClickFamily()
        fun onClickAddFamily()
        fun onClickAddSignatory(buyer: BKBuyerModel)
        fun onClickEditBuyer(currentBuyerId: Int, companyBuyerId: Int, isOccupier: Boolean)
        fun onDeleteBuyer(buyer: BKBuyerModel)
        fun onDeleteFamily(familiesModel: BKFamiliesModel)
        fun startDragging(viewHolder: RecyclerView.ViewHolder)
        fun onEditBuyerPhoto(propertyDocument: PropertyDocumentModel, document: BuyerDocument?, buyer: BKBuyerModel?, rowPosition: Int)
        fun onClickEditBeneficiary(beneficiaryModel: BeneficiaryModel)
        fun onDeleteBeneficiary(beneficiaryModel: BeneficiaryModel)
        fun onClickEditOtherAMLCFTEntity(otherAMLCFTEntityModel: OtherAMLCFTEntityModel) {}
        fun onDeleteOtherAMLCFTEntity(otherAMLCFTEntityModel: OtherAMLCFTEntityModel) {}
    }
}
