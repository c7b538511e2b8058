/*
 * Listener with one method reporting a document at a position and index, and another requesting
 * its deletion.
 */
package com.evlenia.android.features.booking.buyerdocuments.interfaces

import com.evlenia.android.features.agents.eoi.models.BKDocument

interface BookingBuyerOtherDocumentCallBack {
    fun callback(document: BKDocument?, position: Int, index: Int)
    fun delete(document: BKDocument?)
}
