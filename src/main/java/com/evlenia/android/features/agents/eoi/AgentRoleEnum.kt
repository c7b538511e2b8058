/*
 * Maps agent role codes 1 to 5 to display labels, and toString returns the label so a role prints
 * as its text.
 */
package com.evlenia.android.features.agents.eoi

enum class AgentRoleEnum(val value: Int, val text: String) {
    MAIN(1, "Buyer's Agent"), CO(2, "Co-Broker"), TAGGER(3, "Tagger"), TEAM_IC(4, "Team IC"), SALES_CONSULTANT(5, "Sales Consultant");

    override fun toString(): String {
        return text
    }

    companion object {
        /**
         * Any value that matches no other role, such as 2, 0 or 9, yields CO.
         */
        fun enumById(value: Int): AgentRoleEnum {
            return if (value == MAIN.value) MAIN else if (value == TAGGER.value) TAGGER else if (value == TEAM_IC.value) TEAM_IC else if (value == SALES_CONSULTANT.value) SALES_CONSULTANT else CO
        }

        /**
         * Uses the same fallback as enumById, so nameById(7) returns "Co-Broker".
         */
        fun nameById(value: Int): String {
            return if (value == MAIN.value) MAIN.text else if (value == TAGGER.value) TAGGER.text else if (value == TEAM_IC.value) TEAM_IC.text else if (value == SALES_CONSULTANT.value) SALES_CONSULTANT.text else CO.text
        }

        /**
         * Returns a new list in declaration order on each call.
         */
        fun allAgentRolesArrayList(): ArrayList<AgentRoleEnum> {
            val agentRoles: ArrayList<AgentRoleEnum> = ArrayList()
            agentRoles.add(MAIN)
            agentRoles.add(CO)
            agentRoles.add(TAGGER)
            agentRoles.add(TEAM_IC)
            agentRoles.add(SALES_CONSULTANT)
            return agentRoles
        }
    }
}
