/*
 * Shows the confirmation screen after a booking is submitted, filling one layout from the Booking
 * that getBooking() returns. onCreateView binds every view into nullable fields, then
 * onViewCreated hands the booking to setData, which fills in dates, numbers, the property image,
 * the buyer and family columns, the main broker's details and the button handlers. loadBarCode
 * fetches a barcode image with Glide, using the booking's barcode path and the login API token,
 * and shows or hides a retry button depending on the result. The title bar's print action
 * downloads a PDF to the cache directory and prints it, while onSelectedItem prints or shares a
 * bitmap of the content layout.
 */
package com.evlenia.android.features.booking.bookingsuccess.views

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods.foregroundColorSpan
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.ISelectedItemListener
import com.wg.helperlibrary.views.AnyTextView
import java.io.File

class BookingSuccessFragment : BookingBaseFragment(), ISelectedItemListener {
    /**
     * All view fields stay null until onCreateView binds them, so setData and loadBarCode must run
     * only after the view exists; most uses go through ?. and are skipped silently if a view is
     * missing.
     */
    private var llContent: LinearLayout? = null
    private var propertyImage: ImageView? = null
    private var tvTitle: AnyTextView? = null
    private var tvDescription: AnyTextView? = null
    private var tvDate: AnyTextView? = null
    private var tvEOINo: AnyTextView? = null
    private var tvBuyerName: AnyTextView? = null
    private var tvNricPassport: AnyTextView? = null
    private var tvAgentName: AnyTextView? = null
    private var tvAgencyName: AnyTextView? = null
    private var tvAgentCEANo: AnyTextView? = null
    private var tvAgentNo: AnyTextView? = null
    private var tvEOIType: AnyTextView? = null
    private var eoiNumberTitle: AnyTextView? = null
    private var tvEOIReferenceNo: AnyTextView? = null
    private var ivBarcode: ImageView? = null
    private var tvDeveloper: AnyTextView? = null
    private var tvAgent: AnyTextView? = null
    private var btnGenerateBarcode: Button? = null
    private var btnBackToHome: Button? = null


    override fun currentRoute(): Booking.Route {
        return Booking.Route.CONFIRMATION
    }

