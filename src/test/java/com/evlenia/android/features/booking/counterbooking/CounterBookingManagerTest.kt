/*
 * Fills the shared CounterBookingManager with two units, one payment plan choice, two brokers, a
 * company and a buyer, then reads the formatted id strings it sends with the EOI. The manager is
 * one shared instance, so the test resets it first and checks at the end that reset empties the
 * lists again.
 */
package com.evlenia.android.features.booking.counterbooking

import android.app.Application
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ids a counter booking sends when it creates or updates the EOI (units, plans, brokers, buyers). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterBookingManagerTest {

    @Test
    fun theEoiRequestCarriesUnitsWithTheirPlansRankedBuyersAndOnlyCompleteBrokers() {
        val manager = CounterBookingManager.shared()
        // The shared instance keeps whatever earlier tests stored, and without this reset the
        // expected strings would also carry their ids.
        manager.reset()
        manager.updateUnits(arrayListOf(PropertyUnitModel().apply { id = 3 }, PropertyUnitModel().apply { id = 4 }))
        manager.updateSelectedPaymentPlans(hashMapOf(4 to 11))
        // The broker with user id 0 is the one expected to be left out of the broker ids below.
        manager.updateBrokers(arrayListOf(BKAgent().apply { brokerUserId = 5; brokerRole = 1 }, BKAgent().apply { brokerUserId = 0; brokerRole = 2 }))
        manager.updateCurrentCompany(BKBuyerModel().apply { id = 7 })
        manager.updateCurrentBuyer(BKBuyerModel().apply { id = 9 })

        // Each unit id becomes its own one-element array, so units 3 and 4 give [[3],[4]].
        assertEquals("[[3],[4]]", manager.formattedUnitIds)
        val units = JSONArray(manager.formattedSelectedUnitIds)
        assertEquals(3, units.getJSONObject(0).getInt("unit_id"))
        // Only unit 4 has a plan in the map (4 to 11), so unit 3 carries no payment_plan_id.
        assertFalse(units.getJSONObject(0).has("payment_plan_id"))
        assertEquals(11, units.getJSONObject(1).getInt("payment_plan_id"))
        assertEquals(10, units.getJSONObject(1).getInt("status"))
        // Broker 5 with role 1 stays and broker 0 is dropped, leaving [[5,1]].
        assertEquals("[[5,1]]", manager.formattedBrokerIds)
        // The company ranks first and its officer second.
        assertEquals("[[7,1],[9,2]]", manager.formattedBuyerIds)

        manager.reset()
        assertEquals("[]", manager.formattedUnitIds)
        assertEquals("[]", manager.formattedBuyerIds)
    }
}
