/*
 * Tests of the developer's sales review, run against the backend data that DmsRun is given. A test
 * builds its DmsRun through applications, which opens the list of sales to review, or through
 * toRemarks, which also reviews the first pending sale and views its one document. One test builds
 * it directly. The test then drives the screens by their texts and checks two things: the requests
 * the app sent, which it reads back through run.requests, and the texts or dialog shown. The
 * single run field is shared, so each test must assign it before stop() runs after it.
 */
package com.evlenia.android.features.dms.developerApplications

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.onWifi
import com.evlenia.android.features.data
import com.evlenia.android.features.dms.DmsRun
import com.evlenia.android.features.dms.developerApplications.adapters.AddCommissionsAndIncentivesDataFieldsAdapter
import com.evlenia.android.features.dms.developerApplications.views.DevSaleRemarksReviewFragment
import com.evlenia.android.models.PropertyCommissionDataModel
import com.evlenia.android.models.PropertyCommissionDataSetModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The developer's sales applications, from the side menu's Sales. */
@RunWith(RobolectricTestRunner::class)
class DeveloperApplicationsTest {
    /**
     * lateinit because each test picks its backend data before building the run. Every test
     * assigns it, which stop() needs, since reading it unassigned throws.
     */
    private lateinit var run: DmsRun

    @After
    fun stop() = run.stop()

    /**
     * Any data files are handed straight to DmsRun. With none, the run uses its default backend
     * data.
     */
    private fun applications(vararg data: File) {
        run = DmsRun(*data)
        run.menu("Sales")
        run.tap("Review new sales")
    }

    /** The pending sale reviewed: its documents (each viewed), then the remarks screen. */
    private fun toRemarks(vararg data: File) {
        // The order matters: Booking form is tapped before Next because review refuses Next until
        // every document has been viewed, as reviewAsksForEveryDocumentBeforeTheRemarks shows.
        applications(*data)
        run.tap("Review")
        run.tap("Booking form")
        run.tap("Next")
    }

