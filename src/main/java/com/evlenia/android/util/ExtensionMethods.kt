/*
 * Holds small stateless helpers. They mark mandatory labels with a red asterisk, convert nullable
 * strings and lists, validate input, mask identifiers, build text spans, and convert between UTC
 * server times and local display times. Most helpers are extensions, each with a plain twin whose
 * @JvmName stops it clashing with the extension, since both have the same JVM signature. The date
 * helpers create a new SimpleDateFormat on each call and return "" or null instead of throwing on
 * bad input.
 */
package com.evlenia.android.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.evlenia.android.R
import com.wg.helperlibrary.HelperLibrary
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Extension functions used across the app. Import one by name to call it on its receiver, or call
 * ExtensionMethods.fn(receiver, …), which is the plain form each has beside the extension.
 */
object ExtensionMethods {

    /**
     * Appending and removing both match this exact two-character suffix, so text ending in "*"
     * without the space is left alone.
     */
    private const val RED_ASTERISK = " *"

    /** Appends a red " *" to the text, once, to mark a mandatory field. */
    fun TextView.appendRedAsterisk() {
        // This check makes repeated calls harmless; for example, "Name *" stays as it is.
        if (text.endsWith(RED_ASTERISK)) return
        val asterisk = SpannableString(RED_ASTERISK)
        asterisk.setSpan(ForegroundColorSpan(Color.RED), 0, asterisk.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Wrapping the existing text keeps any spans it already has.
        text = SpannableStringBuilder(text).append(asterisk)
    }

    @JvmName("appendRedAsteriskTo")
    fun appendRedAsterisk(textView: TextView) = textView.appendRedAsterisk()

    fun TextView.removeRedAsterisk() {
        // For example, "Name *" becomes "Name"; text without the suffix is untouched.
        if (text.endsWith(RED_ASTERISK)) text = text.subSequence(0, text.length - RED_ASTERISK.length)
    }

    @JvmName("removeRedAsteriskFrom")
    fun removeRedAsterisk(textView: TextView) = textView.removeRedAsterisk()

    /**
     * Builds a new label rather than editing a TextView, and appends even when the text already
     * ends with " *".
     */
    fun getTextWithRedAsterisk(text: String): SpannableStringBuilder =
        SpannableStringBuilder(text).append(redText(RED_ASTERISK))

    /**
     * Puts a red "* " before the text, giving "* Email" for "Email".
     */
    fun getTextWithRedAsteriskAtStart(text: String): SpannableStringBuilder =
        SpannableStringBuilder(redText("* ")).append(text)

    private fun redText(text: String) = SpannableString(text).apply {
        setSpan(ForegroundColorSpan(Color.RED), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The value, or defaultValue when the value is null or empty. */
    fun String?.emptyDefault(defaultValue: String): String = if (isNullOrEmpty()) defaultValue else this

    @JvmName("emptyDefaultOf")
    fun emptyDefault(value: String?, defaultValue: String): String = value.emptyDefault(defaultValue)

    /**
     * Always returns a new ArrayList, even when the receiver is already one, so the caller may
     * change it without touching the source.
     */
    fun <T> List<T>?.convertToArrayList(): ArrayList<T> = if (this == null) ArrayList() else ArrayList(this)

    fun <T> Array<T>?.convertToArrayList(): ArrayList<T> = if (this == null) ArrayList() else arrayListOf(*this)

    @JvmName("listToArrayList")
    fun <T> convertToArrayList(list: List<T>?): ArrayList<T> = list.convertToArrayList()

    @JvmName("arrayToArrayList")
    fun <T> convertToArrayList(array: Array<T>?): ArrayList<T> = array.convertToArrayList()

    /**
     * Blank input is rejected before the pattern runs, and surrounding spaces are trimmed, so a
     * padded address still passes.
     */
    fun String?.isValidEmail(): Boolean =
        !isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

    @JvmName("isValidEmailOf")
    fun isValidEmail(email: String?): Boolean = email.isValidEmail()

    /** False when Glide cannot load into the context: null, or an activity finishing or destroyed. */
    fun Context?.isValidGlideContext(): Boolean {
        var context = this
        // Unwraps ContextWrappers, such as a themed wrapper around an activity, until it reaches
        // an Activity or a context that wraps nothing more.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        if (context is Activity) return !context.isFinishing && !context.isDestroyed
        // A non-activity context, such as the application context, counts as valid whenever it is
        // not null.
        return context != null
    }

    @JvmName("isValidGlideContextOf")
    fun isValidGlideContext(context: Context?): Boolean = context.isValidGlideContext()

    /** True when the text parses as a JSON object or array. */
    fun String?.isJSONValid(): Boolean {
        // Tries an object first, then an array; for example, "[1,2]" fails as a JSONObject and
        // passes as a JSONArray, while "123" fails both.
        if (isNullOrBlank()) return false
        return try {
            JSONObject(this)
            true
        } catch (e: Exception) {
            try {
                JSONArray(this)
                true
            } catch (e2: Exception) {
                false
            }
        }
    }

    @JvmName("isJSONValidOf")
    fun isJSONValid(text: String?): Boolean = text.isJSONValid()

    /** A unit number as "#floor-unit", e.g. "#05-12" or "#12-03A". */
    fun isValidUnitNo(unitNo: String): Boolean = Regex("^#[0-9A-Za-z]{1,3}-[0-9A-Za-z]{1,5}$").matches(unitNo)

    /** Masks all but the last four characters with X, e.g. "S1234567D" gives "XXXXX567D". */
    fun String?.nRICOrPassportWithXXX(): String {
        // Null gives an empty string, and text of four characters or fewer is returned unmasked.
        if (this == null) return ""
        return if (length <= 4) this else "X".repeat(length - 4) + takeLast(4)
    }

    /**
     * Masks the name part of an address but its first two characters (the first one when it is
     * that short), e.g. "alex.tan@mail.com" gives "alXXXXXX@mail.com".
     */
    fun String?.emailWithXXX(): String {
        if (this == null) return ""
        val at = lastIndexOf('@')
        // Text without an '@' is masked like an identifier, so only its last four characters are
        // kept.
        if (at < 0) return nRICOrPassportWithXXX()
        val name = substring(0, at)
        // A name of one or two characters keeps only its first one, and an empty name keeps none;
        // for example, "ab@x" gives "aX@x". The last '@' splits the text, so any earlier '@' is
        // masked as part of the name.
        val shown = if (name.length > 2) 2 else minOf(1, name.length)
        return name.take(shown) + "X".repeat(name.length - shown) + substring(at)
    }

    fun boldTextSpan(text: String): SpannableString = SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Resolves the colour resource through HelperLibrary.applicationContext, so callers need no
     * context of their own.
     */
    fun String.foregroundColorSpan(@ColorRes color: Int): SpannableString = SpannableString(this).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(HelperLibrary.applicationContext, color)), 0, length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmName("foregroundColorSpanOf")
    fun foregroundColorSpan(text: String, @ColorRes color: Int): SpannableString = text.foregroundColorSpan(color)

    /**
     * Both spans cover the whole text, so it is coloured and bold at once.
     */
    fun foregroundColorAndBoldSpan(text: String, @ColorRes color: Int): SpannableString =
        text.foregroundColorSpan(color).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    fun TextView.strikeThrough(strike: Boolean) {
        // Sets or clears only the strike-through bit and keeps the other paint flags.
        paintFlags = if (strike) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    /** Shows the text as an alert under the given title. */
    fun String.showAlert(context: Context, title: String?) {
        // AppCompat's AlertDialog needs a context with an AppCompat theme, usually an activity.
        AlertDialog.Builder(context).setTitle(title).setMessage(this)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
    }

    /** Reformats a date from one pattern to another, with no time-zone change; "" if it does not parse. */
    fun String.getDate(inputFormat: String, outputFormat: String): String = try {
        // Both formats use the device's default time zone, so the clock value passes through
        // unchanged. Locale.ENGLISH keeps month and day names the same on every device.
        SimpleDateFormat(outputFormat, Locale.ENGLISH).format(SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(this)!!)
    } catch (e: Exception) {
        ""
    }

    @JvmName("getDateOf")
    fun getDate(date: String?, inputFormat: String, outputFormat: String): String = date?.getDate(inputFormat, outputFormat) ?: ""

    /**
     * Reads a UTC time from the server (pattern_1, "yyyy-MM-dd HH:mm:ss" by default) and writes it
     * in the device's time zone. Callers name the output pattern format, formatDate, outputFormat
     * or pattern_2; "" if the time does not parse.
     */
    fun String?.getLocalDate(
        pattern_1: String = Constants.API_TIME_FORMAT,
        format: String? = null,
        formatDate: String? = null,
        outputFormat: String? = null,
        pattern_2: String? = null
    ): String {
        // Formatting without a set time zone uses the device default, which turns the parsed UTC
        // instant into local time.
        val date = getLocalDateObject(pattern_1) ?: return ""
        // The first non-null of format, formatDate, outputFormat and pattern_2 wins, so a caller
        // that passes two of them gets the earlier one.
        return SimpleDateFormat(format ?: formatDate ?: outputFormat ?: pattern_2 ?: "dd/MM/yyyy hh:mm a", Locale.ENGLISH)
            .format(date)
    }

    /** The instant of a UTC server time, or null if it does not parse. */
    fun String?.getLocalDateObject(inputFormat: String = Constants.API_TIME_FORMAT): Date? {
        if (isNullOrEmpty()) return null
        return try {
            // The parser is set to UTC, so the text is read as UTC whatever the device zone. Any
            // error, including an invalid pattern, gives null.
            SimpleDateFormat(inputFormat, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
        } catch (e: Exception) {
            null
        }
    }

    /** Reads a local time in the given pattern and writes it as a UTC server time; "" if it does not parse. */
    fun String.getUTCDate(format: String): String = try {
        // The input is parsed in the device's zone and printed in UTC with the API pattern; for
        // example, 10:00 in a UTC+8 zone gives 02:00.
        utcFormat().format(SimpleDateFormat(format, Locale.ENGLISH).parse(this)!!)
    } catch (e: Exception) {
        ""
    }

    /** The start of this calendar's day in the given time zone, as a UTC server time. */
    fun Calendar.getUTCDate(format: String = Constants.API_TIME_FORMAT, timeZone: TimeZone = TimeZone.getDefault()): String {
        // A fresh calendar in the target zone is cleared, so its time fields are zero. Only the
        // year, month and day are copied from the receiver, read in the receiver's own zone.
        val day = Calendar.getInstance(timeZone)
        day.clear()
        day.set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        // For example, local midnight in a UTC+8 zone prints as 16:00 on the previous day in UTC.
        return SimpleDateFormat(format, Locale.ENGLISH).apply { this.timeZone = TimeZone.getTimeZone("UTC") }.format(day.time)
    }

    /**
     * Creates a new formatter on each call, because SimpleDateFormat is not thread-safe.
     */
    private fun utcFormat() =
        SimpleDateFormat(Constants.API_TIME_FORMAT, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** Turns escapes such as "\u00e9" in the text into the characters they stand for. */
    fun String.decodeUnicodeSequenceToString(): String =
        Regex("\\\\u([0-9a-fA-F]{4})").replace(this) { it.groupValues[1].toInt(16).toChar().toString() }
}
