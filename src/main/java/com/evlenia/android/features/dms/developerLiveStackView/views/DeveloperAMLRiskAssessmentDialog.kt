/*
 * Shows a dialog that collects an AML risk level and required remarks for an EOI, prefills both
 * from the EOI's stored answers, and saves them as question answers. onCreate binds the views and
 * wires the buttons, then calls preLoadData. Submit runs proceedRiskAssessment, which checks the
 * input and builds a JSON map keyed by question id. It posts that map through RetrofitManager and,
 * on success, writes the returned answers back onto the shared eoiModel before notifying
 * iApiCallback and closing.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerData
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import org.json.JSONObject
import retrofit2.Response

/**
 * eoiModel is changed in place on a successful submit, and propertyQuestions supplies the ids the
 * answers are stored under.
 */
class DeveloperAMLRiskAssessmentDialog(
    context: Context,
    val eoiModel: EOIModel?,
    private val propertyQuestions: List<PropertyQuestion>?,
    val iApiCallback: IApiCallback?,
) : Dialog(context) {

    private var ivCross: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var tvRiskAssessmentTitle: TextView? = null
    private var tvRemarksTitle: TextView? = null
    private var rgRiskAssessment: RadioGroup? = null
    private var rbLow: RadioButton? = null
    private var rbMedium: RadioButton? = null
    private var rbHigh: RadioButton? = null
    private var etRemarks: EditText? = null
    private var btnCancel: Button? = null
    private var btnSubmit: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_developer_aml_risk_assesment)

        ivCross = findViewById(R.id.ivCross)
        tvTitle = findViewById(R.id.tvTitle)
        tvMessage = findViewById(R.id.tvMessage)
        tvRiskAssessmentTitle = findViewById(R.id.tvRiskAssessmentTitle)
        tvRemarksTitle = findViewById(R.id.tvRemarksTitle)
        rgRiskAssessment = findViewById(R.id.rgRiskAssessment)
        rbLow = findViewById(R.id.rbLow)
        rbMedium = findViewById(R.id.rbMedium)
        rbHigh = findViewById(R.id.rbHigh)
        etRemarks = findViewById(R.id.etRemarks)
        btnCancel = findViewById(R.id.btnCancel)
        btnSubmit = findViewById(R.id.btnSubmit)

        // The asterisks mark both fields as required, which proceedRiskAssessment enforces.
        tvRiskAssessmentTitle?.let { ExtensionMethods.appendRedAsterisk(it) }
        tvRemarksTitle?.let { ExtensionMethods.appendRedAsterisk(it) }

        ivCross?.setOnClickListener {
            dismiss()
        }
        btnSubmit?.setOnClickListener { proceedRiskAssessment() }
        btnCancel?.setOnClickListener { dismiss() }

        // preLoadData has to run after the views are bound, because it reads the radio button
        // labels and checks them.
        preLoadData()
    }

    private fun proceedRiskAssessment() {
        // The value sent is the checked button's label text, and preLoadData matches stored
        // answers against the same text, so changing a label breaks restoring earlier answers.
        val selectedRiskAssessment = when {
            rbLow?.isChecked == true -> rbLow?.text?.toString()
            rbMedium?.isChecked == true -> rbMedium?.text?.toString()
            rbHigh?.isChecked == true -> rbHigh?.text?.toString()
            else -> null
        }
        if (selectedRiskAssessment.isNullOrEmpty()) {
            Util.showAlertMessage(
                context,
                context.getString(R.string.warning),
                context.getString(R.string.please_select, context.getString(R.string.risk_assessment))
            )
            return
        }
        // Remarks are trimmed before the check, so whitespace-only input is rejected. The
        // generated template from preLoadData still passes as non-empty.
        if (etRemarks?.text?.toString()?.trim().isNullOrEmpty()) {
            Util.showAlertMessage(
                context,
                context.getString(R.string.warning),
                context.getString(R.string.please_enter, context.getString(R.string.remarks))
            )
            return
        }
        // Marker 80 identifies the AML risk assessment question, marker 90 its remarks question
        val amlRiskAssessmentQuestion = propertyQuestions?.firstOrNull { it.markers.contains(80) }
        val amlRiskAssessmentRemarksQuestion = propertyQuestions?.firstOrNull { it.markers.contains(90) }
        val params: HashMap<String, String> = hashMapOf()
        // The map becomes a JSON object of question id to answer, for example
        // {"12":"Low","13":"Buyer 1:"}.
        params[amlRiskAssessmentQuestion?.id.toString()] = selectedRiskAssessment
        params[amlRiskAssessmentRemarksQuestion?.id.toString()] = etRemarks?.text?.toString()?.trim() ?: ""
        ProgressDialogUtil.show(context)
        // A null eoiModel sends id 0.
        RetrofitManager.instance!!.updateEOIQuestionAnswersForDeveloper(
            eoiModel?.id ?: 0,
            JSONObject(params as Map<*, *>).toString(),
            object : ICallback<BKQuestionAnswerData> {
                override fun onComplete(
                    error: com.evlenia.android.features.common.models.error.Error?,
                    response: Response<BasicResponseModel<BKQuestionAnswerData>>?
                ) {
                    // The progress dialog is hidden on every completion. On an error or an empty
                    // body, the dialog stays open and the caller is not notified.
                    ProgressDialogUtil.hide()
                    if (response != null && response.isSuccessful && response.body() != null) {
                        // The stored answers are replaced with the server's list, so reopening the
                        // dialog prefills from the saved values.
                        eoiModel?.questionAnswer = response.body()?.data?.questionAnswer
                        iApiCallback?.onSuccess(eoiModel)
                        dismiss()
                    }
                }
            })
    }

    private fun preLoadData() {
        val amlRiskAssessmentAnswer = eoiModel?.questionAnswer?.firstOrNull { it.markers.contains(80) }
        val amlRiskAssessmentRemarksAnswer = eoiModel?.questionAnswer?.firstOrNull { it.markers.contains(90) }

        // The stored answer is matched against the button labels. A null or unmatched answer
        // leaves the group unchecked, and the -1 fallback asks the group to clear its selection.
        when (amlRiskAssessmentAnswer?.answerText) {
            rbLow?.text?.toString() -> {
                rgRiskAssessment?.check(rbLow?.id ?: -1)
            }

            rbMedium?.text?.toString() -> {
                rgRiskAssessment?.check(rbMedium?.id ?: -1)
            }

            rbHigh?.text?.toString() -> {
                rgRiskAssessment?.check(rbHigh?.id ?: -1)
            }
        }

        when {
            // Existing remarks take priority over the generated template.
            !(amlRiskAssessmentRemarksAnswer?.answerText.isNullOrEmpty()) -> {
                etRemarks?.setText(amlRiskAssessmentRemarksAnswer?.answerText)
            }

            else -> {
                // The template adds one labelled line per party. For two buyers and one
                // beneficiary, the lines are "Buyer 1: \nBuyer 2: \nBeneficiary 1: \n", and the
                // trim then removes the final space and newline. With no parties, the field is
                // left empty.
                val data = StringBuilder()
                eoiModel?.buyers?.forEachIndexed { index, _ ->
                    data.append("Buyer ${index + 1}: \n")
                }
                eoiModel?.beneficiaries?.forEachIndexed { index, _ ->
                    data.append("Beneficiary ${index + 1}: \n")
                }
                eoiModel?.nonBuyerPayees?.forEachIndexed { index, _ ->
                    data.append("3rd Party Payor ${index + 1}: \n")
                }
                etRemarks?.setText(data.toString().trim())
            }
        }
    }

}