    @Test
    fun applicationsListTheSalesToReview() {
        applications()
        // Pending, rejected, OTP and approved sales, the OTP dates first.
        assertEquals("12,21,30,20", run.requests("GET", "sec/developer/sales").last().param("status"))
        val texts = run.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Tan Mei Ling", "Unit #05-01, EOI No: E-0041", "Agent: Alan Koh",
            "Agency: Orchid Realty", "Project: Cedar Point", "Price: 950,000.00", "Pending", "Review")))
    }

    /** Without a network the projects can't load: the retry is still offered after a retry fails, and loads them once online. */
    @Test
    fun withoutANetworkTheProjectsOfferARetryUntilTheyLoad() {
        run = DmsRun()
        run.menu("Sales")
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network make the app see no connection. This happens
        // after the menu opens but before Review new sales, so the projects' load is what meets
        // the missing network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        run.tap("Review new sales")
        val message = run.screen.findViewById<View>(R.id.view_user_message)
        assertEquals("Please check your internet connection and try again.", message.findViewById<TextView>(R.id.tv_user_message).text.toString())
        // This first retry is still offline. performClick returning true shows the message view
        // still has a click handler, so the retry is still offered.
        assertTrue(message.performClick())
        run.runner.settle()
        // Only after onWifi does the second retry load the list, with "Tan Mei Ling" in it.
        onWifi()
        assertTrue(message.performClick())
        run.runner.settle()
        assertTrue(run.texts().contains("Tan Mei Ling"))
    }

    @Test
    fun aSaleWithoutAnUpdateTimeIsStillListed() {
        applications(data("dms-undated"))
        assertTrue(run.texts().containsAll(listOf("Tan Mei Ling", "Pending", "Review")))
    }

    @Test
    fun saleSummaryShowsTheUnitPriceAfterDiscounts() {
        applications()
        // Scrolling to position 1 brings the second sale into view, and its View opens sale 502,
        // as the occupiers request confirms.
        run.screen.findViewById<RecyclerView>(R.id.rv_properties_load_more_recycler).scrollToPosition(1)
        run.runner.settle()
        run.tap("View")
        assertTrue(run.requests("GET", "sec/developer/sales/502/occupiers").isNotEmpty())
        // List price, the discount the sale applied, and the selling price after it.
        val texts = run.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("#06-02", "1,200,000.00", "Early Bird (50,000.00)", "1,100,000.00", "Lim Wei")))
    }

    @Test
    fun reviewAsksForEveryDocumentBeforeTheRemarks() {
        applications()
        run.tap("Review")
        assertTrue(run.requests("GET", "sec/developer/sales/501/locks/10/acquire").isNotEmpty())
        assertTrue(run.texts().containsAll(listOf("Unit #05-01", "Selling price: 950,000.00", "Booking form")))
        run.tap("Next")
        // Next before any document is viewed shows the refusal. The Ok tap then clears the dialog
        // so the document can be opened.
        assertTrue(run.dialog().contains("Need to view all documents before performing this action"))
        run.tapDialog("Ok")
        run.tap("Booking form")
        run.tap("Next")
        assertTrue(run.screen.toString(), (run.screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.any { it is DevSaleRemarksReviewFragment })
        assertTrue(run.texts().containsAll(listOf("Accept", "Reject", "Return")))
    }

    @Test
    fun acceptingApprovesTheSaleAndGeneratesItsOtp() {
        toRemarks()
        // The sale's commission: 2% of the unit's 1,000,000 list price, GST 9% on it; the incentive a fixed 5,000.
        assertTrue(run.texts().containsAll(listOf("Agency fee", "2.0% (Without GST) 20,000.00\n\n9.0% (GST) 1,800.00",
            "5,000.00 (Without GST)\n\n9.0% (GST) 450.00")))
        run.tap("Accept")
        run.tapDialog("Accept")
        // single() fails on zero or several PUTs, so Accept followed by its dialog's Accept must
        // send the status exactly once, with 20.
        assertEquals("20", run.requests("PUT", "sec/developer/sales/501/status").single().param("status"))
        assertTrue(run.dialog().contains("Generate OTP"))
        run.tapDialog("Generate")
        val otp = run.requests("POST", "sec/developer/sales/501/generate-otp").single()
        // A first generation sends regenerate as false. The OTP date is checked only for its time
        // of day, 12:00:00.
        assertEquals("false", otp.param("regenerate"))
        assertTrue(otp.param("otp_date").endsWith(" 12:00:00"))
        assertTrue(run.dialog().contains("Option to purchase is generated"))
    }

    @Test
    fun returnForAmendmentsNeedsAChoiceAndSendsTheSaleBackToTeamIc() {
        toRemarks()
        run.tap("Return")
        run.tapDialog("Return")
        // Return with no option chosen only shows a toast and sends nothing. The next two taps
        // pick Return to team IC and send status 11.
        assertEquals("Please select an option", ShadowToast.getTextOfLatestToast())
        assertTrue(run.requests("PUT", "sec/developer/sales/501/return").isEmpty())
        run.tapDialog("Return to team IC")
        run.tapDialog("Return")
        assertEquals("11", run.requests("PUT", "sec/developer/sales/501/return").single().param("status"))
    }

    @Test
    fun aSellingPriceTheServerRefusesIsReportedAsAnError() {
        toRemarks(data("dms-price-refused"))
        run.tapId(R.id.tvEditUnitSellingPrice)
        run.screen.findViewById<android.widget.EditText>(R.id.etUnitSellingPrice).setText("900000")
        run.tapId(R.id.btnSaveUnitSellingPrice)
        run.tapDialog("Confirm")
        // Exactly one price update is sent. The dialog's texts come back as title, message and
        // button, in that order.
        assertEquals(1, run.requests("PUT", "sec/developer/sales/501/updateSalePrice").size)
        assertEquals(listOf("Error", "The price is below the unit floor price.", "Ok"), run.dialog())
    }

    @Test
    fun aReturnTheServerRefusesIsReportedAndTheSaleStaysOpen() {
        toRemarks(data("dms-return-refused"))
        run.tap("Return")
        run.tapDialog("Return to team IC")
        run.tapDialog("Return")
        assertEquals(listOf("Error", "The sale is already back with Team IC.", "Ok"), run.dialog())
        // isFinishing false shows the remarks screen stays open after the refused return.
        assertFalse(run.screen.isFinishing)
    }

    /** A commission's multi-choice row that the list reuses for another field offers only that field's choices. */
    @Test
    fun aReusedMultiChoiceRowFiltersTypedTextByItsOwnField() {
        applications()
        // Two multi-select fields, "Alpha field" and "Beta field", each offering one choice named
        // after it.
        val fields = arrayListOf("Alpha", "Beta").mapTo(ArrayList()) { choice ->
            PropertyCommissionDataModel().apply {
                name = "$choice field"
                setMultiSelect(true)
                dataset = arrayListOf(PropertyCommissionDataSetModel().apply { id = choice; name = choice })
            }
        }
        val adapter = AddCommissionsAndIncentivesDataFieldsAdapter(fields, null, object : AddCommissionsAndIncentivesDataFieldsAdapter.IDataSetUpdateListener {
            override fun onDataSetAdded(propertyCommissionDataModel: PropertyCommissionDataModel, propertyCommissionDataSetModel: PropertyCommissionDataSetModel) {}
            override fun onDataSetRemoved(propertyCommissionDataModel: PropertyCommissionDataModel, propertyCommissionDataSetModel: PropertyCommissionDataSetModel) {}
            override fun onOtherTextChange(propertyCommissionDataModel: PropertyCommissionDataModel, propertyCommissionDataSetModel: PropertyCommissionDataSetModel) {}
        })
        // The parent joins the screen's content at 800 by 800 pixels, so the row is created inside
        // the activity's views.
        val parent = FrameLayout(run.screen).also { run.screen.addContentView(it, FrameLayout.LayoutParams(800, 800)) }
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as AddCommissionsAndIncentivesDataFieldsAdapter.MultiSelectionItemViewHolder
        parent.addView(holder.itemView)
        // Binding one holder to position 0 and then to position 1 copies the list reusing a row:
        // it ends bound to Beta's field after having shown Alpha's.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // The latest popup is taken before typing. assertSame afterwards shows that typing "Al"
        // opened no new popup window.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // "Al" matches none of Beta's choices: no list opens (Alpha belongs to the row's earlier field).
        (holder.binding.etTageView.getChildAt(0) as EditText).setText("Al")
        assertSame(popup, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
    }

    @Test
    fun remarksOverFiveHundredCharactersAreRefused() {
        toRemarks()
        // 501 characters, one over the 500 allowed. Accept then shows the error dialog and sends
        // no status PUT.
        run.screen.findViewById<android.widget.EditText>(R.id.etRemarks).setText("x".repeat(501))
        run.tap("Accept")
        assertEquals(listOf("Error", "Remarks cannot be more than 500 characters", "Ok"), run.dialog())
        assertTrue(run.requests("PUT", "sec/developer/sales/501/status").isEmpty())
    }
}
