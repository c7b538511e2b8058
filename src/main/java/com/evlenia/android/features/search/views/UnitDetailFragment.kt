/*
 * Shows the details of one property unit: an image card, a text block, download, call and mortgage
 * actions, share buttons and up to four keyword grids. The unit arrives in one of two ways. A
 * serialized model in the arguments is bound as soon as the view exists; an id alone makes the
 * presenter load the unit, and the presenter later pushes it back through setData. The property
 * and a shared map are read from the ApplicationState singleton in onCreate. The presenter is
 * attached in onCreate and detached in onDestroy, which also clears that map. User actions go
 * through listener objects to Util helpers, the navigation manager or the presenter.
 */
package com.evlenia.android.features.search.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.evlenia.android.R
import com.evlenia.android.api.responses.ContactDetailModel
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.portfolio.models.UnitAsset
import com.evlenia.android.features.properties.interfaces.IPropertyUnitDetailView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.presenters.PropertyUnitDetailPresenter
import com.evlenia.android.features.search.views.unit.UnitCardItem
import com.evlenia.android.features.search.views.unit.UnitDetailCircleButtonsView
import com.evlenia.android.features.search.views.unit.UnitDetailDownloadItem
import com.evlenia.android.features.search.views.unit.UnitDetailGridView
import com.evlenia.android.features.search.views.unit.UnitDetailTextItem
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.CheckUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.interfaces.IMoreActionListeners
import com.wg.helperlibrary.interfaces.ISelectedItemListener
import com.wg.helperlibrary.interfaces.ITransferCallback
import com.wg.helperlibrary.utils.UiUtils

import java.io.File

/**
 * Implements the presenter's view contract: the loaded unit comes back through setData, and
 * contact details come back through setContactDetailData.
 */
class UnitDetailFragment : BaseFragment(), IPropertyUnitDetailView {

    /**
     * Child views are assigned in onCreateView and stay null until then; populateData dereferences
     * them with !!, so binding may only happen after onCreateView has run.
     */
    private var cardItem: UnitCardItem? = null
    private var detailTextItem: UnitDetailTextItem? = null
    private var downloadItem: UnitDetailDownloadItem? = null
    private var container: LinearLayout? = null
    private var viewFeature: UnitDetailGridView? = null
    private var viewAppliances: UnitDetailGridView? = null
    private var viewSpecifications: UnitDetailGridView? = null
    private var viewSpecialSpaces: UnitDetailGridView? = null
    private var viewUnitDetailCircleButtonsView: UnitDetailCircleButtonsView? = null

    private var mProperty: Property? = null
    /**
     * Stays "0" when neither argument key is present or the passed model has a null id; the
     * presenter is built with this value.
     */
    private var unitId: String = "0"

    /**
     * Name of a share type from EXTRA_ASSET2. Once the unit is bound, it is resolved with
     * ShareType.enumByName and handed to the circle buttons.
     */
    private var shareType: String? = null
    /**
     * A non-null model means the data is ready. This decides whether onCreateView asks the
     * presenter to load the unit or onViewCreated binds it directly.
     */
    private var unitModel: PropertyUnitModel? = null

    var mPropertyUnitDetailPresenter: PropertyUnitDetailPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        // Read here because onDestroy sets this shared map to null.
        val hashMapForUnitDetail = ApplicationState.getInstance().hashMapForUnitDetail
        mProperty = ApplicationState.getInstance().propertyTempData

        // The presenter is only created and attached when the fragment has arguments.
        if (bundle != null) {
            if (bundle.containsKey("EXTRA_ASSET2")) {
                shareType = bundle.getString("EXTRA_ASSET2")
            }
            // EXTRA_ASSET wins over extra_asset_id_string. A model with id 42 gives unitId "42",
            // and any id string passed alongside it is ignored.
            if (bundle.containsKey("EXTRA_ASSET")) {
                unitModel = bundle.getSerializable("EXTRA_ASSET") as PropertyUnitModel
                unitId = unitModel?.id?.toString() ?: "0"
            } else if (bundle.containsKey("extra_asset_id_string")) {
                unitId = bundle.getString("extra_asset_id_string") ?: "0"
            }
            mPropertyUnitDetailPresenter = PropertyUnitDetailPresenter(
                RetrofitManager.getInstance()!!,
                mProperty,
                unitId,
                hashMapForUnitDetail
            )
            // Registers this fragment as the receiver of the presenter's setData and
            // setContactDetailData callbacks.
            mPropertyUnitDetailPresenter!!.attachView(this)
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        // Back finishes the whole host activity. The null check keeps requireActivity from
        // throwing once the fragment is detached.
        toolbar.showBackButton { if(activity != null) requireActivity().finish() }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_unit_detail, container, false)

