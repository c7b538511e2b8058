/*
 * Shows a read-only detail screen for one key handover appointment. onCreate reads the appointment
 * and the list response from the arguments. onCreateView inflates the binding and takes the
 * property from ApplicationState. onViewCreated then fills the unit, date and time and builds the
 * buyer list, keeping only buyers whose ids appear in the appointment's buyerIds. The fragment is
 * also the document click listener: it downloads a tapped file and opens it as a PDF or an image
 * by its extension.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.views

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.databinding.FragmentProjectKeyhandoverAppointmentDetailsBinding
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerProperties.adapters.BuyerDocumentsAdapter
import com.evlenia.android.features.dms.developerProperties.keyhandover.adapters.DeveloperKeyHandoverAppointmentDetailBuyersAdapter
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentListResponseModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverBuyerModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.ITransferCallback

import java.io.File
import java.util.ArrayList
import java.util.TimeZone

class DeveloperKeyHandoverAppointmentDetailsFragment : BaseFragment(),
    BuyerDocumentsAdapter.DocumentsActionClickListener {

    companion object {
        @JvmStatic
        fun newInstance() =
            DeveloperKeyHandoverAppointmentDetailsFragment()
    }

    /**
     * Source of the buyers list; when null, the buyer list is empty.
     */
    private var keyHandOverAppointmentListResponseModel: KeyHandOverAppointmentListResponseModel? = null
    /**
     * Appointment being shown; when missing, the unit is blank, the date formatting gets an empty
     * input and no buyer matches.
     */
    private var keyHandOverAppointmentModel: KeyHandOverAppointmentModel? = null
    /**
     * Set in onCreateView, which runs before onViewCreated and populateBuyers read it.
     */
    private var property: Property? = null
    private lateinit var binding: FragmentProjectKeyhandoverAppointmentDetailsBinding
    /**
     * Assigned only in populateBuyers, so reading it before onViewCreated throws.
     */
    lateinit var buyersConfirmationAdapter: DeveloperKeyHandoverAppointmentDetailBuyersAdapter


    override fun setTitleBar(toolbar: TitleBar) {
        // Back closes the whole hosting activity.
        toolbar.showBackButton { this.requireActivity().finish() }
        toolbar.showMiddleLogo(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            // Each extra is optional; an absent key leaves its field null.
            if (it.containsKey("EXTRA_ASSET")) {
                // API 33 adds the type-checked getSerializable overload; older versions use the
                // untyped call with a nullable cast.
                keyHandOverAppointmentModel = if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable(
                        "EXTRA_ASSET", KeyHandOverAppointmentModel::class.java
                    )
                } else {
                    it.getSerializable("EXTRA_ASSET") as KeyHandOverAppointmentModel?
                }
            }
            if (it.containsKey("EXTRA_ASSET2")) {
                keyHandOverAppointmentListResponseModel = if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable(
                        "EXTRA_ASSET2", KeyHandOverAppointmentListResponseModel::class.java
                    )
                } else {
                    it.getSerializable("EXTRA_ASSET2") as KeyHandOverAppointmentListResponseModel?
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentProjectKeyhandoverAppointmentDetailsBinding.inflate(inflater, container, false)
        // The property comes from shared application state, not from the arguments, so it is
        // whatever was stored there before this screen opened.
        property = ApplicationState.getInstance().propertyTempData


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvUnit.text = keyHandOverAppointmentModel?.run { unit?.unitNoToDisplay() }
        // Date and time are both formatted in this one zone: the property's key handover zone, or
        // the device zone when none is set.
        val timeZone: TimeZone = property?.keyHandOverSettingsModelTimeZone ?: TimeZone.getDefault()
        binding.tvDate.text = Util.getDate(
            keyHandOverAppointmentModel?.startDate ?: "",
            "EEEE, MMMM d, yyyy",
            timeZone = timeZone
        )

        // Follows the device's 12/24-hour setting, so the same time shows as 14:30 with 24-hour on
        // and 02:30 PM otherwise.
        if (android.text.format.DateFormat.is24HourFormat(EvleniaApplication.getsInstance())) {
            binding.tvTime.text = Util.getDate(
                keyHandOverAppointmentModel?.startDate ?: "",
                "HH:mm",
                timeZone = timeZone
            )
        } else {
            binding.tvTime.text = Util.getDate(
                keyHandOverAppointmentModel?.startDate ?: "",
                "hh:mm a",
                timeZone = timeZone
            )
        }

        binding.rvBuyers.layoutManager = LinearLayoutManager(context)

        populateBuyers()
        // Cancel is the only action button left visible, and it just closes the screen.
        binding.btnCancel.setOnClickListener {
            activity?.finish()
        }
        binding.btnConfirm.visibility = View.GONE
        binding.btnCancel.visibility = View.VISIBLE
        binding.btnUpdate.visibility = View.GONE

    }

    private fun populateBuyers() {
        val buyers = keyHandOverAppointmentListResponseModel?.buyers
        // A buyer is kept only when the appointment's buyerIds contains its id. A null appointment
        // or null buyerIds drops every buyer, and a null buyers list gives an empty list. Example:
        // buyers 1, 2, 3 with buyerIds [3, 1] keep buyers 1 and 3, in list order.
        val filteredBuyers = buyers?.filter { buyer ->
            keyHandOverAppointmentModel?.buyerIds?.contains(buyer.id) == true

        } ?: ArrayList<KeyHandOverBuyerModel>()

        // The fragment passes itself so the adapter can call back into it for document actions.
        buyersConfirmationAdapter = DeveloperKeyHandoverAppointmentDetailBuyersAdapter(filteredBuyers, property, keyHandOverAppointmentModel, requireActivity() as AppCompatActivity, this)
        binding.rvBuyers.adapter = buyersConfirmationAdapter
    }

    override fun onViewDocumentClick(buyerDocument: BaseAssetModel, position: Int) {
        this.downloadAndShowS3File(buyerDocument.file_uri)
    }

    override fun onDeleteClick(buyerDocument: BaseAssetModel, position: Int) {
    }

    /**
     * A null or empty uri is ignored with no feedback.
     */
    private fun downloadAndShowS3File(fileUri: String?) {
        if (!fileUri.isNullOrEmpty()) {

            Util.downloadFileFromServer(
                requireActivity(), fileUri, object : ITransferCallback {
                    override fun onTransferDone(obj: Any?, file: File?) {
                        // The dialog is hidden before the isAdded check, so it is dismissed even
                        // if the fragment was detached during the download.
                        ProgressDialogUtil.hide()
                        // requireActivity below would throw once the fragment is detached.
                        if (!isAdded) return

                        file?.let {

                            // Extension checks ignore case, so .PDF matches too; files with any
                            // other extension are downloaded but not opened.
                            if (it.absolutePath.endsWith(".pdf", true)) {

                                Util.showPDFFile(requireActivity(), it)

                            } else if (it.absolutePath.endsWith(
                                    ".jpg", true
                                ) || it.absolutePath.endsWith(
                                    ".jpeg", true
                                ) || it.absolutePath.endsWith(".png", true) || it.absolutePath.endsWith(
                                    ".webp", true
                                )
                            ) {

                                Util.showImageFile(requireActivity(), it)

                            }

                        }

                    }

                    override fun onTransferError(obj: Any?, file: File?, ex: Exception?) {
                        // The Handler runs the hide on the main thread one second later, whatever
                        // thread reports the error; the error itself is not shown.
                        Handler(Looper.getMainLooper()).postDelayed({
                            ProgressDialogUtil.hide()
                        }, 1000)
                    }

                })
        }
    }

}
