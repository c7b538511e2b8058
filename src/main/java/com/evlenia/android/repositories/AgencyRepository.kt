/*
 * Stores AgencyModel records in the default Realm through one lazily created AgencyRepository.
 * Writes go through saveAgencies, which can first wipe the table in its own transaction and then
 * copies a name-sorted list in a second transaction. Reads query the default Realm without closing
 * it, so they return live Realm results.
 */
package com.evlenia.android.repositories

import com.evlenia.android.features.agents.agency.models.AgencyModel
import io.realm.Realm

class AgencyRepository private constructor() {

    fun saveAgency(agency: AgencyModel) {
        saveAgencies(listOf(agency), false)
    }

    /**
     * Clearing and saving are two separate transactions. A null list with clearOldRecords true
     * just empties the table, and a failed save leaves the table already cleared.
     */
    fun saveAgencies(agencies:List<AgencyModel>?, clearOldRecords:Boolean) {
        if (clearOldRecords) {
            removeAgencies()
        }

        if (agencies == null) {
            return
        }

        // Null names sort as empty strings and so come first: names Beta, null, Alpha are copied
        // as null, Alpha, Beta.
        val sortedAgencies = agencies.sortedBy { it.name ?: "" }
        val defaultRealm = Realm.getDefaultInstance()
        defaultRealm.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(sortedAgencies)
        }
        defaultRealm.close()
    }

    fun getAgency(agencyId: Int?) : AgencyModel? {
        return Realm.getDefaultInstance().where(AgencyModel::class.java).equalTo(AgencyModel.FIELD_ID, agencyId).findFirst()
    }

    fun getAgencies(): List<AgencyModel> {
        return Realm.getDefaultInstance().where(AgencyModel::class.java).findAll()
    }

    fun removeAgencies() {
        val defaultRealm = Realm.getDefaultInstance()
        defaultRealm.executeTransaction { realm -> realm.where(AgencyModel::class.java).findAll().deleteAllFromRealm() }
        defaultRealm.close()
    }

    companion object {

        private var agencyRepository: AgencyRepository? = null

        // Callers use both AgencyRepository.instance and AgencyRepository.getInstance(); the property keeps a JVM
        // name of its own so the two don't clash.
        fun getInstance(): AgencyRepository = instance

        @get:JvmName("instance")
        val instance: AgencyRepository
            get() {
                if (agencyRepository == null) {
                    agencyRepository = AgencyRepository()
                }
                return agencyRepository!!
            }
    }
}