        cardItem = view.findViewById(R.id.llCardItem)
        detailTextItem = view.findViewById(R.id.llDetailTextItem)
        downloadItem = view.findViewById(R.id.lldownloadItem)
        viewUnitDetailCircleButtonsView = view.findViewById(R.id.viewUnitDetailCircleButtonsView)

        viewFeature = view.findViewById(R.id.viewFeature)
        viewAppliances = view.findViewById(R.id.viewAppliances)
        viewSpecifications = view.findViewById(R.id.viewSpecifications)
        viewSpecialSpaces = view.findViewById(R.id.viewSpecialSpaces)

        // Only when no model was passed does init start loading; the result reaches populateData
        // through setData.
        if (unitModel == null) {
            mPropertyUnitDetailPresenter!!.init()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A model from the arguments is bound at once; otherwise binding waits for the presenter
        // to call setData.
        if(unitModel!=null) {
            populateData()
        }
    }

    /**
     * Hands the model to each child view. Each of the four grids is hidden when its key list is
     * empty, and otherwise made visible and filled under its title, so empty sections take no
     * space.
     */
    private fun populateData() {

        unitModel?.let { model ->
            cardItem!!.setUpCardImageProperties(mProperty, model, imageOptionListener,
                this
            )

            // Unlike the card and download items, this call dereferences the property with !!, so
            // a null property throws here.
            detailTextItem!!.setUpUnitDetailProperties(mProperty!!, model)

            downloadItem!!.setUpDownloadProperties(
                model, mProperty,
                downloadClickListener, mortgageCalculatorListener, callButtonListener,
                bookNowListener
            )

            viewUnitDetailCircleButtonsView!!.bindViews(mProperty,unitModel)

            val featureKeys = model.splitFeatures
            val applianceKeys = model.splitAppliances
            val specificationKeys = model.splitSpecifications
            val specialSpacesKeys = model.splitSpecialSpaces

            if (featureKeys.isEmpty()) {
                viewFeature!!.visibility = View.GONE
            } else {
                viewFeature!!.visibility = View.VISIBLE
                viewFeature!!.populateUnitDetailGrid(
                    getString(R.string.features),
                    featureKeys
                )
            }

            if (applianceKeys.isEmpty()) {
                viewAppliances!!.visibility = View.GONE
            } else {
                viewAppliances!!.visibility = View.VISIBLE
                viewAppliances!!.populateUnitDetailGrid(
                    getString(R.string.appliances),
                    applianceKeys
                )
            }

            if (specificationKeys.isEmpty()) {
                viewSpecifications!!.visibility = View.GONE
            } else {
                viewSpecifications!!.visibility = View.VISIBLE
                viewSpecifications!!.populateUnitDetailGrid(
                    getString(R.string.specifications),
                    specificationKeys
                )
            }

            if (specialSpacesKeys.isEmpty()) {
                viewSpecialSpaces!!.visibility = View.GONE
            } else {
                viewSpecialSpaces!!.visibility = View.VISIBLE
                viewSpecialSpaces!!.populateUnitDetailGrid(
                    getString(R.string.special_spaces),
                    specialSpacesKeys
                )
            }

            // Runs after bindViews so the circle buttons already hold the property and unit before
            // the requested share data is opened.
            shareType?.let {
                val type = ShareType.enumByName(it)
                viewUnitDetailCircleButtonsView?.checkAndOpenShareTypeData(type)
            }

        }

    }

