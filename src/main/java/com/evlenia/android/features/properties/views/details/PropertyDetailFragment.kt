/*
 * Shows one property's details in a vertical RecyclerView and serves as the view for a presenter
 * that loads the data. onCreate reads the property id and share and slide extras from the
 * arguments, records the id in a Realm visit history and builds the presenter, and onViewCreated
 * then calls its init. The presenter's reply reaches setData, which builds the adapter and stores
 * the property in propertyObj. Later actions reach this class through the view interface: they
 * download brochure files, dial a contact number, start a booking, share, or open a showcase page.
 * The actions that read propertyObj need setData to have run with real data first.
 */
package com.evlenia.android.features.properties.views.details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.ContactDetailModel
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.adapters.details.PropertyDetailsAdapter
import com.evlenia.android.features.properties.interfaces.IPropertyDetailView
import com.evlenia.android.features.properties.models.FloorPlan
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.presenters.PropertyDetailPresenter
import com.evlenia.android.managers.DeepLinkManager
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.UserPropertyHistory
import com.evlenia.android.repositories.RecentVisitedPropertyRepository
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.ISelectedItemListener
import com.wg.helperlibrary.interfaces.ITransferCallback
import com.wg.helperlibrary.utils.UiUtils

import io.realm.Realm
import io.realm.RealmList

import java.io.File

import org.json.JSONException

import retrofit2.Response

/**
 * Implements IPropertyDetailView so the presenter built in onCreate can push data here. The
 * adapter also gets this fragment as a constructor argument.
 */
class PropertyDetailFragment : BaseFragment(), IPropertyDetailView {

    private var mPresenter: PropertyDetailPresenter? = null

    private var mPropertyDetailsAdapter: PropertyDetailsAdapter? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null

    private var rvPropertyDetail: RecyclerView? = null

    /**
     * Set only from the "extra_asset_id_string" argument on a fresh create. The presenter
     * constructor and the history code force it non-null, and the history code parses it with
     * toInt.
     */
    private var mPropertyId: String? = null


    /**
     * The values of the EXTRA_ASSET2, EXTRA_ASSET3 and EXTRA_ASSET arguments, passed unchanged to
     * the adapter in setData; slidePosition stays 0 when its key is absent.
     */
    private var shareType: String? = null
    private var shareCode: String? = null
    private var slidePosition: Int = 0
    /**
     * Assigned only in setData once a non-null property arrives. The booking, share and showcase
     * handlers read it and throw UninitializedPropertyAccessException before that.
     */
    lateinit var propertyObj: Property


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation this returns before the presenter is built, so mPresenter stays null and
        // onViewCreated finishes the activity.
        if (savedInstanceState != null) {
            return
        }

        arguments?.run {
            if (containsKey("extra_asset_id_string")) {
                mPropertyId = getString("extra_asset_id_string")
                // Kept as a plain reference so the async transaction block can read mPropertyId.
                val fragment = this@PropertyDetailFragment
                // Keep the most recently opened property ids at the front of the history, at most 10
                Realm.getDefaultInstance().executeTransactionAsync { realm ->
                    val model = realm.where(UserPropertyHistory::class.java).findFirst()
                    if (model != null) {
                        // Example: the list [5, 7] becomes [9, 5, 7] when id 9 is opened. An id
                        // already in the list is added again at the front rather than moved.
                        model.idList!!.add(0, fragment.mPropertyId!!.toInt())
                        // One id is added per visit, so one trim is enough: at size 11 the last,
                        // oldest entry is dropped.
                        if (model.idList!!.size > 10) {
                            try {
                                model.idList!!.removeAt(model.idList!!.size - 1)

                            } catch (e: ArrayIndexOutOfBoundsException) {
                                e.printStackTrace()
                            }
                        }

                    } else {
                        val list = RealmList<Int>()
                        list.add(fragment.mPropertyId!!.toInt())
                        val history = UserPropertyHistory()
                        history.idList = list
                        realm.insert(history)
                    }
                }
            }

        }


        // A second pass reads the optional share and slide extras; any missing key leaves its
        // default.
        arguments?.run {

            if (containsKey("EXTRA_ASSET")) {
                slidePosition = this.getInt("EXTRA_ASSET", 0)

            }

            if (containsKey("EXTRA_ASSET2")) {
                shareType = this.getString("EXTRA_ASSET2")

            }
            if (containsKey("EXTRA_ASSET3")) {
                shareCode = this.getString("EXTRA_ASSET3")
            }

        }


