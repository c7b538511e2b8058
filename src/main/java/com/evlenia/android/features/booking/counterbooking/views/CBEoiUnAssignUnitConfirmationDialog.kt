/*
 * Shows a titleless dialog on a transparent window that asks the user to confirm unassigning a
 * unit and collects optional remarks. The confirm button passes the remarks text to the callback's
 * onSuccess and then closes the dialog. Cancel closes it without calling the callback, and when
 * the callback is null, confirming only closes the dialog.
 */
package com.evlenia.android.features.booking.counterbooking.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.evlenia.android.R
import com.evlenia.android.databinding.CbEoiUnitUnassignConfirmationDialogBinding
import com.wg.helperlibrary.interfaces.IApiCallback

class CBEoiUnAssignUnitConfirmationDialog(
    context: Context,
    val iApiCallback: IApiCallback?,
) : Dialog(context, R.style.Dialog_90)
{
    private lateinit var binding: CbEoiUnitUnassignConfirmationDialogBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = CbEoiUnitUnassignConfirmationDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // This must run after setContentView, because the lateinit binding is assigned only in the
        // lines above.
        onBind()
    }

    fun onBind()
    {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnUnAssignUnit.setOnClickListener {
            iApiCallback?.onSuccess(binding.etRemarks.text?.toString())
            dismiss()
        }
    }

}
