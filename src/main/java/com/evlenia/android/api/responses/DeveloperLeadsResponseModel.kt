/*
 * Carries one page of developer leads, transferred leads and lookup maps keyed by strings for
 * buyers, projects, properties, users and units, and can merge a later page into itself.
 * appendData adds the incoming page's leads to this object's lists and copies its map entries
 * over, so an entry sharing a key is overwritten.
 */
package com.evlenia.android.api.responses

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.dms.developer_leads.models.LeadsModel
import com.evlenia.android.features.dms.developer_leads.models.TransferredLeadModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import java.io.Serializable

class DeveloperLeadsResponseModel: Serializable {

    var leads: ArrayList<LeadsModel>?=null
    var newLeadsCount = 0
    var readLeadsCount = 0
    var transferredLeadsCount = 0

    var transferredLeads: ArrayList<TransferredLeadModel> =  arrayListOf()
    var buyers: HashMap<String, BKBuyerModel> = HashMap()
    var projects: HashMap<String, IdNameModel> = HashMap()
    var properties: HashMap<String, Property> = HashMap()
    var users: HashMap<String, UserModel> = HashMap()
    var units: HashMap<String, PropertyUnitModel> = HashMap()

    fun appendData(data: DeveloperLeadsResponseModel){
        // Counters are replaced, not summed: with 5 new leads here and 3 on the incoming page,
        // newLeadsCount ends at 3.
        newLeadsCount = data.newLeadsCount
        readLeadsCount = data.readLeadsCount
        transferredLeadsCount = data.transferredLeadsCount
        // An incoming null leads list adds nothing, and when this object's own leads is null the
        // call is skipped.
        leads?.addAll(data.leads?: arrayListOf())
        transferredLeads.addAll(data.transferredLeads)
        buyers.putAll(data.buyers)
        projects.putAll(data.projects)
        properties.putAll(data.properties)
        users.putAll(data.users)
        units.putAll(data.units)
    }
}
