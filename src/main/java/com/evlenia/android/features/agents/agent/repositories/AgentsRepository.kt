package com.evlenia.android.features.agents.agent.repositories

import com.evlenia.android.features.agents.agent.models.AgentModel
import io.realm.Realm

/** Repository class for retrieving and storing agents */
class AgentsRepository private constructor() {

    companion object {

        private var allAgentRepository: AgentsRepository? = null

        // Callers use both AgentsRepository.instance and AgentsRepository.getInstance(); the property keeps a JVM
        // name of its own so the two don't clash.
        fun getInstance(): AgentsRepository? = instance

        @get:JvmName("instance")
        val instance: AgentsRepository?
            get() {
                // Lazily created on first access and kept for the process lifetime; the check is
                // not synchronized, so the getter is expected to be called from a single thread.
                if (allAgentRepository == null) {
                    allAgentRepository = AgentsRepository()
                }
                return allAgentRepository
            }
    }

    /**
     * Use to insert an agent record in database
     *
     * @param agent to save
     */
    fun saveAgent(agent: AgentModel) {
        saveAgents(listOf(agent), false)
    }


    /**
     * Use to insert group of agents record in database
     *
     * @param agents to save
     * @param clearOldRecords true if records need to be cleared otherwise false.
     */
    fun saveAgents(agents: List<AgentModel>?, clearOldRecords: Boolean) {
        if (clearOldRecords) {
            removeAgents()
        }
        // Runs after the optional clear, so a null list with clearOldRecords true still empties
        // the table.
        if (agents == null) {
            return
        }
        val realm = Realm.getDefaultInstance()
        // copyToRealmOrUpdate matches on primary key, so an agent already stored is overwritten
        // rather than duplicated.
        realm.executeTransaction { realm1 -> realm1.copyToRealmOrUpdate(agents) }
        realm.close()
    }

    /**
     * Use to retrieve Agent from database
     *
     * @param agentId id to retrieve record
     * @return agent matching primary key
     */
    fun getAgentModel(agentId: Long): AgentModel? {
        val realm = Realm.getDefaultInstance()
        // The instance is left open because the returned object stays managed by it and closing
        // the Realm would invalidate it.
        val model = realm
                .where(AgentModel::class.java)
                .equalTo("userId", agentId)
                .findFirst()
        return model
    }

    /**
     * @return list of available agents
     */
    fun getAgents(): List<AgentModel> {
        val realm = Realm.getDefaultInstance()
        // Returns a live Realm result tied to an instance that is never closed here, so it must be
        // read on the thread that called this.
        return realm.where(AgentModel::class.java).findAll()
    }

    /** Use to remove all agents from database */
    fun removeAgents() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { realm1 -> realm1.where(AgentModel::class.java).findAll().deleteAllFromRealm() }
        realm.close()
    }
}
