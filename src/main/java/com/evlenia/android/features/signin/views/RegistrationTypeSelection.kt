/*
 * Full-screen dialog where the user picks buyer or agent registration. Each card opens
 * TermsOfUseDialog with a type code, 1 for buyer and 2 for agent, and then dismisses this dialog.
 * The cross icon just dismisses it.
 */
package com.evlenia.android.features.signin.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

class RegistrationTypeSelection(context: Context) : Dialog(context, R.style.full_screen_dialog),
    IRegistration {
    private var mContext: Context? = null
    private var cBuyer: CardView? = null
    private var cAgent: CardView? = null
    private var ivCancel: ImageView? = null
    var application: EvleniaApplication
    private val crossClickListener = View.OnClickListener {
        this@RegistrationTypeSelection.dismiss()
    }
    private val buyerClickListener = View.OnClickListener {
        callTermsOfUse(1)
    }
    private val agentClickListener = View.OnClickListener {
        callTermsOfUse(2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_register_selection)
        setCanceledOnTouchOutside(false)
        ivCancel = findViewById(R.id.ivCross)
        cBuyer = findViewById(R.id.card_buyer)
        cAgent = findViewById(R.id.card_agent)
        ivCancel!!.setOnClickListener(crossClickListener)
        cBuyer!!.setOnClickListener(buyerClickListener)
        cAgent!!.setOnClickListener(agentClickListener)
    }

    private fun callTermsOfUse(registrationType: Int) {
        // The next dialog is shown before this one is dismissed, using the same context.
        TermsOfUseDialog(context, registrationType).show()
        dismiss()
    }

    override fun provideAnalyticData(application: EvleniaApplication, loginAnalytics: String) {
        // Uses the application passed in, not the application property, and logs the event with
        // null as the second argument.
        application.analyticsLog(loginAnalytics, null)
    }

    /**
     * Runs at construction, before onCreate, so application is set as soon as the dialog exists.
     */
    init {
        // Throws if the application is not EvleniaApplication.
        application = context.applicationContext as EvleniaApplication
    }
}
