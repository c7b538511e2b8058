/*
 * Shows a title-less registration-success popup on a transparent window background, closed by its
 * button, since outside touches are ignored.
 */
package com.evlenia.android.features.signin.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

class RegistrationSuccessfulDialog(context: Context) : Dialog(context) {
    private var mContext = context
    private var btnClose: Button? = null
    /**
     * Throws at construction if the context's application is not EvleniaApplication.
     */
    private var application = context.applicationContext as EvleniaApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        // Makes the default dialog window background transparent, so only the layout's content is
        // drawn.
        if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_registration_successful_screen)
        setCanceledOnTouchOutside(false)
        btnClose = findViewById(R.id.btnClose)
        // btnClose must exist in the layout or !! throws.
        btnClose!!.setOnClickListener {
            dismiss()
        }
    }
}
