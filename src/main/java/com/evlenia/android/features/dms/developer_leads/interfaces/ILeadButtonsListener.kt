/*
 * Defines callbacks for lead row actions: transferring a lead, opening buyer details, and deleting
 * either a lead or a transferred lead.
 */
package com.evlenia.android.features.dms.developer_leads.interfaces

import com.evlenia.android.features.dms.developer_leads.models.LeadsModel
import com.evlenia.android.features.dms.developer_leads.models.TransferredLeadModel

interface ILeadButtonsListener {
    fun onLeadTransferClick(lead: LeadsModel, isBuyerEdit: Boolean)
    /**
     * Only this callback takes a nullable lead, so implementations must handle a missing one.
     */
    fun onLeadBuyerDetailClick(lead: LeadsModel?, isBuyerEdit: Boolean, isTransferredLead: Boolean)
    fun onTransferredLeadDeleteClick(transferredLead: TransferredLeadModel)
    fun onLeadDeleteClick(lead: LeadsModel)
}
