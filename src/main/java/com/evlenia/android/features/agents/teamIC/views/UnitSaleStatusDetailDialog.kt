/*
 * Shows one unit in a dialog: its sale details, an abort button for reserved or booked units, and,
 * for a developer login, release control. Release control loads as a chain. First the appointed
 * agencies fill the agency spinner, then the active payment plans fill the plan spinner, then the
 * property's allocations are filtered to this unit and listed. One progress dialog covers the
 * whole chain. Allocating and releasing post to the same endpoint. On success the form hides, the
 * host is told and the allocations reload.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.LayoutUnitSaleStatusDetailDialogBinding
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.teamIC.models.UnitSaleStatusModel
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.booking.counterbooking.models.ReleaseControlData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerLiveStackView.adapters.DeveloperAllocatedAgencyAdapter
import com.evlenia.android.features.dms.developer_leads.models.DeveloperAppointedAgenciesResponseModel
import com.evlenia.android.features.dms.developer_leads.models.DeveloperAppointedAgencyModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyPaymentPlansResponseModel
import com.evlenia.android.models.ReleaseControlDataResponseModel
import com.evlenia.android.util.ExtensionMethods.getLocalDate
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import retrofit2.Response

/**
 * What a stack view knows about one unit: its number, price (when the property shows prices),
 * unit status, the sale on it (status, agency, agent, buyers, date and remarks), and for a
 * reserved unit the abort action, which the screen confirms and carries out.
 *
 * A developer also manages the unit's release control here: the agencies the unit is allocated
 * to (each can be released while the unit is not reserved, booked, sold or duplicated) and a new
 * allocation to an appointed agency, with a payment plan, whether that plan is locked, whether the
 * unit is for reissue, and remarks.
 */
