package com.evlenia.android.features.booking

import android.widget.CheckBox
import com.evlenia.android.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BuyerParticularsTest {
    private val run = BookingRun()

    @After
    fun stop() = run.stop()

    @Test
    fun explore() {
        run.newEoiAtBuyersOverview()
        run.tap("Add buyer")
        run.tap("Individual")
        run.type(R.id.firstNameEditText, "Alice")
        run.type(R.id.nricPassportEditText, "S1234567D")
        run.type(R.id.emailEditText, "alice@example.com")
        run.type(R.id.reTypeEmailEditText, "alice@example.com")
        run.type(R.id.postalCodeEditText, "238823")
        run.view(R.id.cbAccept, CheckBox::class.java).isChecked = true
        run.next()
        println("TOAST " + ShadowToast.getTextOfLatestToast())
        println("SCREEN3 " + run.activity + run.texts())
        println("REQS " + run.runner.backend.requests().filter { it.method != "GET" || it.path.startsWith("sec/buyers") || it.path.contains("onemap") }.map { it.method + " " + it.path + "?" + it.query })
    }
}
