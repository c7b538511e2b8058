/*
 * Shows a full-screen table of one sale's selections and lets the user email them to the buyer
 * after passing phone authentication. onCreate inflates the layout and calls initViews, which
 * wires the close and send buttons, requests the selections, then adds the header row. The header
 * sits above the data rows only when the fetch callback arrives after addHeaders has run. The two
 * lateinit lists are filled only inside that callback, and addData reads both of them.
 */
package com.evlenia.android.features.booking.selections.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.selections.models.SaleSelectionModel
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView
import retrofit2.Response

/**
 * saleId is the sale used by both the selections request and the email request; every table cell
 * registers this dialog as its click listener.
 */
class SelectionsViewDialog(private val mContext: Context, val saleId: Int) : Dialog(mContext, R.style.full_screen_dialog), View.OnClickListener {

    private var ivCross: ImageView? = null
    private var tvSendEmail: TextView? = null
    private var tableLayout: TableLayout? = null

    /**
     * Ordered list of questions, one table row each; left unassigned if the fetch fails or returns
     * no data.
     */
    private lateinit var selections: ArrayList<PropertySelectionModel>
    /**
     * Sale-specific answers, matched to a question by selectionId equal to the question's id.
     */
    private lateinit var saleSelections: ArrayList<SaleSelectionModel>

    /**
     * Read each time a cell is built, so a new value set before the fetch completes reaches the
     * data rows but not the header.
     */
    var headerBackgroundResourceId = R.drawable.square_border_transparent