    private val downloadClickListener = object : IClickListeners {
        override fun onItemClicked(v: View?, id: Int, `object`: Any?) {
            when (id) {
                // Only the llDownloads id starts a download; any other id is ignored.
                R.id.llDownloads -> {
                    checkAndStartDownload(unitModel)
                }
            }
        }
    }

    private val mortgageCalculatorListener = object : IClickListeners {
        override fun onItemClicked(v: View?, id: Int, `object`: Any?) {
            // Logs the analytics event first, then opens the mortgage calculator with the current
            // unit model in the extras map.
            provideAnalyticData("UNIT_DT_MORTGAGE_CALC_CLICKS")
            val hashMap = HashMap<String, Any?>()
            hashMap["extra_asset_id_string"] = unitModel
            val destination = Destination("MORTGAGE_CALCULATOR", hashMap)
            NavigationManager.getInstance()!!.navigateTo(destination, context as AppCompatActivity)
        }
    }

    private val callButtonListener = object : IClickListeners {
        override fun onItemClicked(v: View?, id: Int, `object`: Any?) {
            provideAnalyticData("UNIT_DT_CALL_CLICKS")
            // The call is asynchronous. The presenter fetches the contact, then
            // setContactDetailData either dials or shows a toast.
            mPropertyUnitDetailPresenter!!.getPropertyContactDetailFromApi()
        }
    }

    private val bookNowListener = object : IClickListeners {
        override fun onItemClicked(v: View?, id: Int, `object`: Any?) {
        }
    }

    /**
     * Copies the property's description and tenure onto the unit before binding. Both the model
     * and the property must be non-null here.
     */
    override fun setData(propertyUnitModel: PropertyUnitModel?) {
        unitModel = propertyUnitModel
        unitModel!!.propertyDes = mProperty!!.description
        unitModel!!.tenure = mProperty!!.tenure
        populateData()
    }

    override fun setContactDetailData(contactDetailData: ContactDetailModel?) {

        // Dials only when phone1 is non-empty; null data or an empty phone shows the no-contact
        // toast instead.
        if (contactDetailData != null && !TextUtils.isEmpty(contactDetailData.phone1)) {
                Util.initCall(mainActivity!!, contactDetailData.phone1!!)

        } else {
            UiUtils.showToast(activity, getString(R.string.no_contact_information_found))
        }
    }


    /**
     * Shared by both download paths in checkAndStartDownload, whether one PDF or one picked from
     * the list.
     */
    val downloadFileCallBack: ITransferCallback = object : ITransferCallback {
        override fun onTransferDone(urlString: Any?, fileName: File?) {
            // Opens the finished file as a PDF; nothing happens without a main activity or a file.
            if (mainActivity == null || fileName == null) return
            Util.showPDFFile(mainActivity!!, fileName)
        }

        override fun onTransferError(tag: Any?, file: File?, ex: Exception?) {

            val handler = Handler(Looper.getMainLooper())
            // The Handler runs the hide on the main thread after one second, whichever thread
            // reports the error.
            handler.postDelayed({ ProgressDialogUtil.hide() }, 1000)
            // The tag is treated as the path of the partial file and deleted if present; a null
            // tag becomes an empty path.
            val tempLink = ((tag as String?) ?: "")
            val partialFile = File(tempLink)
            if (partialFile.exists()) partialFile.delete()
        }

        override fun onProgressChanged(progress: Int) {
            // Each progress step rewrites the dialog with the downloading text and the percentage,
            // for example "… 45%". At 100 the dialog is hidden, and updates are skipped while no
            // activity is attached.
            if (progress == 100) {
                ProgressDialogUtil.hide()
            } else {
                val act = activity ?: return
                ProgressDialogUtil.show(act, getString(R.string.downloading) + " " + progress + "%")
            }
        }
    }