        // Built only on a first create. Both !! require the Retrofit singleton and the id argument
        // to exist.
        mPresenter = PropertyDetailPresenter(this, RetrofitManager.getInstance()!!, mPropertyId!!)
        mPresenter!!.attachView(this)
    }

    /**
     * Clears every title bar item, then shows the logo and a back button that finishes the hosting
     * activity rather than popping the fragment.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        val fragment = this
        toolbar.showBackButton({
            if (fragment.activity != null) {
                fragment.requireActivity().finish()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_property_detail, null)
        noContentView = view.findViewById(R.id.view_no_content)
        rvPropertyDetail = view.findViewById(R.id.rvPropertyDetail)
        // The list gets its vertical layout manager here, but its adapter is attached only later,
        // in setData.
        mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager!!.orientation = RecyclerView.VERTICAL
        rvPropertyDetail!!.layoutManager = mLinearLayoutManager

        return view
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter call to init
        if (mPresenter != null) {
            mPresenter!!.init()
        } else if (activity != null) {
            requireActivity().finish()
        }
    }


    override fun setData(
        property: Property?,
        statsModel: PropertyUnitsStatsModel?,
        mFloorPlans: List<FloorPlan>?
    ) {

        // If either piece is missing, the no-properties message replaces the list and propertyObj
        // stays unset.
        if (property == null || statsModel == null) {
            rvPropertyDetail!!.visibility = View.GONE
            if (noContentView != null) {
                noContentView!!.visibility = View.VISIBLE
                noContentView!!.setText(getString(R.string.no_properties_available_at_the_moment))

            }
            return

        } else {
            noContentView!!.visibility = View.GONE
            rvPropertyDetail!!.visibility = View.VISIBLE
        }
        // A new adapter is built on each delivery and gets the share extras and the starting slide
        // read in onCreate.
        rvPropertyDetail!!.adapter = PropertyDetailsAdapter(
            property!!,
            statsModel!!,
            rvPropertyDetail,
            this, shareType, shareCode, slidePosition
        )
        // Saves the property to the recent-visited repository and keeps it for the action handlers
        // below.
        RecentVisitedPropertyRepository.getInstance()!!.saveProperty(property)
        propertyObj = property


    }


    override fun getPropertyBrochure(property: Property?) {
        checkAndStartDownload(property)
    }


    /**
     * Collects the property's assets of type 9. With none, nothing happens, and with one, the
     * download starts at once. With several, their names are offered in a list dialog, and the
     * picked position indexes the same asset list.
     */
    private fun checkAndStartDownload(property: Property?) {
        if (property != null) {
            val propertyAssetList = property.getPropertyAssetsByTypes(9)
            if (!propertyAssetList.isEmpty()) {
                val list = ArrayList<String>()
                for (floorAsset in propertyAssetList) {
                    // Names are added in asset order, so dialog positions line up one-to-one with
                    // propertyAssetList.
                    list.add(floorAsset.name!!)
                }
                if (list.size == 1) {
                    val asset = propertyAssetList[0]
                    if (asset != null) {
                        Util.downloadFileFromServer(requireActivity(), asset.fileUri!!, downloadFileCallBack)
                    }
                } else {
                    Util.showListAlertDialog(
                        mainActivity,
                        resources.getString(R.string.downloads),
                        resources.getString(R.string.cancel),
                        list,
                        object : ISelectedItemListener {
                            override fun onSelectedItem(position: Int, obj: Any?) {
                                val asset = propertyAssetList[position]
                                if (asset != null) {
                                    Util.downloadFileFromServer(requireActivity(), asset.fileUri!!, downloadFileCallBack)
                                }
                            }
                        })
                }

            }
        }
    }


    override fun onDestroy() {
        // The presenter is null after a re-creation, hence the check before detaching.
        if (mPresenter != null) {
            mPresenter!!.detachView()
        }
        super.onDestroy()
    }

    /**
     * Shared by every download started from checkAndStartDownload. Progress drives a progress
     * dialog and success opens the file as a PDF. Failure hides the dialog and deletes the file
     * named by the transfer key.
     */
    private val downloadFileCallBack = object : ITransferCallback {
        override fun onTransferDone(key: Any?, filePath: File?) {
            if (mainActivity != null && filePath != null) {
                Util.showPDFFile(mainActivity!!, filePath)
            }

        }

        override fun onTransferError(key: Any?, filePath: File?, exception: Exception?) {
            // Hidden through the main looper after a one-second delay.
            Handler(Looper.getMainLooper()).postDelayed({
                ProgressDialogUtil.hide()
            }, 1000)
            // The transfer key is treated as the local file path, and that file is removed if it
            // exists.
            val path = key as String? ?: ""
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }

        override fun onProgressChanged(progress: Int) {
            // At 100 the dialog is hidden. Below that it is shown again with the percentage while
            // the activity is neither finishing nor destroyed; for example, progress 40 shows the
            // downloading text followed by " 40%".
            if (progress == 100) {
                ProgressDialogUtil.hide()
            } else if (activity != null && !requireActivity().isFinishing && activity != null
                && !requireActivity().isDestroyed
            ) {
                ProgressDialogUtil.show(requireActivity(), getString(R.string.downloading) + " " + progress + "%")
            }
        }

    }


    override fun provideAnalyticData(key: String) {
        this.application.analyticsLog(key, null)
    }

    override fun getPropertyContactDetails(property: Property?) {
        // Shows a progress dialog, then asks the presenter to fetch contact details from the API;
        // the property argument is not used.
        ProgressDialogUtil.show(context)
        mPresenter?.getPropertyContactDetailFromApi()
    }

    override fun setContactDetailData(contactDetailData: ContactDetailModel?) {
        // Only phone1 is used: if it is non-empty a call is started with it, otherwise a toast
        // says no contact information was found.
        if (contactDetailData != null && !TextUtils.isEmpty(contactDetailData.phone1)) {
            Util.initCall(mainActivity!!, contactDetailData.phone1!!)
        } else {
            UiUtils.showToast(activity, getString(R.string.no_contact_information_found))

        }
    }


    override fun initBookingSearchBuyer() {
        // Starts the booking flow with propertyObj and its first available launch. Any exception,
        // including an unset propertyObj or a null BookingManager, is printed and swallowed.
        try {
            BookingManager.shared()!!.initiateEOI(
                propertyObj, propertyObj.firstAvailableLaunch,
                requireActivity() as AppCompatActivity
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun shareButtonClick(shareType: ShareType) {
        Util.share(requireActivity(), propertyObj, null, shareType)
    }


    @Throws(JSONException::class)
    override fun presentWithShowcaseClick() {
        getAndShowShowcaseData("SHOWCASE")
    }


    @Throws(JSONException::class)
    override fun showcaseAnalyticsClick() {
        getAndShowShowcaseData("ANALYTICS")
    }

    /**
     * Both showcase actions use this method. A cached URL for the id and type is opened directly.
     * Otherwise the URL is requested with the logged-in user's email, or an empty one when there
     * is no user, then cached and opened.
     */
    @Throws(JSONException::class)
    private fun getAndShowShowcaseData(type: String) {
        val id = propertyObj.id.toString()
        var email: String = ""
        LoginManager.getInstance()?.let {
            email = it.userModel?.email ?: ""
        }

        val url = Util.checkAndGetShowcaseCacheUrl(id, type)
        if (url.isNullOrEmpty()) {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()?.getShowcaseUrl(email, id, type, object : ICallback<String> {
                override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, data: Response<BasicResponseModel<String>>?) {
                    ProgressDialogUtil.hide()
                    // Only a successful response with a non-empty URL opens a page; any other
                    // outcome just hides the dialog.
                    if (data?.isSuccessful == true && !data.body()?.data.isNullOrEmpty()) {
                        val _url = data.body()!!.data!!
                        // Cached before opening, so the next click with the same id and type skips
                        // the request.
                        Util.checkAndAddShowcaseCacheUrl(id, _url, type)
                        DeepLinkManager.openUrlInWebView(requireContext(), _url)
                    }
                }
            })
        } else {
            DeepLinkManager.openUrlInWebView(requireContext(), url)
        }
    }



}
