/*
 * Maps each EOI action to an integer code and a string key, and turns an integer code back into
 * its action.
 */
package com.evlenia.android.features.agents.eoi.enums

enum class EOIActionState(val actionStatus: Int, val actionStateValue: String) {
    VIEW(actionStatus = 1, actionStateValue = "view"),
    DELETE(actionStatus = 2, actionStateValue = "delete"),
    TRANSFER(actionStatus = 3, actionStateValue = "transfer"),
    WITHDRAW(actionStatus = 4, actionStateValue = "withdraw"),
    CANCEL(actionStatus = 5, actionStateValue = "cancel"),
    EDIT(actionStatus = 6, actionStateValue = "edit"),
    /**
     * These two keys are not the lowercased constant names, so callers must read actionStateValue
     * rather than derive a key from name.
     */
    TEAMIC_COUNTER_BOOKING_EDIT(actionStatus = 7, actionStateValue = "cb_edit"),
    TEAMIC_APPLICATION_REVIEW(actionStatus = 8,actionStateValue = "teamIC_review")
    ;
    companion object {
        /**
         * Scans values() in declaration order and returns the first match; an unmatched code such
         * as 0 or 9 yields null instead of throwing.
         */
        fun permissiveValueOf(intVal : Int): EOIActionState? {
            for (value in values()) {
                if (value.actionStatus == intVal) return value
            }
            return null
        }
    }
}
