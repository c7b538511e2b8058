/*
 * A dialog that shows a message and a retry button. Tapping retry notifies the optional listener
 * and then dismisses the dialog. Back presses and touches outside do not close it, so for the user
 * the retry button is the way out.
 */
package com.evlenia.android.features.maintenance

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.evlenia.android.R
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IGeneralClickListener
import com.wg.helperlibrary.views.AnyButton
import com.wg.helperlibrary.views.AnyTextView

class MaintenanceDialog(private val mContext: Context, val message: String?, val iGeneralClickListener: IGeneralClickListener?) : Dialog(mContext){


    private var btnRetry: AnyButton? = null

    private var tvMessage: AnyTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_maintenance_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        //Init views
        btnRetry = findViewById(R.id.btnRetry)
        tvMessage = findViewById(R.id.tvMessage)
        tvMessage?.text = message
        // The listener runs before dismiss(), so it is called while the dialog is still showing.
        btnRetry?.setOnClickListener {
            iGeneralClickListener?.onGeneralClick(it)
            dismiss()
        }

    }

    private fun showToast(message: String?) {
        message?.let { msg ->
            Util.showToast(msg)
        } ?: Util.showToast(mContext.resources.getString(R.string.could_not_update_password))

    }


}
