/*
 * Shows a dialog where the user picks which recipient addresses and which documents go into a sale
 * email, then posts that choice to the server. onCreate inflates the layout, then prepareData
 * turns the optional SaleEmailDetailsResponseDataModel into IdNameModel lists for documents and
 * for each recipient group, then setupViews hides empty groups and wires those lists to their
 * adapters. prepareData must run before setupViews, because setupViews decides visibility from the
 * list sizes. A recipient list is shown only while its checkbox is checked and its expand arrow is
 * open. On send, the checked groups and selected items become request params for
 * DeveloperSalesManager.sendSaleEmailDetails, whose callback either dismisses the dialog or shows
 * an error.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.LayoutDevSendSaleEmailDialogBinding
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerApplications.adapters.DevSendSaleEmailRecieptsAdapter
import com.evlenia.android.features.dms.developerApplications.models.SaleEmailDetailsResponseDataModel
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import org.json.JSONObject
import retrofit2.Response

/**
 * Takes the sale whose id is sent and the prefetched email details. When the details are null,
 * every recipient group is hidden and no documents are offered.
 */
class DevSendSaleEmailDialog(
    context: Context,
    val saleModel: BKSaleModel,
    private val saleEmailDetailsResponseDataModel: SaleEmailDetailsResponseDataModel?,
    val iApiCallback: IApiCallback?,
) : Dialog(context) {

    /**
     * Assigned in onCreate before setupViews or any click handler reads it.
     */
    private lateinit var binding: LayoutDevSendSaleEmailDialogBinding
    /**
     * Each group has its own expand flag. A group's list is filled only when this flag and the
     * group's checkbox are both true. All groups start collapsed, so every recipient list is empty
     * when the dialog opens.
     */
    private var isBuyerExpanded = false
    private var isDevelopersExpanded = false
    private var isAgentsExpanded = false
    private var isBuyerLawyersExpanded = false
    private var isPropertyLawyersExpanded = false
    private var isTeamICsExpanded = false

    /**
     * documentsToShow holds candidate attachments, all starting unselected. The recipient lists
     * below hold one IdNameModel per address, with the address in name.
     */
    private val documentsToShow = ArrayList<IdNameModel>()
    private val buyersToShow = ArrayList<IdNameModel>()
    private val developersToShow = ArrayList<IdNameModel>()
    private val agentsToShow = ArrayList<IdNameModel>()
    private val buyerLawyersToShow = ArrayList<IdNameModel>()
    private val propertyLawyersToShow = ArrayList<IdNameModel>()
    private val teamICsToShow = ArrayList<IdNameModel>()

    /**
     * Holds documentId values already added, so prepareData can skip a second document with the
     * same documentId. Documents without a documentId are never deduplicated.
     */
    private val documentIds = ArrayList<Int>()
    /**
     * Every adapter starts empty. updateData then feeds it either the matching ToShow list or a
     * fresh empty list. The send handler reads selected from the ToShow objects themselves, not
     * from the adapter.
     */
    private val documentsAdapter =
        DevSendSaleEmailRecieptsAdapter(ArrayList())
    private val buyersAdapter =
        DevSendSaleEmailRecieptsAdapter(ArrayList())
    private val developersAdapter =
        DevSendSaleEmailRecieptsAdapter(ArrayList())
    private val agentsAdapter =
        DevSendSaleEmailRecieptsAdapter(ArrayList())
    private val buyerLawyersAdapter =
        DevSendSaleEmailRecieptsAdapter(ArrayList())
    private val propertyLawyersAdapter =
        DevSendSaleEmailRecieptsAdapter(ArrayList())
    private val teamICsAdapter =
        DevSendSaleEmailRecieptsAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the title must happen before setContentView. Clearing the window background
        // leaves only the inflated layout drawn.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val inflater = layoutInflater
        binding = LayoutDevSendSaleEmailDialogBinding.inflate(inflater, null, false)
        setContentView(binding.root)

        // The lists must be filled before setupViews reads their sizes to choose which groups are
        // visible.
        prepareData()
        setupViews()

        binding.ivCross.setOnClickListener {
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        // Builds params with saleId, a JSON recipients string and document_ids. Only checked
        // groups get a key, and each key holds that group's selected, non-null addresses. For
        // example, buyers checked with two of three addresses selected and developers unchecked
        // gives recipients {"buyer_emails":[a,b]}.
        binding.btnSend.setOnClickListener {
            val params: HashMap<String, String?> = HashMap()
            params["saleId"] = saleModel.id.toString()
            val map: MutableMap<String, Any> = HashMap()
            // Set once at least one selected recipient address is collected
            var hasRecipients = false
            if (binding.cbBuyers.isChecked) {
                var arr = ArrayList<String>()
                buyersToShow.forEach {
                    if (it.selected && it.name != null) {
                        arr.add(it.name!!)
                        hasRecipients = true
                    }
                }
                // The key is written even when arr is empty, so a checked group with nothing
                // selected still appears in recipients as an empty array.
                map["buyer_emails"] = arr
            }
            if (binding.cbDevelopers.isChecked) {
                var arr = ArrayList<String>()
                developersToShow.forEach {
                    if (it.selected && it.name != null) {
                        arr.add(it.name!!)
                        hasRecipients = true
                    }
                }
                map["developer_emails"] = arr
            }
            if (binding.cbAgents.isChecked) {
                var arr = ArrayList<String>()
                agentsToShow.forEach {
                    if (it.selected && it.name != null) {
                        arr.add(it.name!!)
                        hasRecipients = true
                    }
                }
                map["broker_emails"] = arr
            }
            if (binding.cbBuyerLawyers.isChecked) {
                var arr = ArrayList<String>()
                buyerLawyersToShow.forEach {
                    if (it.selected && it.name != null) {
                        arr.add(it.name!!)
                        hasRecipients = true
                    }
                }
                map["buyer_lawyer_emails"] = arr
            }
            if (binding.cbPropertyLawyers.isChecked) {
                var arr = ArrayList<String>()
                propertyLawyersToShow.forEach {
                    if (it.selected && it.name != null) {
                        arr.add(it.name!!)
                        hasRecipients = true
                    }
                }
                map["property_lawyer_emails"] = arr
            }
            if (binding.cbTeamICs.isChecked) {
                var arr = ArrayList<String>()
                teamICsToShow.forEach {
                    if (it.selected && it.name != null) {
                        arr.add(it.name!!)
                        hasRecipients = true
                    }
                }
                map["teamic_emails"] = arr
            }

            // A checked group whose addresses are all deselected does not count here. Sending
            // stops until at least one address in some checked group is selected.
            if (!hasRecipients) {
                Util.showAlertMessage(
                    context,
                    context.getString(R.string.error),
                    context.getString(
                        R.string.please_select,
                        context.getString(R.string.email_recipients)
                    )
                )
                return@setOnClickListener
            }
            // JSONObject wraps each ArrayList as a JSON array, so the whole map travels as one
            // string field.
            params["recipients"] = JSONObject(map).toString()


            // The default option sends the literal auto instead of ids. The custom option sends
            // the selected document ids joined by commas, so ids 5 and 9 give "5,9", and it
            // refuses to send when none is selected.
            if (binding.rbDefault.isChecked) {
                params["document_ids"] = "auto"
            } else {
                val arrIds = ArrayList<Int>()
                documentsToShow.forEach {
                    if (it.selected)
                        arrIds.add(it.id)
                }
                if (arrIds.isEmpty()) {
                    Util.showAlertMessage(
                        context,
                        context.getString(R.string.error),
                        context.getString(R.string.please_select, context.getString(R.string.documents))
                    )
                    return@setOnClickListener
                } else {
                    params["document_ids"] = arrIds.joinToString(",")
                }
            }
            // The progress dialog shown here is hidden first thing in the callback, on every path.
            ProgressDialogUtil.show(context)
            DeveloperSalesManager.sendSaleEmailDetails(
                saleModel.id,
                params,
                object : ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        ProgressDialogUtil.hide()

                        // An error carrying an exception is reported with its details. Any other
                        // failure, such as a non-successful response or success set to false, is
                        // reported after the success check and leaves the dialog open.
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                context,
                                context.getString(R.string.error),
                                error.toString()
                            )
                            return
                        }
                        if (response != null && response.isSuccessful) {
                            val responseModel = response.body()
                            // A successful HTTP status alone is not enough; the body must also
                            // report success before the dialog closes.
                            if (responseModel != null && responseModel.success) {
                                Util.showAlertMessage(
                                    context,
                                    context.getString(R.string.success),
                                    context.getString(R.string.email_sent_successfully)
                                )
                                dismiss()
                                return
                            }
                        }
                        // Falls back to the generic error string when no error object came back,
                        // for example when the body reported success as false.
                        Util.showAlertMessage(
                            context,
                            context.getString(R.string.error),
                            error?.toString() ?: context.getString(R.string.error)
                        )
                    }
                })
        }
    }

    /**
     * Copies the details model into the display lists. Documents are kept only when their
     * documentKind is in the list below. Each recipient address becomes one IdNameModel in its
     * group's list. The lists are only appended to and never cleared here.
     */
    private fun prepareData() {
        if (saleEmailDetailsResponseDataModel != null) {
            // Document kinds that can be attached to the sale email
            val eligibleDocumentsIds = listOf(21, 22, 23,24,26,27,28,29,31,33,25)
            // A null documents list leaves eligibleDocuments null, so the let block is skipped and
            // the documents grid has nothing to show.
            val eligibleDocuments =
                saleEmailDetailsResponseDataModel.documents?.filter { eligibleDocumentsIds.contains(it.documentKind) }
                    ?.toList()
            eligibleDocuments?.let { documentsToFilter ->
                documentsToFilter.forEach { document ->
                    if (document.documentId != null) {
                        // Only the first document per documentId is shown; a later one with the
                        // same documentId is dropped even if its id differs. For example,
                        // documentIds 7, 7, null give two rows: the first 7 and the null one.
                        if (!documentIds.contains(document.documentId)) {
                            val model = IdNameModel()
                            // A missing id becomes 0, and 0 is the value later sent in
                            // document_ids if this row is selected.
                            model.id = document.id ?: 0
                            model.name = document.name
                            model.selected = false
                            documentsToShow.add(model)
                            documentIds.add(document.documentId ?: 0)
                        }
                    } else {
                        val model = IdNameModel()
                        model.id = document.id ?: 0
                        model.name = document.name
                        model.selected = false
                        documentsToShow.add(model)
                    }
                }
            }
        }

        // Every address starts selected. Sending without touching a list therefore includes all
        // addresses of each checked group. A null details model or null group simply leaves that
        // list empty.
        saleEmailDetailsResponseDataModel?.recipients?.buyer_emails?.forEach {
            val model = IdNameModel()
            model.name = it
            model.selected = true
            buyersToShow.add(model)
        }
        saleEmailDetailsResponseDataModel?.recipients?.developer_emails?.forEach {
            val model = IdNameModel()
            model.name = it
            model.selected = true
            developersToShow.add(model)
        }
        // broker_emails feeds the agents group, and the send handler writes the selection back
        // under the same key.
        saleEmailDetailsResponseDataModel?.recipients?.broker_emails?.forEach {
            val model = IdNameModel()
            model.name = it
            model.selected = true
            agentsToShow.add(model)
        }
        saleEmailDetailsResponseDataModel?.recipients?.buyer_lawyer_emails?.forEach {
            val model = IdNameModel()
            model.name = it
            model.selected = true
            buyerLawyersToShow.add(model)
        }
        saleEmailDetailsResponseDataModel?.recipients?.property_lawyer_emails?.forEach {
            val model = IdNameModel()
            model.name = it
            model.selected = true
            propertyLawyersToShow.add(model)
        }
        saleEmailDetailsResponseDataModel?.recipients?.teamic_emails?.forEach {
            val model = IdNameModel()
            model.name = it
            model.selected = true
            teamICsToShow.add(model)
        }
    }

    /**
     * Hides each recipient group that has no addresses. Attaches a layout manager and an adapter
     * to every list. Wires the radio, checkbox and expand listeners that decide what each adapter
     * shows.
     */
    private fun setupViews() {
        if (buyersToShow.isNotEmpty())
            binding.llBuyers.visibility = View.VISIBLE
        else
            binding.llBuyers.visibility = View.GONE
        if (developersToShow.isNotEmpty())
            binding.llDevelopers.visibility = View.VISIBLE
        else
            binding.llDevelopers.visibility = View.GONE
        if (agentsToShow.isNotEmpty())
            binding.llAgents.visibility = View.VISIBLE
        else
            binding.llAgents.visibility = View.GONE
        if (buyerLawyersToShow.isNotEmpty())
            binding.llBuyerLawyers.visibility = View.VISIBLE
        else
            binding.llBuyerLawyers.visibility = View.GONE
        if (propertyLawyersToShow.isNotEmpty())
            binding.llPropertyLawyers.visibility = View.VISIBLE
        else
            binding.llPropertyLawyers.visibility = View.GONE
        if (teamICsToShow.isNotEmpty())
            binding.llTeamICs.visibility = View.VISIBLE
        else
            binding.llTeamICs.visibility = View.GONE


        // Documents are laid out two per row; the recipient lists are single-column.
        binding.rvDocuments.layoutManager = GridLayoutManager(context, 2)
        binding.rvBuyers.layoutManager = LinearLayoutManager(context)
        binding.rvDevelopers.layoutManager = LinearLayoutManager(context)
        binding.rvAgents.layoutManager = LinearLayoutManager(context)
        binding.rvBuyerLawyers.layoutManager = LinearLayoutManager(context)
        binding.rvPropertyLawyers.layoutManager = LinearLayoutManager(context)
        binding.rvTeamICs.layoutManager = LinearLayoutManager(context)

        binding.rvDocuments.adapter = documentsAdapter
        binding.rvBuyers.adapter = buyersAdapter
        binding.rvDevelopers.adapter = developersAdapter
        binding.rvAgents.adapter = agentsAdapter
        binding.rvBuyerLawyers.adapter = buyerLawyersAdapter
        binding.rvPropertyLawyers.adapter = propertyLawyersAdapter
        binding.rvTeamICs.adapter = teamICsAdapter

        // Documents show only while the custom option is checked. Choosing the default option
        // empties the grid, and the send handler then ignores document selections.
        binding.rgDocumentsSelection.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbCustom.id) {
                documentsAdapter.updateData(documentsToShow)
            } else {
                documentsAdapter.updateData(ArrayList())
            }
        }
        // Unchecking a group empties its list but leaves each model's selected flag unchanged.
        // Re-checking an expanded group shows the earlier selection again.
        binding.cbBuyers.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && isBuyerExpanded) {
                buyersAdapter.updateData(buyersToShow)
            } else {
                buyersAdapter.updateData(ArrayList())
            }
        }
        binding.cbDevelopers.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && isDevelopersExpanded) {
                developersAdapter.updateData(developersToShow)
            } else {
                developersAdapter.updateData(ArrayList())
            }
        }
        binding.cbAgents.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && isAgentsExpanded) {
                agentsAdapter.updateData(agentsToShow)
            } else {
                agentsAdapter.updateData(ArrayList())
            }
        }
        binding.cbBuyerLawyers.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && isBuyerLawyersExpanded) {
                buyerLawyersAdapter.updateData(buyerLawyersToShow)
            } else {
                buyerLawyersAdapter.updateData(ArrayList())
            }
        }
        binding.cbPropertyLawyers.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && isPropertyLawyersExpanded) {
                propertyLawyersAdapter.updateData(propertyLawyersToShow)
            } else {
                propertyLawyersAdapter.updateData(ArrayList())
            }
        }
        binding.cbTeamICs.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && isTeamICsExpanded) {
                teamICsAdapter.updateData(teamICsToShow)
            } else {
                teamICsAdapter.updateData(ArrayList())
            }
        }

        // Collapsing always empties the buyers list and shows the down arrow. Expanding fills the
        // list only if the checkbox is checked, and shows the up arrow. The five expand handlers
        // below follow the same pattern for their own groups.
        binding.ivExpandBuyers.setOnClickListener {
            if (isBuyerExpanded) {
                isBuyerExpanded = false
                buyersAdapter.updateData(ArrayList())
                (it as ImageView).setImageResource(R.drawable.bottom_arrow_small)
            } else {
                isBuyerExpanded = true
                if (binding.cbBuyers.isChecked) {
                    buyersAdapter.updateData(buyersToShow)
                }
                (it as ImageView).setImageResource(R.drawable.top_arrow_small)
            }
        }

        binding.ivExpandDevelopers.setOnClickListener {
            if (isDevelopersExpanded) {
                isDevelopersExpanded = false
                developersAdapter.updateData(ArrayList())
                (it as ImageView).setImageResource(R.drawable.bottom_arrow_small)
            } else {
                isDevelopersExpanded = true
                if (binding.cbDevelopers.isChecked) {
                    developersAdapter.updateData(developersToShow)
                }
                (it as ImageView).setImageResource(R.drawable.top_arrow_small)
            }
        }

        binding.ivExpandAgents.setOnClickListener {
            if (isAgentsExpanded) {
                isAgentsExpanded = false
                agentsAdapter.updateData(ArrayList())
                (it as ImageView).setImageResource(R.drawable.bottom_arrow_small)
            } else {
                isAgentsExpanded = true
                if (binding.cbAgents.isChecked) {
                    agentsAdapter.updateData(agentsToShow)
                }
                (it as ImageView).setImageResource(R.drawable.top_arrow_small)
            }
        }

        binding.ivExpandBuyerLawyers.setOnClickListener {
            if (isBuyerLawyersExpanded) {
                isBuyerLawyersExpanded = false
                buyerLawyersAdapter.updateData(ArrayList())
                (it as ImageView).setImageResource(R.drawable.bottom_arrow_small)
            } else {
                isBuyerLawyersExpanded = true
                if (binding.cbBuyerLawyers.isChecked) {
                    buyerLawyersAdapter.updateData(buyerLawyersToShow)
                }
                (it as ImageView).setImageResource(R.drawable.top_arrow_small)
            }
        }

        binding.ivExpandPropertyLawyers.setOnClickListener {
            if (isPropertyLawyersExpanded) {
                isPropertyLawyersExpanded = false
                propertyLawyersAdapter.updateData(ArrayList())
                (it as ImageView).setImageResource(R.drawable.bottom_arrow_small)
            } else {
                isPropertyLawyersExpanded = true
                if (binding.cbPropertyLawyers.isChecked) {
                    propertyLawyersAdapter.updateData(propertyLawyersToShow)
                }
                (it as ImageView).setImageResource(R.drawable.top_arrow_small)
            }
        }

        binding.ivExpandTeamICs.setOnClickListener {
            if (isTeamICsExpanded) {
                isTeamICsExpanded = false
                teamICsAdapter.updateData(ArrayList())
                (it as ImageView).setImageResource(R.drawable.bottom_arrow_small)
            } else {
                isTeamICsExpanded = true
                if (binding.cbTeamICs.isChecked) {
                    teamICsAdapter.updateData(teamICsToShow)
                }
                (it as ImageView).setImageResource(R.drawable.top_arrow_small)
            }
        }
    }

    private fun setupSendEmailData() {

    }


    private fun validateData(): Boolean {

        return true
    }
}