    /**
     * Placeholder shown in any cell whose source value is missing or empty.
     */
    private val defaultDashes = "---"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_selections_view_screen)
        // Touching outside the table does not close it; the cross icon calls dismiss.
        setCanceledOnTouchOutside(false)
        initViews()
    }

    private fun initViews() {
        ivCross = findViewById(R.id.ivCross)
        tvSendEmail = findViewById(R.id.tvSendEmail)
        tableLayout = findViewById(R.id.table)
        initListeners()
        // The fetch is asynchronous in effect only if the callback returns later; the header is
        // added right after the request starts.
        getSelectionsData()
        addHeaders()
    }

    private fun initListeners() {
        ivCross!!.setOnClickListener { dismiss() }
        tvSendEmail!!.setOnClickListener {
            // The send action first asks for confirmation; only the positive button continues to
            // verification, and cancel has no listener.
            val positiveOnClickListener = DialogInterface.OnClickListener { dialog, which ->
                verifyCurrentUser()
            }
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, context.getString(R.string.confirmation), context.getString(R.string.send_selection_email_msg_description), positiveOnClickListener, null, R.string.ok, R.string.cancel)
        }
    }

    /**
     * Opens BookingAuthDialog with the "phone" method; the email request is sent only from
     * authSuccess, and authResend does nothing.
     */
    private fun verifyCurrentUser() {
        val bookingAuthCallback: BookingAuthCallback = object : BookingAuthCallback {

            override fun authSuccess(saleData: OpenSaleSessionResponse?) {
                ProgressDialogUtil.show(context)
                BookingManager.shared()?.sendSelectionsEmail(saleId, object : ICallback<JsonObject> {
                    override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<JsonObject>?>?) {
                        ProgressDialogUtil.hide()
                        // The success alert appears only with no error and a body whose success
                        // flag is true; any other result just hides the progress dialog.
                        if (error == null && response != null) {
                            val responseModel = response.body()
                            if (responseModel != null && responseModel.success) {
                                Util.showAlertMessage(context, context.getString(R.string.success), context.getString(R.string.email_has_been_sent_to_the_buyer))
                            }
                        }
                    }
                })
            }

            override fun authFailed(error: com.evlenia.android.features.common.models.error.Error?) {
                // Shows the error's text, or a generic retry message when no error object is
                // given.
                Util.showAlertMessage(context, context.getString(R.string.error), if (error != null) error.toString() else context.getString(R.string.an_error_occurred_please_retry))
            }

            override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {}
        }
        BookingAuthDialog(context, "phone", bookingAuthCallback).show()
    }

    /**
     * Builds the five header cells in the same order as the five cells addData puts in each row,
     * with ids 0 to 4.
     */
    private fun addHeaders() {
        val row = TableRow(context)
        row.setBackgroundColor(ContextCompat.getColor(context, R.color.app_blue_color))
        row.layoutParams = getLayoutParams()
        row.addView(getTextViewHeader(0, "#", Color.WHITE, Gravity.CENTER, headerBackgroundResourceId))
        row.addView(getTextViewHeader(1, context.getString(R.string.selection_question), Color.WHITE, Gravity.CENTER, headerBackgroundResourceId))
        row.addView(getTextViewHeader(2, context.getString(R.string.selection_option), Color.WHITE, Gravity.CENTER, headerBackgroundResourceId))
        row.addView(getTextViewHeader(3, context.getString(R.string.option_type), Color.WHITE, Gravity.CENTER, headerBackgroundResourceId))
        row.addView(getTextViewHeader(4, context.getString(R.string.selection_date), Color.WHITE, Gravity.CENTER, headerBackgroundResourceId))
        tableLayout?.addView(row, getTblLayoutParams())
    }

    /**
     * Adds one row per selection with a 1-based index, so the third selection shows "3" and all
     * five of its cells get id 3.
     */
    fun addData() {
        var index = 0
        for (row in selections) {
            index++
            val tableRow = TableRow(context)
            tableRow.layoutParams = getLayoutParams()
            // When no sale selection matches, the answer, option type and date cells show dashes;
            // if several match, only the first is used.
            val currentSaleSelection = saleSelections.firstOrNull { it.selectionId == row.id }
            // Null or empty question text becomes dashes; HTML is reduced to plain text, so
            // "<b>Floor</b>" shows as "Floor".
            val description = HtmlCompat.fromHtml(row.selection_text?.emptyDefault(defaultDashes) ?: defaultDashes, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            tableRow.addView(getTextView(index, index.toString(), Color.BLACK, Gravity.CENTER, headerBackgroundResourceId))
            tableRow.addView(getTextView(index, description, Color.BLACK, Gravity.START, headerBackgroundResourceId))
            // Answers are joined one per line, so ["Oak", "Walnut"] shows as "Oak\nWalnut"; a null
            // list falls back to dashes, and emptyDefault supplies dashes for an empty string.
            val answerText = currentSaleSelection?.selectionAnswers?.joinToString(separator = "\n")?.emptyDefault(defaultDashes) ?: defaultDashes
            tableRow.addView(getTextView(index, answerText, Color.BLACK, Gravity.CENTER, headerBackgroundResourceId))
            // An auto-selected answer is labelled default_selection and any other answer
            // active_selection.
            val optionTypeText = if (currentSaleSelection == null) defaultDashes else context.getString(
                if (currentSaleSelection.isAutoSelected)
                    R.string.default_selection
                else
                    R.string.active_selection
            )
            tableRow.addView(getTextView(index, optionTypeText, Color.BLACK, Gravity.CENTER, headerBackgroundResourceId))
            // A null or empty updated_at shows dashes; any other value is passed to Util.getDate
            // with the dd/MM/yyyy pattern.
            val updatedAt = currentSaleSelection?.updated_at
            if (updatedAt == null) {
                tableRow.addView(getTextView(index, defaultDashes, Color.BLACK, Gravity.CENTER, headerBackgroundResourceId))
            } else {
                if (updatedAt.isNotEmpty()) {
                    tableRow.addView(getTextView(index, Util.getDate(updatedAt, "dd/MM/yyyy"), Color.BLACK, Gravity.CENTER, headerBackgroundResourceId))
                } else {
                    tableRow.addView(getTextView(index, defaultDashes, Color.BLACK, Gravity.CENTER, headerBackgroundResourceId))
                }
            }
            tableLayout?.addView(tableRow, getTblLayoutParams())
        }
    }

    /**
     * Header cell: bold, with 40 px horizontal and 20 px vertical padding, and text size read from
     * a dimension in pixels.
     */
    private fun getTextViewHeader(id: Int, title: String, color: Int, gravity: Int, resourceId: Int): TextView {
        val tv = AnyTextView(context)
        tv.id = id
        tv.text = title
        tv.setTextColor(color)
        tv.gravity = gravity
        tv.setTextSize(COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_medium))
        tv.setPadding(40, 20, 40, 20)
        tv.setTypeface(null, Typeface.BOLD)
        tv.setBackgroundResource(resourceId)
        tv.layoutParams = getLayoutParams()
        tv.setOnClickListener(this)
        return tv
    }

    /**
     * Data cell: the same as the header cell but not bold, with 20 px padding on all sides.
     */
    private fun getTextView(id: Int, title: String, color: Int, gravity: Int, resourceId: Int): TextView {
        val tv = AnyTextView(context)
        tv.id = id
        tv.text = title
        tv.setTextColor(color)
        tv.gravity = gravity
        tv.setTextSize(COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_medium))
        tv.setPadding(20, 20, 20, 20)
        tv.setBackgroundResource(resourceId)
        tv.layoutParams = getLayoutParams()
        tv.setOnClickListener(this)
        return tv
    }

    override fun onClick(v: View?) {

    }

    /**
     * Returns a new instance on each call, so every view gets its own params object.
     */
    private fun getLayoutParams(): TableRow.LayoutParams {
        val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        return params
    }

    private fun getTblLayoutParams(): TableLayout.LayoutParams {
        return TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Shows the progress dialog and hides it when the request completes. An error raises an alert;
     * missing data, saleSelection or selections return silently, leaving only the header row.
     */
    private fun getSelectionsData() {
        ProgressDialogUtil.show(context)
        BookingManager.shared()?.getSaleSelections(saleId, object : ICallback<DeepLinkSelectionsModel> {
            override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<DeepLinkSelectionsModel>?>?) {
                ProgressDialogUtil.hide()
                if (error != null) {
                    Util.showAlertMessage(context, context.getString(R.string.error), error.toString())
                    return
                }
                val data = response?.body()?.data
                val currentSaleSelection = data?.saleSelection
                if (data == null || currentSaleSelection == null) return
                selections = data.selections ?: return
                // Sorts ascending by order; lists of zero or one item are left as they are.
                if (selections.size > 1) selections.sortBy { it.order }
                // Both lists must be assigned before addData, which reads them.
                saleSelections = currentSaleSelection
                addData()
            }
        })
    }

}
