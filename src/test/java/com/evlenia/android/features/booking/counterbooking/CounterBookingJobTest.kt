/*
 * Drives a launch's counter bookings as a Team IC agent: sign-in, then Sales, the launch, and
 * Reservations. Each test builds an AppRunner on named data sets. Where a test needs a different
 * reply, it builds a new runner with an overlay or an extra data set given ahead of the shared
 * ones. Screens are read and tapped through the feature helpers, dialogs through dialogView. Each
 * request is awaited on the backend for up to five seconds before its params are checked.
 */
package com.evlenia.android.features.booking.counterbooking

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.AppRunner
import com.evlenia.android.R
import com.evlenia.android.features.assertShows
import com.evlenia.android.features.data
import com.evlenia.android.features.properties.overlay
import com.evlenia.android.features.properties.waitFor
import com.evlenia.android.features.dialogView
import com.evlenia.android.features.tap
import com.evlenia.android.features.tapId
import com.evlenia.android.features.tapMenu
import com.evlenia.android.features.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A Team IC agent on a tablet works the project's counter bookings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1600dp-large")
class CounterBookingJobTest {
    /**
     * Replaced by tests that need other replies, and stop ends whichever runner is current.
     */
    private var runner = AppRunner(data("counterbooking"), data("agent"))

    @After
    fun stop() = runner.stop()

    /** Sales, the project's launch, then Reservations: the counter bookings of the launch. */
    private fun openCounterBookings(): Activity {
        // Signs in before launch, so the screens open as the agent from the agent data set.
        runner.signIn("agent@example.com")
        val main = runner.launch()
        main.tapMenu("Sales", runner)
        main.tap("Phase 1", runner)
        // Reservations sits on the activity the launch opened, so runner.activity is read again
        // instead of reusing main.
        runner.activity!!.tap("Reservations", runner)
        return runner.activity!!
    }

    /** The successful counter bookings are listed, and a unit is taken off one with a remark. */
    @Test
    fun teamIcUnassignsTheUnitOfACounterBooking() {
        val listing = openCounterBookings()
        // The listing asks for status "70", the successful bookings.
        assertEquals("70", runner.backend.awaitRequest("GET", "sec/eois", 5000).param("status"))
        listing.assertShows("Maple Residences", "Alan Koh")

        listing.tap("Unassign unit", runner)
        val dialog = dialogView()
        dialog.findViewById<EditText>(R.id.etRemarks).setText("Buyer changed mind")
        // The dialog's own Unassign unit button sends the request with the typed remark.
        dialog.tap("Unassign unit", runner)
        // 81 is the listed counter booking's EOI.
        val request = runner.backend.awaitRequest("PUT", "sec/eois/81/unassign-units", 5000)
        assertEquals("Buyer changed mind", request.param("remarks"))
    }

    /** A counter booking the server sends with no update time is listed all the same. */
    @Test
    fun aCounterBookingWithNoUpdateTimeIsListed() {
        // The overlay's EOI has no update time field, while the property name still comes from the
        // shared data.
        runner = AppRunner(overlay("GET/sec/eois.json" to """{"success":true,"code":200,"data":{"total_count":1,
            "eois":[{"id":81,"eoi_no":"MAP-0081","status":70,"type":10,"property_id":1,"property_launch_id":11,
              "buyers":[{"id":41}],"eoi_units":[{"unit_id":120,"status":10}]}],
            "buyers":[{"id":41,"type":10,"individual":{"legal_name":"Alan Koh"}}],"units":[{"id":120,"named_id":"#05-12"}]}}"""),
            data("counterbooking"), data("agent"))
        openCounterBookings().assertShows("Maple Residences", "Alan Koh")
    }

