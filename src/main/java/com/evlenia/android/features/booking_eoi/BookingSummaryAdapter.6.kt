package com.evlenia.android.features.booking_eoi

import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.databinding.FragmentBookingSummaryDocumentsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryEoiDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryFamilyDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryOtherAmlCftEntityDetailsBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKFamiliesModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.Util
import com.squareup.picasso.Picasso

/**
 * Adapter for the booking summary list. Each row's view type comes from its header model, and each
 * holder binds one section (EOI details, family link, other AML/CFT entity, or document).
 */
internal class BookingSummaryAdapter(
    private val property: Property,
    private val eoiData: EOIListResponseModel,
    private val booking: Booking,
    private val mainActivity: AppCompatActivity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var editButtonClickListener: OnEditButtonClickListener? = null

    /**
     * Binds the EOI section. Missing values are shown as "--" rather than left blank.
     */
    class EOIViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: FragmentBookingSummaryEoiDetailsBinding =
            FragmentBookingSummaryEoiDetailsBinding.bind(itemView)

        fun onBind(property: Property, eoiData: EOIModel?, booking: Booking) {
            // The config must be loaded before any EOI row binds, or this throws.
            val configModel = ApplicationState.instance.configModel!!
            binding.headerTitle.title.text =
                itemView.resources.getString(R.string.summary_header_eoi_details)
            binding.dateOfApplication.text = eoiData?.applicationDate
            // A null household type is passed as -1, and an empty lookup result is shown as "--".
            binding.houseHoldType.text = emptyDefault(
                configModel.getHouseHoldTypeName(
                    eoiData?.householdType
                        ?: -1
                ), "--"
            )
            binding.houseHoldTypeByBuyer.text = emptyDefault(
                configModel.getHouseHoldTypeName(
                    eoiData?.declaredHouseholdType
                        ?: -1
                ), "--"
            )
            // Only a null value falls back to the placeholder. An empty string from the model is
            // shown as it is.
            binding.alias.text = eoiData?.extNo ?: ExtensionMethods.emptyDefault("", "--")
            binding.eoiNo.text = eoiData?.eoiNo ?: ExtensionMethods.emptyDefault("", "--")
            binding.ethnicGroup.text = eoiData?.race ?: ExtensionMethods.emptyDefault("", "--")
            // The edit action is hidden here, so its click handler below only runs if something
            // makes it visible again.
            binding.headerTitle.tvEdit.visibility = View.GONE
            binding.headerTitle.tvEdit.setOnClickListener { view: View? ->
                BookingSummaryEditEoiDetailsDialog(
                    itemView.context, booking, eoiData
                ) { _: Any? ->
                    booking.isEOIUpdate = true
                    // Rebinding with the same eoiData refreshes the row after the dialog saves.
                    // The booking is flagged so the change is known to need saving.
                    onBind(property, eoiData, booking)
                }.show()
            }
        }
    }

    /**
     * One family link joins two EOIs. Which buyer counts as the "member" depends on which side the
     * current booking is on.
     */
    class FamilyDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryFamilyDetailsBinding =
            FragmentBookingSummaryFamilyDetailsBinding.bind(itemView)

        fun onBind(bkFamiliesModel: BKFamiliesModel, booking: Booking) {
            // Seen from this booking's EOI, the buyer of the other EOI is the family member
            if (booking.eoiId == bkFamiliesModel.eoiId) {
                binding.fullName.text = emptyDefault(
                    if ((bkFamiliesModel.otherEoiBuyer
                            != null)
                    ) bkFamiliesModel.otherEoiBuyer.toString() else null,
                    itemView.context.resources.getString(R.string.info_not_available)
                )
                binding.relationship.text = emptyDefault(
                    bkFamiliesModel.relationship,
                    itemView.context.resources.getString(R.string.info_not_available)
                )
                binding.relatedTo.text = emptyDefault(
                    if ((bkFamiliesModel.eoiBuyer
                            != null)
                    ) bkFamiliesModel.eoiBuyer.toString() else null,
                    itemView.context.resources.getString(R.string.info_not_available)
                )
                binding.eoiNo.text = emptyDefault(
                    bkFamiliesModel.otherEoiNo,
                    itemView.context.resources.getString(R.string.info_not_available)
                )
                return
            }
            // Otherwise the roles swap. The link's own buyer is the relative, and it is related to
            // the other EOI's buyer.
            binding.fullName.text = emptyDefault(
                if ((bkFamiliesModel.eoiBuyer
                        != null)
                ) bkFamiliesModel.eoiBuyer.toString() else null,
                itemView.context.resources.getString(R.string.info_not_available)
            )
            binding.relationship.text = emptyDefault(
                bkFamiliesModel.relationship,
                itemView.context.resources.getString(R.string.info_not_available)
            )
            binding.relatedTo.text = emptyDefault(
                if ((bkFamiliesModel.otherEoiBuyer
                        != null)
                ) bkFamiliesModel.otherEoiBuyer.toString() else null,
                itemView.context.resources.getString(R.string.info_not_available)
            )
            binding.eoiNo.text = emptyDefault(
                bkFamiliesModel.eoiNo,
                itemView.context.resources.getString(R.string.info_not_available)
            )
        }
    }

    /**
     * Binds one extra AML/CFT party. Corporate and individual parties share one layout, with
     * fields relabelled or hidden.
     */
    class OtherAMLCFTEntityDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryOtherAmlCftEntityDetailsBinding =
            FragmentBookingSummaryOtherAmlCftEntityDetailsBinding.bind(itemView)

        fun onBind(otherAMLCFTEntityModel: OtherAMLCFTEntityModel, booking: Booking) {
            binding.srNoTitle.text = itemView.context.getString(
                R.string.other_aml_cft_entity_sno,
                otherAMLCFTEntityModel.order.toString()
            )
            binding.type.text = otherAMLCFTEntityModel.type?.name
            binding.fullName.text = otherAMLCFTEntityModel.legalName
            binding.identityType.text =
                ApplicationState.instance.configModel
                    ?.getIdentityType(
                        otherAMLCFTEntityModel.identityType?.`val`,
                        booking.property?.country
                    )?.name
            binding.identityNumber.text = otherAMLCFTEntityModel.identityNo
            binding.nationality.text =
                ApplicationState.instance.configModel?.getNationalityName(otherAMLCFTEntityModel.nationality)
            binding.gender.text = ApplicationState.instance.configModel
                ?.getGenderName(otherAMLCFTEntityModel.gender, booking.isECProperty())
            // A dob longer than 10 characters carries a time part. For example "1990-05-01
            // 00:00:00" becomes "01/05/1990". A plain "1990-05-01" takes the date-only branch.
            if (otherAMLCFTEntityModel.dob != null && (otherAMLCFTEntityModel.dob)!!.length > 10) {
                binding.dateOfBirth.text = emptyDefault(
                    Util.getDate(
                        otherAMLCFTEntityModel.dob, "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy"
                    ),
                    itemView.context.resources.getString(R.string.info_not_available)
                )
            } else if (otherAMLCFTEntityModel.dob != null) {
                binding.dateOfBirth.text = emptyDefault(
                    Util.getDate(
                        otherAMLCFTEntityModel.dob, "yyyy-MM-dd",
                        "dd/MM/yyyy", false
                    ),
                    itemView.context.resources.getString(R.string.info_not_available)
                )
            } else {
                // Holders are recycled, so a null dob must clear the previous row's date.
                binding.dateOfBirth.text = ""
            }

            binding.countryOfBirth.text = ApplicationState.instance.configModel
                ?.getCountry(otherAMLCFTEntityModel.countryOfBirth)?.name
            // Companies have no gender, birth date, nationality or identity type. Those rows are
            // hidden, the titles switch to company wording, and the "country" row shows the
            // nationality field instead of country of birth.
            if (otherAMLCFTEntityModel.type === BKBuyerModel.BuyerType.CORPORATE) {
                binding.identityTypeTitle.visibility = View.GONE
                binding.identityType.visibility = View.GONE
                binding.genderTitle.visibility = View.GONE
                binding.gender.visibility = View.GONE
                binding.dateOfBirthTitle.visibility = View.GONE
                binding.dateOfBirth.visibility = View.GONE
                binding.nationalityTitle.visibility = View.GONE
                binding.nationality.visibility = View.GONE
                binding.fullNameTitle.text = itemView.context.getString(R.string.company_name)
                binding.identityNumberTitle.text =
                    itemView.context.getString(R.string.company_reg_no)
                binding.countryOfBirthTitle.text = itemView.context.getString(R.string.country)
                binding.countryOfBirth.text = ApplicationState.instance.configModel
                    ?.getCountry(otherAMLCFTEntityModel.nationality)?.name
            } else {
                // Every hidden view and changed title is reset here. Otherwise a recycled holder
                // last used for a company would keep its hidden rows and labels.
                binding.identityTypeTitle.visibility = View.VISIBLE
                binding.identityType.visibility = View.VISIBLE
                binding.genderTitle.visibility = View.VISIBLE
                binding.gender.visibility = View.VISIBLE
                binding.dateOfBirthTitle.visibility = View.VISIBLE
                binding.dateOfBirth.visibility = View.VISIBLE
                binding.nationalityTitle.visibility = View.VISIBLE
                binding.nationality.visibility = View.VISIBLE
                binding.fullNameTitle.text = itemView.context.getString(R.string.legal_name)
                binding.identityNumberTitle.text =
                    itemView.context.getString(R.string.identity_number)
                binding.countryOfBirthTitle.text =
                    itemView.context.getString(R.string.country_of_birth)
                binding.countryOfBirth.text = ApplicationState.instance.configModel
                    ?.getCountry(otherAMLCFTEntityModel.countryOfBirth)?.name
            }
        }
    }

    /**
     * Binds one document row: a thumbnail plus a display name worked out from the document kind.
     */
    class OtherDocumentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryDocumentsBinding =
            FragmentBookingSummaryDocumentsBinding.bind(itemView)

        fun onBind(
            document: BKDocument, booking: Booking,
            mainActivity: AppCompatActivity?
        ) {
            loadDocumentImage(document, binding.documentImage, mainActivity)
            binding.buyerName.setText(
                Util.documentNameByDocumentKind(
                    document.documentKind,
                    (document.name
                        ?: ""), booking.property
                )
            )
            // Only the kind-based name is shown, so the separate document name view is always
            // hidden.
            binding.documentName.setVisibility(View.GONE)
        }

        /**
         * Fetches a secure link for the document, then loads the image from it.
         */
        private fun loadDocumentImage(
            document: BKDocument?,
            ivDocument: ImageView, mainActivity: AppCompatActivity?
        ) {
            // With no document, the image is cleared so a recycled row does not show an earlier
            // image.
            if (document == null) {
                ivDocument.setImageBitmap(null)
                return
            }
            // An id of 0 means there is nothing stored to link to, so no request is made and the
            // image is cleared.
            if (document.id != 0) {
                // Sale-asset documents are requested with a different document category code than
                // other documents.
                RetrofitManager.instance!!.getSecureLinkForDoc(
                    if (document.isSaleAssetDocument()) 2 else 7,
                    document.id, object : ICallback {
                        override fun onRequestComplete(status: Boolean, response: Any?) {
                            // A failed or empty response leaves the image view as it was.
                            if (!status || response == null) {
                                return
                            }
                            // The response carries the secure link to the document image
                            val url = response.toString()
                            // The callback may arrive off the main thread, and Picasso must target
                            // the view on the UI thread. With no activity, the image is never
                            // loaded.
                            mainActivity?.runOnUiThread {
                                Picasso.get()
                                    .load(url)
                                    .into(ivDocument)
                            }
                        }
                    }
                )
            } else {
                ivDocument.setImageBitmap(null)
            }
        }
    }

    /**
     * @param editButtonClickListener Listener to handle "Edit" button click event.
     */
    fun setEditButtonClickListener(editButtonClickListener: OnEditButtonClickListener?) {
        this.editButtonClickListener = editButtonClickListener
    }

    override fun getItemViewType(position: Int): Int {
        // Each position's view type is the type of its header model, so headers must hold one
        // entry per row.
        val bookingSummaryHeaderModel = headers!![position]
        return bookingSummaryHeaderModel.type
    }

    interface OnEditButtonClickListener {
        fun onEditClick(bookingSummaryHeaderModel: BookingSummaryHeaderModel)
    }
}
