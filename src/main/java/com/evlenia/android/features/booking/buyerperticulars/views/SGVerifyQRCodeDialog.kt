/*
 * Dialog with no title bar whose content comes from a view-binding layout; its only wiring is the
 * Cancel button, which dismisses it.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window

import com.evlenia.android.databinding.DialogSgVerifyQrCodeBinding
import com.evlenia.android.features.booking.buyerperticulars.models.SGVerifyModel

/**
 * The SingPass (SGVerify) step of a buyer's particulars: a dialog that holds the QR code the buyer
 * scans with SingPass, and hands the verified particulars to the form through the callback.
 * SingPass is an outside sign-in service that can't be had here, so no code is issued and no
 * particulars come back: the dialog only opens and is cancelled, and the form stays as typed.
 */
class SGVerifyQRCodeDialog(
    context: Context,
    @Suppress("unused") private val sgVerifyModelResponseCallback: (SGVerifyModel) -> Unit
) : Dialog(context) {

    /**
     * Set in onCreate, so touching binding before the dialog is first shown throws.
     */
    private lateinit var binding: DialogSgVerifyQrCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogSgVerifyQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener { dismiss() }
    }
}