    /** A listing that failed to load is asked for again with the status picked (successful), not the default three. */
    @Test
    fun aFailedListingIsRetriedWithTheSelectedStatus() {
        // The overlay makes the listing reply fail with a 500.
        runner = AppRunner(overlay("GET/sec/eois.json" to """{"success":false,"code":500,"message":"down"}""", "GET/sec/eois.status" to "500"),
            data("counterbooking"), data("agent"))
        val message = openCounterBookings().findViewById<View>(R.id.view_user_message)
        // The refresh icon appears once the failure is shown.
        waitFor("the retry") { message.findViewById<View>(R.id.iv_user_message_refresh).visibility == View.VISIBLE }
        // Cleared so that the awaited request is the retry and not the failed first load.
        runner.backend.clearRequests()
        message.performClick()
        // The retry keeps the picked status "70".
        assertEquals("70", runner.backend.awaitRequest("GET", "sec/eois", 5000).param("status"))
    }

    /** Adding discounts to a counter booking: one discount on two units shows each unit's own discounted amount. */
    @Test
    fun eachUnitShowsItsOwnAmountOfADiscountOnSeveralUnits() {
        // The discounts data set is given first, ahead of the shared ones.
        runner = AppRunner(data("counterbooking-discounts"), data("counterbooking"), data("agent"))
        openCounterBookings().tap("Add discount", runner)
        val units = runner.activity!!.findViewById<RecyclerView>(R.id.rvUnits)
        // Reads the discount text of each bound unit row.
        val discounts = (0 until units.childCount).map { units.getChildAt(it).findViewById<TextView>(R.id.tvDiscount).text.toString() }
        // Two rows, one for each unit that the single discount covers.
        assertEquals(2, discounts.size)
        // Each row shows its own amount, 10,000 on the first unit and 20,000 on the second, not
        // one shared figure.
        assertTrue(discounts[0], discounts[0].contains("10,000"))
        assertTrue(discounts[1], discounts[1].contains("20,000"))
    }

    /** The wizard books a unit for a new buyer with the agent as main agent, creating a successful EOI. */
    @Test
    fun teamIcBooksAUnitForANewBuyer() {
        openCounterBookings().tap("Add new booking", runner)
        val units = runner.activity!!
        // The unit is tapped, selected in its dialog, then confirmed with the selected-units
        // button and the dialog's right button.
        units.tap("#05-12", runner)
        dialogView().tapId(R.id.btnSelectDeselect, runner)
        units.tapId(R.id.btnSelectedUnit, runner)
        dialogView().tapId(R.id.tvRight, runner)

        val agents = runner.activity!!
        // The signed-in agent is listed as the main agent.
        agents.assertShows("Sam Lee")
        agents.tap("Proceed", runner)

        val buyer = runner.activity!!
        buyer.findViewById<EditText>(R.id.firstNameEditText).setText("Kim")
        buyer.findViewById<EditText>(R.id.lastNameEditText).setText("Ong")
        buyer.findViewById<EditText>(R.id.emailEditText).setText("kim@example.com")
        // The retyped email matches, so Next can pass the form.
        buyer.findViewById<EditText>(R.id.reTypeEmailEditText).setText("kim@example.com")
        buyer.tap("Next", runner)
        dialogView().tap("Confirm", runner)

        // The buyer is saved first, with the email uppercased.
        assertEquals("KIM@EXAMPLE.COM", runner.backend.awaitRequest("POST", "sec/buyers", 5000).param("email_contact_value"))
        // The EOI is created after the buyer and uses the new buyer's id, 77.
        val eoi = runner.backend.awaitRequest("POST", "sec/eois", 5000)
        assertEquals("11", eoi.param("property_launch_id"))
        // Agent 21 alone, paired with 1, as the main agent.
        assertEquals("[[21,1]]", eoi.param("brokers"))
        assertEquals("[[77,1]]", eoi.param("buyer_ids"))
        assertEquals("[[120]]", eoi.param("units"))
        // Status "70" makes the new EOI a successful booking at once.
        assertEquals("70", eoi.param("status"))
    }

    /** A successful counter booking can be booked now: the sale opens on its terms. */
    @Test
    fun aSuccessfulCounterBookingIsBookedNow() {
        val listing = openCounterBookings()
        listing.tap("Book now", runner)
        dialogView().tap("Book now", runner)
        // Agree is shown, and the fragment check confirms that BookingTermsFragment is the screen
        // that opened.
        runner.activity!!.assertShows("Agree")
        assertTrue((runner.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .any { it is com.evlenia.android.features.booking.terms.views.BookingTermsFragment })
    }
}
