/*
 * Asks the user to confirm a document generation date and hands it back through an IApiCallback.
 * The date field starts at today's date and can be changed with a date picker. Continue converts
 * the shown dd/MM/yyyy text to the yyyy-MM-dd HH:mm:ss form and passes it to onSuccess. Any other
 * dismissal reports onFail(null), and the isSubmitted flag set by Continue is how the dismiss
 * listener tells the two cases apart. When isForResign is true, the title and message are replaced
 * with a resign confirmation warning.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class KeyHandOverDocumentGenerateDateDialog(
    context: Context, val iApiCallback: IApiCallback?,
    val isForResign: Boolean
) : Dialog(context) {


    private var ivCross: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var tvSetCollectionDate: TextView? = null
    private var btnContinue: Button? = null
    /**
     * True only between a Continue press and the run of the dismiss listener that follows it.
     */
    private var isSubmitted = false
    /**
     * Writes a picked date back into the field in the same dd/MM/yyyy form that Continue parses.
     */
    private val updateOptionDate = { date: Date ->
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        tvSetCollectionDate?.text = format.format(date.time)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_keyhandover_document_generated_date)
        this.ivCross = findViewById(R.id.ivCross)
        this.tvTitle = findViewById(R.id.tvTitle)
        this.tvMessage = findViewById(R.id.tvMessage)
        this.tvSetCollectionDate = findViewById(R.id.tvSetCollectionDate)
        this.btnContinue = findViewById(R.id.btnContinue)

        if (isForResign) {
            tvTitle?.text = context.getString(R.string.confirmation)
            tvMessage?.text =
                context.getString(R.string.are_you_sure_you_want_to_resign_warning_all_buyers_sign_will_be_deleted_for_this_document)
        }
        ivCross?.setOnClickListener {
            dismiss()
        }
        btnContinue?.setOnClickListener {
            // The error alert is shown only when the field's text is empty, and the dialog then
            // stays open.
            if (tvSetCollectionDate?.text.isNullOrEmpty().not()) {
                var date = tvSetCollectionDate?.text?.let {
                    ExtensionMethods.getDate(it.toString(), "dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss")
                }
                // Dismissing runs the dismiss listener, which skips onFail(null) for this
                // submission.
                isSubmitted = true
                dismiss()
                iApiCallback?.onSuccess(date)
            } else {
                Util.showAlertMessage(
                    context,
                    context.getString(R.string.error),
                    context.getString(R.string.please_select, context.getString(R.string.document_generation_date))
                )
            }
        }
        Util.setDatePickerOnTouch(
            tvSetCollectionDate,
            context,
            updateOptionDate,
            0,
            Date().time
        )
        tvSetCollectionDate?.text = Util.getCurDateStr("dd/MM/yyyy")
        // Every dismissal, whether by the cross or by other means, reports onFail(null),
        // except one made by Continue.
        setOnDismissListener {
            if (!isSubmitted) iApiCallback?.onFail(null)
            // The flag is cleared so that a later dismissal of the same dialog instance reports
            // onFail again.
            isSubmitted = false
        }
    }


}
