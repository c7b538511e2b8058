/*
 * A fragment that shows a developer's company details as labelled rows, plus a logo-and-awards box
 * and a free-text brief. onCreate builds the presenter and attaches this fragment as its view.
 * onCreateView binds every lateinit view, and onViewCreated then sets the fixed row labels and
 * calls the presenter's init. setData, the view-interface callback, fills in values only for
 * non-empty fields, so a missing field leaves its row showing only its label. All of this has to
 * happen in that order, because setData writes into fields that are bound only in onCreateView.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developersettings.interfaces.IDevSettingMyAccountPresenterView
import com.evlenia.android.features.dms.developersettings.presenter.DevSettingMyAccountPresenter
import com.evlenia.android.features.properties.models.details.DeveloperModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.wg.helperlibrary.views.AnyTextView

class DevSettingMyAccountFragment : BaseFragment(), IDevSettingMyAccountPresenterView,
    View.OnClickListener {

    /**
     * Created in onCreate and detached in onDestroy, so it outlives the fragment's views.
     */
    private var mPresenter: DevSettingMyAccountPresenter? = null
    private lateinit var tvCompanyDetailTitle: AnyTextView
    private lateinit var tvMoreInfo: AnyTextView
    private lateinit var tvBrief: AnyTextView
    /**
     * Each of the six detail boxes gets a fixed title in onViewCreated and an optional value in
     * setData.
     */
    private lateinit var vCompanyName: MyAccountCompanyDetailBox
    private lateinit var vOfficeEmail: MyAccountCompanyDetailBox
    private lateinit var vAddress: MyAccountCompanyDetailBox
    private lateinit var vContactNumber: MyAccountCompanyDetailBox
    private lateinit var vBizRegnNo: MyAccountCompanyDetailBox
    private lateinit var vWebUrl: MyAccountCompanyDetailBox
    private lateinit var vCompanyLogonAndAward: DevSettingBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if RetrofitManager has not been set up before this fragment is created.
        mPresenter = DevSettingMyAccountPresenter(RetrofitManager.instance!!)
        mPresenter!!.attachView(this)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.layout_dev_setting_my_account, container, false)
        tvCompanyDetailTitle = v.findViewById(R.id.tvCompanyDetailTitle)
        vCompanyName = v.findViewById(R.id.vCompanyName)
        vOfficeEmail = v.findViewById(R.id.vOfficeEmail)
        vAddress = v.findViewById(R.id.vAddress)
        vContactNumber = v.findViewById(R.id.vContactNumber)
        vBizRegnNo = v.findViewById(R.id.vBizRegnNo)
        vWebUrl = v.findViewById(R.id.vWebUrl)
        tvMoreInfo = v.findViewById(R.id.tvMoreInfo)
        vCompanyLogonAndAward = v.findViewById(R.id.vCompanyLogonAndAward)
        tvBrief = v.findViewById(R.id.tvBrief)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point every lateinit view has been bound, so any setData call that init triggers
        // can write into them safely.
        mPresenter!!.init()
        vCompanyName.setTitle(getString(R.string.company_name_colon))
        vOfficeEmail.setTitle(getString(R.string.office_email_colon))
        vAddress.setTitle(getString(R.string.address_colon))
        vContactNumber.setTitle(getString(R.string.contact_number_colon))
        vBizRegnNo.setTitle(getString(R.string.biz_reg_no_colon))
        vWebUrl.setTitle(getString(R.string.web_url_colon))

        tvMoreInfo.text = getString(R.string.more_information)

        vCompanyLogonAndAward.setTitle(getString(R.string.company_logo_and_awards))
        // This gives the logo box heading its fixed grey, bold, start-aligned style.
        vCompanyLogonAndAward.setUpTitleColorAndGravity()
    }

    /**
     * A null model leaves the screen unchanged. Each field is applied only when it is neither null
     * nor empty, so a field that arrives empty never clears a value that was shown before.
     */
    override fun setData(data: DeveloperModel?) {
        data?.let {
            it.name?.let { name->
                if (!TextUtils.isEmpty(name))
                    vCompanyName.setValue(name)
            }
            it.email?.let { email->
                if (!TextUtils.isEmpty(email))
                    vOfficeEmail.setValue(email)
            }
            it.address?.let { address->
                if (!TextUtils.isEmpty(address))
                    vAddress.setValue(address)
            }
            // Only phone1 fills the contact row.
            it.phone1?.let { phone->
                if (!TextUtils.isEmpty(phone))
                    vContactNumber.setValue(phone)
            }
            it.logoFile?.let { logoFile->
                if (!TextUtils.isEmpty(logoFile))
                    // The stored file name is appended directly to ApplicationState's
                    // amazonBucketUrl, with no separator added.
                    vCompanyLogonAndAward.setIconUsingURL(ApplicationState.instance.amazonBucketUrl + logoFile)
            }
            // A null profile skips the business registration number, website, award picture and
            // brief together.
            it.profile?.let { profile ->
                profile.bizRegNo?.let { bizRegNo ->
                    if (!TextUtils.isEmpty(bizRegNo))
                        vBizRegnNo.setValue(bizRegNo)
                }
                profile.website?.let { website ->
                    if (!TextUtils.isEmpty(website))
                        vWebUrl.setValue(website)
                }
                profile.awardPics?.let { awardPics ->
                    if (!TextUtils.isEmpty(awardPics))
                        // The whole awardPics string is treated as one path under the bucket URL
                        // and loaded into the box's second image, which is also made visible.
                        vCompanyLogonAndAward.setIcon2UsingUrl(ApplicationState.instance.amazonBucketUrl + awardPics)
                }
                profile.about?.let { about ->
                    if (!TextUtils.isEmpty(about))
                        tvBrief.text = about
                }
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            // setTitleBar registers this fragment as the listener for the back button. A click
            // finishes the whole host activity rather than just popping the fragment.
            R.id.btnLeft -> requireActivity().finish()
        }
    }

    override fun onDestroy() {
        mPresenter?.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves menu item handling to others.
        return false
    }
}
