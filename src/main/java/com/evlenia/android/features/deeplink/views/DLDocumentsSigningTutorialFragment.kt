/*
 * Walks the user through a four-page document-signing tutorial, then hands off to the signing
 * screen. onCreate reads the sale id and token from the arguments, onCreateView binds the views,
 * and onViewCreated fills the property header and wires the buttons. Next and Back change
 * mCurrentPosition, and every change goes through setData, which redraws the page. Skip, or Next
 * on the last page, opens the signing destination with request code 1005. A RESULT_OK for that
 * code finishes the host activity.
 */
package com.evlenia.android.features.deeplink.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.CirclePageIndicator
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ImageLoader
import com.wg.helperlibrary.views.AnyTextView

class DLDocumentsSigningTutorialFragment: BaseFragment() {

    private var ivGifImage: ImageView? = null
    private var btnBack: Button? = null
    private var btnNext: Button? = null
    private var tvDescription: AnyTextView? = null
    private var llContent: LinearLayout? = null
    private var circlePageIndicator: CirclePageIndicator? = null
    private var propertyImage: ImageView? = null
    private var tvTitle: AnyTextView? = null
    private var tvPropertyName: AnyTextView? = null
    /**
     * Zero-based page index. The Next and Back handlers keep it within 0..3, and it starts at 0
     * each time the fragment is created.
     */
    private var mCurrentPosition: Int = 0
    private var btnSkip: Button? = null
    /**
     * Holds -1 and "" when the arguments lack the keys. Both values go unchanged into the Skip
     * destination.
     */
    var saleId: Int = -1
    var saleToken: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The -1 covers two cases: a missing key, through getInt's default, and a null arguments
        // bundle, through the elvis.
        saleId = arguments?.getInt("EXTRA_ASSET", -1) ?: -1
        saleToken = arguments?.getString("EXTRA_ASSET2", "") ?: ""
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showMiddleLogo(true)
        // The cross finishes the whole host activity rather than only leaving this fragment.
        toolbar.showRightButton({
            activity?.finish()
        }, R.drawable.cross_button, -1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_dl_documents_signing_tutorial, container, false)
        llContent = view.findViewById(R.id.llContent)
        propertyImage = view.findViewById(R.id.propertyImage)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        btnSkip = view.findViewById(R.id.btnSkip)
        circlePageIndicator = view.findViewById(R.id.circlePageIndicator)
        btnBack = view.findViewById(R.id.btnBack)
        btnNext = view.findViewById(R.id.btnNext)
        ivGifImage = view.findViewById(R.id.ivGifImage)
        tvPropertyName = view.findViewById(R.id.tvPropertyName)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first asset becomes the header image. When the list is null or empty, nothing
        // is loaded and the layout's own image stays.
        val assets = ApplicationState.instance.dlBuyerDataTempData?.property?.getPropertyAssetsByTypes(1)
        if (assets != null && assets.size > 0) {
            ImageLoader.loadFromAmazonBucketImage(context, assets[0]?.fileUri, propertyImage, false)
        }
        // Builds "name, building-or-block stack, unit". For example, name "Harbour View", a
        // non-Australian property, stack "A" and unit "12" give "Harbour View, <block string> A,
        // 12". Missing parts become empty strings while the commas stay.
        tvPropertyName?.apply {
            text =
                (ApplicationState.instance.dlBuyerDataTempData?.property?.name ?: "") + ", " +
                        "${getString(
                            if(ApplicationState.instance.dlBuyerDataTempData?.property?.isAustraliaProperty == true)
                                R.string.building
                            else
                                R.string.block)} " +
                        "${ApplicationState.instance.dlBuyerDataTempData?.stack?.name ?: ""}," +
                        " ${ApplicationState.instance.dlBuyerDataTempData?.unit?.unitNoToDisplay()
                            ?: ""}"
        }
        // Four dots, matching positions 0..3 in setData.
        circlePageIndicator?.setIndicatorCount(4)
        // Draws page 0 and hides Back before any button can be pressed.
        setData()
        btnNext?.setOnClickListener {
            // On the last page, Next reuses the Skip handler, so both take the same navigation
            // path.
            if (mCurrentPosition == 3) {
                btnSkip?.performClick()

            } else {
                mCurrentPosition++
                setData()
            }
        }
        btnBack?.setOnClickListener {
            // Keeps the index from going below 0. Back is also hidden at 0.
            if (mCurrentPosition != 0) {
                mCurrentPosition--
                setData()
            }
        }
        btnSkip?.setOnClickListener {
            // EXTRA_ASSET3 is always -1 here. The 1005 must match the request code checked in
            // onActivityResult.
            val destination = Destination(
                "DL_DOCUMENTS_SIGNING",
                hashMapOf(
                    Pair("EXTRA_ASSET", saleId),
                    Pair("EXTRA_ASSET2", saleToken),
                    Pair("EXTRA_ASSET3", -1),
                ),
                1005
            )
            // Needs the fragment attached to an AppCompatActivity, or the cast throws.
            NavigationManager.instance?.navigateTo(destination = destination, source = context as AppCompatActivity)
        }
    }

    private fun updateBackButtonState() {
        // GONE, not INVISIBLE, so the button gives up its layout space on the first page.
        btnBack?.visibility = if (mCurrentPosition == 0) View.GONE else View.VISIBLE
    }

    /**
     * Moves the indicator, picks the description and GIF drawable for the current page, loads the
     * GIF and refreshes Back.
     */
    private fun setData() {
        circlePageIndicator?.setCurrentItem(mCurrentPosition)
        val resId: Int = when (mCurrentPosition) {
            0 -> {
                // The pending document count is filled into the text, falling back to 0 when the
                // buyer data is absent.
                tvDescription?.text = getString(R.string.dl_document_signing_tutorial_page_document_desc, (ApplicationState.instance.dlBuyerDataTempData?.documentsPendingCount ?: 0).toString())
                R.drawable.gif_document
            }
            1 -> {
                tvDescription?.text = getString(R.string.dl_document_signing_tutorial_page_2fa_desc)
                R.drawable.gif_2fa
            }
            2 -> {
                tvDescription?.text = getString(R.string.dl_document_signing_tutorial_page_sign_desc)
                R.drawable.gif_sign
            }
            3 -> {
                tvDescription?.text = getString(R.string.dl_document_signing_tutorial_page_buyer_desc)
                R.drawable.gif_buyer
            }
            else -> {
                tvDescription?.text = ""
                R.drawable.gif_web
            }
        }
        ImageLoader.loadImage(context, resId, ivGifImage)
        updateBackButtonState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 1005 closes the activity. Any other result leaves the
        // tutorial on screen.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1005 -> {
                    activity?.finish()
                }
            }
        }
    }


}
