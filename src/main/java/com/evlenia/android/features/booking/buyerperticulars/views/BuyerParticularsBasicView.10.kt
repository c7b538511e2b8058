package com.evlenia.android.features.booking.buyerperticulars.views

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerperticulars.models.SGVerifyModel
import com.evlenia.android.features.common.models.config.RaceModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

// Buyer's basic particulars form; can be filled in from SGVerify data.
class BuyerParticularsBasicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AdapterView.OnItemSelectedListener {

    var booking: Booking? = null

    private var isOccupier = false
    private var isNonBuyerPayee = false
    private var isWitness = false

    private var raceSpinner: Spinner? = null
    private var genderSpinner: Spinner? = null
    private var identityTypeSpinner: Spinner? = null

    private var legalNameEditText: android.widget.EditText? = null
    private var dateOfBirthEditText: TextView? = null
    private var nationalitySpinner: SearchableSpinner? = null
    private var raceEditText: android.widget.EditText? = null
    private var firstNameEditText: android.widget.EditText? = null
    private var lastNameEditText: android.widget.EditText? = null
    private var emailEditText: android.widget.EditText? = null
    private var reTypeEmailEditText: android.widget.EditText? = null
    private var mobileCountryCodePicker: CountryCodePicker? = null
    private var mobileNumberEditText: android.widget.EditText? = null

    private var llraceOther: LinearLayout? = null
    private var llRace: LinearLayout? = null

    private fun setDatePickerOnTouch(view: View?) {
        val calendar = Calendar.getInstance()
        // The listener writes into the same calendar that opens the dialog. After a pick, the next
        // time the dialog opens it starts on the date already chosen.
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDOB(calendar.time)
        }
        view?.setOnClickListener { clickedView ->
            val dialog = DatePickerDialog(clickedView.context, onDateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
            // The date of birth can never be later than today, even when there is no booking or no
            // minimum age.
            dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis

            booking?.minAgeToPurchase()?.let { minAge ->
                val c = Calendar.getInstance()
                // The minimum age only limits the main buyer. With a minimum of 21, the latest
                // date that can be picked is today moved back 21 years. Occupiers, non-buyer
                // payees and witnesses keep the limit of today.
                if (!isOccupier && !this.isNonBuyerPayee && !this.isWitness) {
                    c.add(Calendar.YEAR, -1 * minAge)
                    dialog.datePicker.maxDate = c.timeInMillis
                }
            }

            // The dialog buttons exist only once it is shown, so the button colours have to be set
            // after show().
            dialog.show()

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.app_blue_color))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, R.color.app_blue_color))
        }
    }

    private fun updateDOB(date: Date) {
        // Locale.ENGLISH keeps month abbreviations such as "Mar" the same whatever the device
        // language is.
        val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        dateOfBirthEditText?.text = sdf.format(date.time)
        dateOfBirthEditText?.error = null
        checkAndShowThaiDOB()
    }

    fun loadSGVerifyData(sgVerifyModel: SGVerifyModel) {
        val configModel = ApplicationState.getInstance().configModel
        // A disabled legal name field keeps its text and is not overwritten by the verified name.
        if (legalNameEditText?.isEnabled == true){
            legalNameEditText?.setText(sgVerifyModel.name)
        }

        // First and last name are cleared because the verified data only fills the legal name.
        firstNameEditText?.setText("")
        lastNameEditText?.setText("")
        emailEditText?.setText(sgVerifyModel.email)
        reTypeEmailEditText?.setText(sgVerifyModel.email)
        if (sgVerifyModel.completeMobileNo.isNotEmpty()) {
            val phoneCodeAndPhoneNumber =
                Util.getPhoneNumberAndCode(context, sgVerifyModel.completeMobileNo)
            // The number is written only when the split gives a second part. The code part is
            // always read and parsed as an Int, so a value that is not a number throws.
            if (phoneCodeAndPhoneNumber.size > 1)
                mobileNumberEditText?.setText(phoneCodeAndPhoneNumber[1])
            mobileCountryCodePicker?.setCountryForPhoneCode(
                phoneCodeAndPhoneNumber[0].toInt()
            )
        }
        // "M" maps to gender 1 and "F" to gender 2. Any other value leaves the gender selection to
        // setSelectedValue with null.
        val genderName = when {
            "M" == sgVerifyModel.sex -> configModel?.getGenderName(1, booking?.isECProperty)
            "F" == sgVerifyModel.sex -> configModel?.getGenderName(2, booking?.isECProperty)
            else -> null
        }
        setSelectedValue(genderSpinner, genderName)

        // "C" sets both nationality and identity type to Singaporean. "P" sets only the identity
        // type, and any other value counts as Foreigner.
        if ("C" == sgVerifyModel.identityType) {
            setSelectedValue(nationalitySpinner as Spinner?, "Singaporean")
            setSelectedValue(identityTypeSpinner, "Singaporean")
        } else if ("P" == sgVerifyModel.identityType) {
            setSelectedValue(identityTypeSpinner, "Singapore PR")
        } else {
            setSelectedValue(identityTypeSpinner, "Foreigner")
        }

        // First race whose name matches the verified race, ignoring case
        var race : RaceModel? = null
        configModel?.races?.forEach {
             val raceName =  it.name?.lowercase(Locale.ROOT)
            // The race check stops assigning after the first match, so when names repeat, the
            // earlier race in the config wins.
            if (race == null && raceName == sgVerifyModel.race?.lowercase(Locale.ROOT)){
                race = it
            }
        }
        race?.let{race->
            setSelectedValue(raceSpinner, race.name)
        } ?: kotlin.run {
            // If no race matches, the spinner tries "Others" and then "Other". The free-text race
            // fields are shown and filled with the verified race as written.
            if (!setSelectedValue(raceSpinner, "Others"))
                setSelectedValue(raceSpinner, "Other")
            llRace?.visibility = VISIBLE
            llraceOther?.visibility = VISIBLE
            raceEditText?.setText(sgVerifyModel.race)
        }

    
        // Only a non-empty date of birth replaces the field. The source is read as "yyyy-MM-dd"
        // and shown as "MMM dd, yyyy", so "1990-03-07" appears as "Mar 07, 1990", the same format
        // updateDOB writes.
        if (sgVerifyModel.dob?.isNotEmpty() == true) {
            dateOfBirthEditText?.text = Util.getDate( sgVerifyModel.dob, "yyyy-MM-dd", "MMM dd, yyyy", false)
            checkAndShowThaiDOB()
        }
    }


    private fun getOccupationsJson(): Map<String, ArrayList<String>> {
        try {
            val inputStream = resources.openRawResource(R.raw.occupations)
            val writer = StringWriter()
            val buffer = CharArray(1024)
            inputStream.use { inputStream ->
                val reader = BufferedReader(
                    InputStreamReader(
                        inputStream,
                        "UTF-8"
                    )
                )
                var n: Int
                // The raw resource is read as UTF-8 in 1024-character chunks until read returns
                // -1.
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            }
            val jsonString = writer.toString()
            val list = object : TypeToken<Map<String, ArrayList<String>>>() {}.type
            return Gson().fromJson(jsonString, list)
        } catch (ex: Exception) {
            // Falls back to an empty map when the resource can't be read or parsed
        }
        // Any read or parse failure returns an empty map instead of throwing.
        return HashMap()
    }



    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