class UnitSaleStatusDetailDialog(
    context: Context,
    private val unitModel: PropertyUnitModel?,
    private val saleStatusModel: UnitSaleStatusModel,
    private val iUnitSaleStatusDetail: IUnitSaleStatusDetail,
    private val isPriceVisible: Boolean,
    private val property: Property
) : Dialog(context, R.style.Dialog_90), DeveloperAllocatedAgencyAdapter.OnActionClickListener {

    /**
     * What the host must handle. saleAborted receives the dialog so the host can confirm the abort
     * and dismiss it.
     */
    interface IUnitSaleStatusDetail {
        fun saleDataError()
        fun releaseControlUpdated()
        fun saleAborted(unit: PropertyUnitModel, saleStatusDetailDialog: Dialog)
    }

    /**
     * Set in onCreate before any other method reads it. Every network callback writes through it.
     */
    private lateinit var binding: LayoutUnitSaleStatusDetailDialogBinding
    private var appointedAgencies: ArrayList<DeveloperAppointedAgencyModel> = ArrayList()
    private var paymentPlans: ArrayList<PaymentPlanModel> = ArrayList()
    /**
     * Created on the first allocation load and kept afterwards. Later loads only swap its
     * allocation list.
     */
    private var allocatedAgencyAdapter: DeveloperAllocatedAgencyAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LayoutUnitSaleStatusDetailDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The unit passed in takes priority over the one inside the sale status. If there is
        // neither, the host gets saleDataError and the dialog closes before any view is filled.
        val unit = unitModel ?: saleStatusModel.unit
        if (unit == null) {
            iUnitSaleStatusDetail.saleDataError()
            dismiss()
            return
        }
        showSaleDetails(unit)

        // Only a reserved or booked unit can have its reservation aborted.
        binding.btnAbort.visibility = if (unit.status == 30 || unit.status == 40) View.VISIBLE else View.GONE
        // The dialog does not abort anything itself. The host receives the unit and this dialog
        // and decides what follows.
        binding.btnAbort.setOnClickListener { iUnitSaleStatusDetail.saleAborted(unit, this) }

        // A non-developer sees only the sale details, because every release-control view is hidden
        // here.
        if (LoginManager.isDeveloper()) {
            initReleaseControl(unit)
        } else {
            binding.llAgencies.visibility = View.GONE
            binding.llSelectAgency.visibility = View.GONE
            binding.llSelectPaymentPlan.visibility = View.GONE
            binding.btnAllocateAgency.visibility = View.GONE
            binding.tvAnotherAgency.visibility = View.GONE
        }
    }

    private fun showSaleDetails(unit: PropertyUnitModel) {
        val sale = saleStatusModel.sale
        binding.tvUnitNo.text = unit.unitNoToDisplay()

        // The sale's price wins over the unit's list price. Example: with no sale and a unit price
        // of 500000, 500000 is used. The row shows only when prices are visible and the price is
        // above zero, but the text is formatted either way.
        val price = sale?.price ?: unit.price
        binding.llSellingPrice.visibility = if (isPriceVisible && price > 0.0) View.VISIBLE else View.GONE
        binding.tvSellingPrice.text = Util.formatPrice(price, true, property)

        // Strips a trailing "\n%s" format placeholder from the status text. Example:
        // "Reserved\n%s" becomes "Reserved".
        binding.tvSaleStatus.text = unit.statusDescription.replace("\n%s", "")

        val saleStatus = sale?.status
        // A developer sees the status text meant for the developer stack view. Others see the
        // plain status value.
        showRow(binding.llApplicationStatus, binding.tvApplicationStatus,
            if (LoginManager.isDeveloper()) saleStatus?.statusValueForDevLiveStackView else saleStatus?.statusValue)
        showRow(binding.llAgencyName, binding.tvAgencyName, saleStatusModel.agency?.name)
        showRow(binding.llAgentName, binding.tvAgentName, saleStatusModel.agent?.user?.displayName)
        showRow(binding.llAssignedTo, binding.tvAssignedTo,
            sale?.sale_buyers?.mapNotNull { it.getData()?.toString() }?.filter { it.isNotBlank() }?.joinToString("\n"))
        showRow(binding.llDateTime, binding.tvDateTime, sale?.created_at?.getLocalDate(outputFormat = "dd/MM/yyyy hh:mm aa"))
        showRow(binding.llRemarks, binding.tvRemarks, sale?.remarks)
    }

    /**
     * Hides any row whose value is null or blank, so empty fields never leave a bare label.
     */
    private fun showRow(row: View, textView: android.widget.TextView, value: String?) {
        row.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        textView.text = value ?: ""
    }

    /**
     * Allocation is offered only while the unit is neither reserved, booked, sold nor duplicated.
     * "Another agency" opens the allocation form.
     */
    private fun initReleaseControl(unit: PropertyUnitModel) {
        // Decides only whether the "another agency" link shows. The allocation form and its button
        // are wired in either case.
        val canAllocate = unit.status != 30 && unit.status != 40 && unit.status != 50 && unit.status != 60
        binding.rvAgencies.layoutManager = LinearLayoutManager(context)
        // The form starts hidden. Only the "another agency" link opens it, and a successful post
        // closes it again.
        showAllocationForm(false)
        binding.tvAnotherAgency.visibility = if (canAllocate) View.VISIBLE else View.GONE
        binding.tvAnotherAgency.setOnClickListener { showAllocationForm(true) }
        binding.btnAllocateAgency.setOnClickListener { allocateAgency(unit) }

        // Shown once for the whole chain and hidden only in loadAllocations' callbacks. A failure
        // earlier in the chain still reaches that point.
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getDeveloperAppointedAgencies(property.id, object : ICallback<DeveloperAppointedAgenciesResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeveloperAppointedAgenciesResponseModel>>?) {
                // Errors are not checked here. A failed or empty reply leaves an empty agency
                // list, and the chain goes on to the payment plans.
                appointedAgencies = response?.body()?.data?.agencies ?: ArrayList()
                binding.spAgency.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, appointedAgencies)
                RetrofitManager.getInstance()?.getDeveloperPropertyPaymentPlans(property.id, HashMap(), object : CallbackOnResponse<PropertyPaymentPlansResponseModel> {
                    override fun onSuccess(data: PropertyPaymentPlansResponseModel?) {
                        // Only plans whose isActive is 1 are offered. Example: of three plans with
                        // isActive 1, 0 and 1, two are listed.
                        paymentPlans = ArrayList(data?.paymentPlans?.filter { it.isActive == 1 } ?: listOf())
                        binding.spPaymentPlan.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, paymentPlans)
                        loadAllocations(unit)
                    }

                    override fun onError(error: String?) {
                        // A failed plan load still lists the allocations. It just does not fill
                        // the plan spinner.
                        loadAllocations(unit)
                    }
                })
            }
        })
    }

    private fun showAllocationForm(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.llSelectAgency.visibility = visibility
        binding.llSelectPaymentPlan.visibility = visibility
        binding.cbLock.visibility = visibility
        binding.cbForReissue.visibility = visibility
        binding.etRemarks.visibility = visibility
        binding.btnAllocateAgency.visibility = visibility
    }

    private fun loadAllocations(unit: PropertyUnitModel) {
        CounterBookingManager.getReleaseControlData(property.id, object : CallbackOnResponse<ReleaseControlDataResponseModel> {
            override fun onSuccess(data: ReleaseControlDataResponseModel?) {
                ProgressDialogUtil.hide()
                // The release-control data covers the whole property, so only entries whose unitId
                // is this unit's id are kept.
                val allocations = data?.releaseControlData?.filter { it.unitId == unit.id } ?: listOf()
                val agencies: ArrayList<AgencyModel> = data?.agencies ?: ArrayList()
                binding.llAgencies.visibility = if (allocations.isEmpty()) View.GONE else View.VISIBLE
                binding.tvAgencyNameTitle.text = context.getString(R.string.agency_name)
                // On the first load the adapter gets the agencies, this unit, the appointed
                // agencies and this dialog as its listener. Later loads pass only the new
                // allocations, so the other values stay as first given.
                if (allocatedAgencyAdapter == null) {
                    allocatedAgencyAdapter = DeveloperAllocatedAgencyAdapter(allocations, agencies, unit, appointedAgencies, this@UnitSaleStatusDetailDialog)
                    binding.rvAgencies.adapter = allocatedAgencyAdapter
                } else {
                    allocatedAgencyAdapter?.updateData(allocations)
                }
            }

            override fun onError(error: String?) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(context, context.getString(R.string.error), error ?: context.getString(R.string.some_error_msg))
            }
        })
    }

    private fun allocateAgency(unit: PropertyUnitModel) {
        // selectedItem is null when the agency spinner is empty, for example when the agency load
        // failed. The user is alerted and nothing is posted.
        val agency = binding.spAgency.selectedItem as? DeveloperAppointedAgencyModel
        if (agency == null) {
            Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.please_select, context.getString(R.string.agency_text)))
            return
        }
        val params = HashMap<String, String>()
        params["agency_project_id"] = agency.id.toString()
        (binding.spPaymentPlan.selectedItem as? PaymentPlanModel)?.id?.let { params["payment_plan_id"] = it.toString() }
        // Both checkboxes go out as "1" or "0".
        params["lock_payment_plan"] = if (binding.cbLock.isChecked) "1" else "0"
        params["for_reissue"] = if (binding.cbForReissue.isChecked) "1" else "0"
        params["remarks"] = binding.etRemarks.text?.toString()?.trim() ?: ""
        postReleaseControl(unit, params)
    }

    /**
     * Releases an allocation: the same release-control request, naming the allocation and asking
     * for its removal.
     */
    override fun onDeleteClick(releaseControlData: ReleaseControlData, position: Int) {
        // The unit is looked up again the same way as in onCreate. If none is found, the release
        // request is skipped.
        val unit = unitModel ?: saleStatusModel.unit ?: return
        val params = HashMap<String, String>()
        // A missing id or agency project id is sent as an empty string.
        params["id"] = releaseControlData.id?.toString() ?: ""
        params["agency_project_id"] = releaseControlData.agencyProjectId?.toString() ?: ""
        params["is_deleted"] = "1"
        postReleaseControl(unit, params)
    }

    private fun postReleaseControl(unit: PropertyUnitModel, params: HashMap<String, String>) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.postDeveloperReleaseControlData(property.id, unit.id, params, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                // Failure means an error that carries an exception, or a reply that is missing or
                // not successful. An error with no exception on a successful reply counts as
                // success.
                if (error?.mException != null || response?.isSuccessful != true) {
                    ProgressDialogUtil.hide()
                    Util.showAlertMessage(context, context.getString(R.string.error), error?.toString() ?: context.getString(R.string.some_error_msg))
                    return
                }
                // On success the progress dialog stays up, and loadAllocations hides it when the
                // refresh finishes.
                showAllocationForm(false)
                iUnitSaleStatusDetail.releaseControlUpdated()
                loadAllocations(unit)
            }
        })
    }
}