    /**
     * Adds a right-hand text action labelled with the print string; tapping it starts the PDF
     * download and print flow.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showRight2Text({
            performPrintEOIOperation()
        }, getString(R.string.print))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_booking_success, container, false)

        llContent = view.findViewById(R.id.llContent)
        propertyImage = view.findViewById(R.id.propertyImage)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        tvDate = view.findViewById(R.id.tvDate)
        tvEOIType = view.findViewById(R.id.tvEOIType)
        eoiNumberTitle = view.findViewById(R.id.eoiNumberTitle)
        tvEOINo = view.findViewById(R.id.tvEOINo)
        tvBuyerName = view.findViewById(R.id.tvBuyerName)
        tvNricPassport = view.findViewById(R.id.tvNricPassport)
        tvAgentName = view.findViewById(R.id.tvAgentName)
        tvAgencyName = view.findViewById(R.id.tvAgencyName)
        tvAgentCEANo = view.findViewById(R.id.tvAgentCEANo)
        tvAgentNo = view.findViewById(R.id.tvAgentNo)
        tvEOIReferenceNo = view.findViewById(R.id.tvEOIReferenceNo)

        ivBarcode = view.findViewById(R.id.ivBarcode)
        btnGenerateBarcode = view.findViewById(R.id.btnGenerateBarcode)

        tvDeveloper = view.findViewById(R.id.tvDeveloper)
        tvAgent = view.findViewById(R.id.tvAgent)

        btnBackToHome = view.findViewById(R.id.btnBackToHome)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires a booking to be present at this point: the !! throws if getBooking() returns
        // null.
        val bkModel = getBooking()!!
        setData(bkModel)
    }

    private fun setData(bkModel: Booking) {
        // Only an explicit false switches to the submitted title and a description naming the
        // logged-in user (an empty name if no user is loaded); otherwise the layout's default
        // title and description stay.
        if (bkModel.allBuyersVerified() == false) {
            tvTitle?.setText(R.string.submitted)
            tvDescription?.let {
                var name = LoginManager.getInstance()?.userModel?.displayName ?: ""
                it.text = getString(R.string.booking_eoi_submission_description, name)
            }
        }

        tvDate?.text = bkModel.submitedDate
        tvEOIType?.setText(bkModel.eoiType)
        tvEOINo?.text = bkModel.bookingNumber

        // Country 36 shows an application number instead of an EOI number
        if (bkModel.property?.country == Constants.AUSTRALIA_COUNTRY_CODE) {
            eoiNumberTitle?.text = getString(R.string.application_no)
        } else {
            eoiNumberTitle?.text = getString(R.string.text_eoi_number)
        }

        // Only the first asset of type 1 is shown, and only when that list is non-empty; with no
        // assets the image view keeps its layout default.
        bkModel.property?.getPropertyAssetsByTypes(1)?.takeIf { it.size > 0 }?.let {
            ImageLoader.loadFromAmazonBucketImage(context, it[0]?.fileUri, propertyImage, false)
        }

        // Runs once here with the current booking; the generate-barcode button below calls it
        // again as a retry.
        loadBarCode()

        // The two builders hold parallel columns: entry n in names lines up with entry n in
        // passports, because both get the same separators in the same order.
        var buyerNames = SpannableStringBuilder()
        var buyerPassports = SpannableStringBuilder()
        bkModel.buyers?.forEachIndexed { index, buyer ->
            val buyerName = buyer.bkBuyerIndividualModel?.legalName ?: ""
            // Foreign buyers show their passport number, everyone else their national id; a
            // missing value becomes an empty string below.
            val buyerPassport = if (buyer.bkBuyerIndividualModel?.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                buyer.bkBuyerIndividualModel?.passportNumber
            } else {
                buyer.bkBuyerIndividualModel?.nationalId
            }
            // The blank-line separator goes before every entry except the first. For example, two
            // buyers Ann and Bo give "Buyer 1\nAnn\n\nBuyer 2\nBo", with each header line in gray.
            if (index > 0) {
                buyerNames.append("\n\n")
                buyerPassports.append("\n\n")
            }
            val buyerHeaderText = getString(R.string.buyer) + " " + (index + 1) + "\n"
            buyerNames.append(buyerHeaderText.foregroundColorSpan(R.color.gray))
            buyerNames.append(buyerName)
            val nricPassportHeaderText = getString(R.string.text_nric_passport_number,
                Util.nricOrNationalIdString(bkModel.property, true)) + "\n"
            buyerPassports.append(nricPassportHeaderText.foregroundColorSpan(R.color.gray))
            buyerPassports.append(buyerPassport ?: "")
        }

        // Family rows always start with "\n\n", so they follow directly after the buyers, and
        // their numbering restarts at 1. If this booking's eoiId matches family.eoiId, eoiBuyer is
        // the buyer on this side and otherEoiBuyer is the related person; otherwise the two roles
        // swap.
        bkModel.eoi?.families?.forEachIndexed { index, family ->
            val buyerName: String
            val relatedToName: String
            if (bkModel.eoiId == family.eoiId) {
                buyerName = family.eoiBuyer?.bkBuyerIndividualModel?.legalName ?: ""
                relatedToName = family.otherEoiBuyer?.bkBuyerIndividualModel?.legalName ?: ""
            } else {
                buyerName = family.otherEoiBuyer?.bkBuyerIndividualModel?.legalName ?: ""
                relatedToName = family.eoiBuyer?.bkBuyerIndividualModel?.legalName ?: ""
            }

            buyerNames.append("\n\n")
            buyerPassports.append("\n\n")
            val buyerHeaderText = getString(R.string.family_member) + " " + (index + 1) + "\n"
            buyerNames.append(buyerHeaderText.foregroundColorSpan(R.color.gray))
            // The names column lists the related person, and the passport column, under a "related
            // to" header, names this booking's buyer.
            buyerNames.append(relatedToName)
            val nricPassportHeaderText = getString(R.string.related_to) + "\n"
            buyerPassports.append(nricPassportHeaderText.foregroundColorSpan(R.color.gray))
            buyerPassports.append(buyerName)
        }

        tvBuyerName?.text = buyerNames
        tvNricPassport?.text = buyerPassports

        // Only the first broker with the MAIN role is shown. If there is none, or brokers is null,
        // all four agent fields are cleared so no stale layout text remains.
        bkModel.brokers?.firstOrNull { it.brokerRoleId == AgentRoleEnum.MAIN.value }?.let {
            tvAgentName?.text = it.user?.displayName
            tvAgencyName?.text = it.agency?.name
            tvAgentCEANo?.text = it.regNo
            tvAgentNo?.text = it.user?.phone1

        } ?: run {
            tvAgentName?.text = ""
            tvAgencyName?.text = ""
            tvAgentCEANo?.text = ""
            tvAgentNo?.text = ""
        }


        btnGenerateBarcode?.setOnClickListener {
            loadBarCode()
        }

        // Only fixed labels are written here, padded with blank lines before and after; no values
        // from the booking are added.
        tvDeveloper?.text = "\n\n"
            .plus(getString(R.string.for_developer_w_colon))
            .plus("\n")
            .plus(getString(R.string.unit_w_colon))
            .plus("\n")
            .plus(getString(R.string.price_w_colon))
            .plus("\n\n")

        tvAgent?.text = ""

        // Leaves the flow through the base class's abort().
        btnBackToHome?.setOnClickListener {
            abort()
        }
    }

    /**
     * Reads the booking again rather than taking a parameter, so the retry button always uses the
     * current booking. All three values must be present to try a load; otherwise the reference
     * number is cleared and the retry button is shown.
     */
    private fun loadBarCode() {
        val eoiNo = getBooking()?.bookingNumber
        val barcodePath = getBooking()?.eoi?.barcodeImage
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken
        if (eoiNo != null && barcodePath != null && apiToken != null) {
            // For example, a barcode path "/b.png" and token "t" give SS_API_BASE_URL +
            // "/b.png?api_token=t".
            val barcodeUrl = AppEnvironment.SS_API_BASE_URL + barcodePath + "?api_token=" + apiToken
            val requestOptions = RequestOptions()
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_not_found)

            requireContext().let {
                Glide.with(it)
                        .asBitmap()
                        .load(barcodeUrl).apply(requestOptions)
                        .listener(object: RequestListener<Bitmap> {
                            // Returning false in both callbacks lets Glide still put the bitmap,
                            // or the error drawable, into the target. On success the retry button
                            // is hidden; on failure it is shown again.
                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                btnGenerateBarcode?.visibility = View.GONE
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                btnGenerateBarcode?.visibility = View.VISIBLE
                                return false
                            }

                        })
                        .into(ivBarcode!!)
                // The reference number is set as soon as the load starts, before the image arrives
                // and whether or not it succeeds.
                tvEOIReferenceNo?.text = eoiNo
            }
        } else {
            tvEOIReferenceNo?.text = ""
            btnGenerateBarcode?.visibility = View.VISIBLE
        }
    }

    /**
     * Index 0 prints the whole content layout; any other index turns it into a bitmap and shares
     * it, doing nothing if no bitmap is produced.
     */
    override fun onSelectedItem(index: Int, obj: Any?) {
        if (index == 0) {
            Util.doPhotoPrint(activity, llContent!!, getString(R.string.print_eoi))
        } else {
            Util.getBitmapFromView(llContent!!)?.let {
                Util.shareBitmap(activity, it)
            }
        }
    }

    private fun performPrintEOIOperation() {
        requireActivity().let {
            // Without storage permission the print action does nothing here.
            if (Util.isStoragePermissionGranted(it)) {
                ProgressDialogUtil.show(context)
                // The file name is built from eoiNo, so a null eoiNo gives "eoi_null.pdf"; for
                // example, eoiNo "E12" gives cacheDir/eoi_E12.pdf, printed under the job name
                // "eoi_E12".
                val pdfFile = File(activity?.cacheDir, "eoi_" + getBooking()?.eoi?.eoiNo + ".pdf")
                val ssUrl = AppEnvironment.SS_API_URL
                val url = ssUrl+"sec/eois/${getBooking()?.eoi?.id}/print" + "?api_token=" + LoginManager.getInstance()?.authModel?.apiToken
                RetrofitManager.getInstance()?.downloadFileWithDynamicUrlSync(url, pdfFile.absolutePath, object : IApiCallback {
                    override fun onSuccess(obj: Any?) {
                        // Both callbacks hide the progress dialog shown above before they either
                        // print the downloaded file or show a generic error alert.
                        ProgressDialogUtil.hide()
                        Util.doPDFPrint(activity, pdfFile, pdfFile.nameWithoutExtension)
                    }

                    override fun onFail(obj: Any?) {
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(context!!, getString(R.string.error), getString(R.string.some_error_msg))
                    }
                })
            }
        }
    }
}