    /**
     * Reports the add-to-favourite result. Strings come from the application's resources, so the
     * toast does not depend on the fragment still being attached.
     */
    private val iApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            Util.showToast(EvleniaApplication.getsInstance().resources.getString(R.string.favourite_to_added))

        }

        override fun onFail(obj: Any?) {
            Util.showToast(EvleniaApplication.getsInstance().resources.getString(R.string.not_added_to_favourite))
        }

    }

    private val imageOptionListener = object : IClickListeners {
        override fun onItemClicked(v: View?, id: Int, `object`: Any?) {
            when (id) {
                R.id.moreLBtn -> {
                    // Picks the menu variant by favourite state: a unit that is already a
                    // favourite gets the menu with the remove option.
                    if (ApplicationState.getInstance().isFavouriteUnit(unitModel!!.id)) {
                        Util.moreWithRemoveFavourite(mainActivity!!, iMoreActionListeners)
                    } else {
                        Util.more(mainActivity!!, iMoreActionListeners)
                    }
                }
                R.id.shareLBtn -> {
                    provideAnalyticData("UNIT_DT_SHARE_CLICKS")
                    Util.share(mainActivity!!, mProperty!!, unitModel)
                }
            }

        }
    }

    /**
     * Clearing the shared map means the next unit detail screen does not reuse this unit's map.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPropertyUnitDetailPresenter?.detachView()
        ApplicationState.getInstance().hashMapForUnitDetail = null
    }

    private val iMoreActionListeners = object : IMoreActionListeners {
        override fun addToFavourite(context: Context) {
            CheckUtils.checkLoginAndAddUnitToFavorite(context, unitModel!!, iApiCallback)
        }

        override fun removeFromFavourite(context: Context) {
            CheckUtils.checkLoginAndRemoveUnitFromFavorite(context, unitModel!!.id, removeFavIApiCallback)
        }

        // Opens the new compare screen with no extras.
        override fun compare() {
            NavigationManager.getInstance()!!.navigateTo(
                Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null),
                activity as AppCompatActivity
            )
        }
    }

    private val removeFavIApiCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            Util.showToast(
                EvleniaApplication.getsInstance().resources.getString(R.string.removed_from_favourite)
            )
        }

        override fun onFail(obj: Any?) {
            Util.showToast(
                EvleniaApplication.getsInstance().resources.getString(R.string.not_removed_from_favourite)
            )
        }

    }

    /**
     * Gathers the unit's SPECIFICATION_PDF assets. With exactly one asset it downloads directly;
     * with two or more it shows a picker of their names. A null model or no assets does nothing.
     */
    private fun checkAndStartDownload(unitModel: PropertyUnitModel?) {
        if (unitModel != null) {
            val list: List<UnitAsset> = unitModel.getAssets(UnitAsset.UnitAssetType.SPECIFICATION_PDF)
            if (list.isNotEmpty()) {
                val listPdfName = ArrayList<String>()
                for (unitAsset: UnitAsset in list) {
                    listPdfName.add(unitAsset.name!!)
                }
                if (listPdfName.size == 1) {
                    val unitAsset: UnitAsset? = list[0]
                    if (unitAsset != null) {
                        Util.downloadFileFromServer(requireActivity(),
                            unitAsset.fileUri!!,
                            downloadFileCallBack
                        )
                    }
                } else {
                    Util.showListAlertDialog(
                        mainActivity!!, resources.getString(R.string.downloads),
                        resources.getString(R.string.cancel), listPdfName,
                        object : ISelectedItemListener {
                            override fun onSelectedItem(position: Int, obj: Any?) {
                                // The picker position indexes the asset list directly, because the
                                // names were added in the same order as the assets.
                                val unitAsset: UnitAsset? = list[position]
                                if (unitAsset != null) {
                                    Util.downloadFileFromServer(requireActivity(),
                                        unitAsset.fileUri!!,
                                        downloadFileCallBack
                                    )
                                }
                            }
                        })
                }
            }

        }
    }

    private fun performCompareOperation() {
        val hashMap = HashMap<String, Any?>()
        // The compare screen receives the property under EXTRA_ASSET and the unit under
        // EXTRA_ASSET2.
        hashMap["EXTRA_ASSET"] = mProperty
        hashMap["EXTRA_ASSET2"] = unitModel
        val destination = Destination("COMPARE_PROPERTIES_UNIT", hashMap)
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity!!)
    }

    override fun provideAnalyticData(projectDetails: String) {
        // Forwards the event name to the application's analytics log with no extra parameters.
        application.analyticsLog(projectDetails, null)
    }
}
