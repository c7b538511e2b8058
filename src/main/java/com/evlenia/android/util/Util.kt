/*
 * Collects stateless helpers that many screens call, exposed to Java as static methods through
 * @JvmStatic and to Kotlin also as extension functions, each given its own JVM name. UI helpers
 * take the caller's Context or Activity, and the rest fall back on the application context from
 * HelperLibrary. Every date helper builds a fresh SimpleDateFormat through formatter; the string
 * overloads parse the text and pass the milliseconds to the Long overload, which adds the optional
 * raw offset before formatting. The only lasting state is in PreferencesManager (disclaimer flags
 * and the showcase link cache) and LoginManager (session and permissions). Permission requests run
 * through a short-lived headless fragment that removes itself once it reports, and files reach
 * other apps through the "evlenia.file_provider" FileProvider authority.
 */
package com.evlenia.android.util

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.provider.Browser
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evlenia.android.BuildConfig
import com.evlenia.android.R
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.aws.AWS3Controller
import com.evlenia.android.aws.AWSTransferListener
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.appupdate.AppUpdateDialog
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.maintenance.MaintenanceDialog
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.interfaces.IDisclaimerListener
import com.evlenia.android.features.properties.models.PPFormRequiredFieldDetailModel
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.PreferencesManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyDiscountsModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import com.wg.helperlibrary.HelperLibrary
import com.wg.helperlibrary.interfaces.IGeneralClickListener
import com.wg.helperlibrary.interfaces.IMoreActionListeners
import com.wg.helperlibrary.interfaces.ISelectedItemListener
import com.wg.helperlibrary.interfaces.ITransferCallback
import com.wg.helperlibrary.utils.HelperUtil
import com.wg.helperlibrary.utils.permissionUtis.MyPermission
import com.wg.helperlibrary.utils.permissionUtis.PermissionCallback
import com.wg.helperlibrary.views.IOSAlertDialog
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The app's shared helpers: alerts and toasts, dates, prices, permissions, files and downloads,
 * sharing and printing, and the rules that several screens apply alike.
 *
 * Dates from the server are UTC in Constants.API_TIME_FORMAT ("yyyy-MM-dd HH:mm:ss"); where a
 * helper takes isIncludeRawOffset, true reads the text as UTC (adding the device's offset when it
 * is shown) and false reads it as a local time.
 */
object Util {

    /**
     * Read on every access rather than stored, so the object keeps no Context of its own. It
     * serves helpers that get no caller context, such as string lookups, the session-expiry toast
     * and the restart after logout.
     */
    private val context: Context
        get() = HelperLibrary.applicationContext

    // region alerts and toasts

    /** An alert with an OK button; onDismiss runs when the alert closes. A null context shows nothing. */
    @JvmStatic
    @JvmOverloads
    fun showAlertMessage(context: Context?, title: String?, message: String?, onDismiss: (() -> Unit)? = null) {
        if (context == null) return
        // A finishing activity can no longer attach a window, so the alert is skipped rather than
        // shown on a screen that is going away.
        if (context is Activity && context.isFinishing) return
        // setCancelable(onDismiss == null) turns off the back key and outside taps whenever a
        // dismiss action is given, so such an alert closes through OK and the action then runs
        // from the dismiss listener.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(onDismiss == null)
            .setPositiveButton(context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    @JvmStatic
    fun showToast(message: Any?) {
        // Any object is shown by its toString, so a number or a model can be passed straight in; a
        // null message reaches HelperUtil as null.
        HelperUtil.showToast(message?.toString())
    }

    /** A list of items to pick one from, with an optional title and a cancel button. */
    @JvmStatic
    fun showListAlertDialog(
        context: Context?, title: String?, cancelText: String?, items: List<String>,
        listener: ISelectedItemListener?
    ) {
        if (context == null) return
        // Each call builds a new dialog. Nothing is kept between calls, so two quick calls show
        // two dialogs.
        val builder = AlertDialog.Builder(context)
        // An empty title is treated like a missing one, which leaves the list with no header row.
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        builder.setItems(items.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            // which is the row index, and it matches the index in items because the array is built
            // from the same list in the same order.
            listener?.onSelectedItem(which, items[which])
        }
        // With no cancel text there is no button, and only a row tap or the back key closes the
        // list.
        if (!cancelText.isNullOrEmpty()) builder.setNegativeButton(cancelText) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /** The "more" menu of a project or unit: compare, or add it to the favourites. */
    @JvmStatic
    fun more(activity: Activity, listeners: IMoreActionListeners) = showMoreMenu(activity, listeners, false)

    /** The "more" menu of a favourite: compare, or remove it from the favourites. */
    @JvmStatic
    fun moreWithRemoveFavourite(activity: Activity, listeners: IMoreActionListeners) = showMoreMenu(activity, listeners, true)

    /**
     * The order of the list fixes the meaning of each index: row 0 is compare and row 1 is the
     * favourite action. MoreSelectedItemListener gets isRemoveFav and the activity along with the
     * listeners, so changing this order changes what each row does.
     */
    private fun showMoreMenu(activity: Activity, listeners: IMoreActionListeners, isRemoveFav: Boolean) {
        val favourite = activity.getString(if (isRemoveFav) R.string.remove_from_favourite else R.string.add_to_favourite)
        showListAlertDialog(activity, null, activity.getString(R.string.cancel),
            listOf(activity.getString(R.string.compare), favourite),
            MoreSelectedItemListener(listeners, isRemoveFav, activity))
    }

    /**
     * Runs listener.accepted() at once when the disclaimer of this kind (Constants.THREE_D_VIEW,
     * IMAGE_SLIDER or CAMERA_DRONE) was accepted before; otherwise asks first and remembers a yes.
     */
    @JvmStatic
    fun showDisclaimerDialog(type: String, context: Context, listener: IDisclaimerListener) {
        // The key holds the type, so accepting one kind of disclaimer does not count for the
        // others. Type "x" gives the key Constants.DISCLAIMER_SHOWN + "_x".
        val key = Constants.DISCLAIMER_SHOWN + "_" + type
        // The default is false, so the first call for a type always asks.
        if (PreferencesManager.getBoolean(key, false)) {
            listener.accepted()
            return
        }
        // The dialog cannot be cancelled, so only Accept or Cancel closes it. Cancel stores
        // nothing and does not call the listener, so the same dialog appears on the next call.
        AlertDialog.Builder(context)
            .setTitle(R.string.disclaimer)
            .setMessage(R.string.disclaimer_message)
            .setCancelable(false)
            .setPositiveButton(R.string.accept) { dialog, _ ->
                PreferencesManager.putBoolean(key, true)
                // The flag is written before the listener runs, so the acceptance is remembered
                // even if accepted() then fails.
                dialog.dismiss()
                listener.accepted()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Shows the message as the field's error, focuses the field and scrolls it into view. */
    @JvmStatic
    fun highlightAndScrollToView(message: Any?, view: View?) {
        if (view == null) return
        // A TextView (EditText included) shows the message as its inline error. Any other view
        // gets a toast instead, and shows nothing when the message is null.
        if (view is TextView) view.error = message?.toString() else if (message != null) showToast(message)
        view.requestFocus()
        // The loop adds up the top offsets up the parent chain until it reaches the nearest
        // ScrollView or NestedScrollView. For a view at top 40 inside a layout at top 300 inside a
        // ScrollView, it scrolls to 340.
        var parent = view.parent
        var top = view.top
        while (parent is ViewGroup) {
            // Returning the Unit result of smoothScrollTo ends the walk at the nearest scroll
            // container, so outer scroll containers are not moved.
            if (parent is ScrollView) return parent.smoothScrollTo(0, top)
            if (parent is NestedScrollView) return parent.smoothScrollTo(0, top)
            top += parent.top
            // The walk stops when the parent is no longer a ViewGroup, which is the window's root.
            // A view with no scroll ancestor is then only focused.
            parent = parent.parent
        }
    }

    /** Sets and shows the text; a null text leaves the view as it is. */
    @JvmStatic
    fun setIfNotNull(textView: TextView, text: String?) {
        // Nothing here ever hides the view: an empty string is still set and shown, and a null
        // leaves the previous text and visibility as they were.
        if (text == null) return
        textView.text = text
        textView.visibility = View.VISIBLE
    }

    // endregion

    // region prices and numbers

    /**
     * Groups thousands with commas. With showDecimals the amount has two decimals and, when a
     * property is given, its currency symbol in front (e.g. "S$1,250,000.00"); without, it is a
     * whole number with no symbol (e.g. "1,250,000"), fit for sizes and for input fields.
     */
    @JvmStatic
    fun formatPrice(price: Number?, showDecimals: Boolean, property: Property?): String {
        // "#,##0" rounds to a whole number using DecimalFormat's default HALF_EVEN, so 1,250,000.5
        // gives "1,250,000" and 1,250,001.5 gives "1,250,002".
        val pattern = if (showDecimals) "#,##0.00" else "#,##0"
        // Locale.ENGLISH symbols fix the comma and the dot whatever the device language is. A null
        // price formats as zero, giving "0.00" or "0".
        val formatted = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH)).format(price?.toDouble() ?: 0.0)
        // The currency code goes straight in front of the number, with no space. It is added only
        // when decimals are shown and a property is given.
        return if (showDecimals && property != null) property.currencyCode + formatted else formatted
    }

    /**
     * A separate JVM name is needed, because this extension would otherwise have the same JVM
     * signature (Number, boolean, Property) as the static formatPrice.
     */
    @JvmName("formatPriceOf")
    fun Number?.formatPrice(showDecimals: Boolean, property: Property?): String = formatPrice(this, showDecimals, property)

    /**
     * Rounds up to cents and groups thousands, e.g. 99.991 gives "100.00" and 1234.5 "1,234.50". A Float is taken at
     * its decimal string. Amounts worked out from prices come as BigDecimal: Float arithmetic is a little off
     * (100 * 1.07f is 107.00001f), and rounding up would make that a cent more.
     */
    @JvmStatic
    fun roundUpCeiling(value: Number): String {
        val format = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
        // CEILING rounds toward positive infinity, so 1.001 gives "1.01" and a negative -1.009
        // gives "-1.00".
        format.roundingMode = RoundingMode.CEILING
        // Any other Number goes through its decimal string, so 0.1f is taken as 0.1 and not as its
        // binary value 0.10000000149..., which would round up to 0.11.
        return format.format(value as? BigDecimal ?: value.toString().toBigDecimal())
    }

    /** A floor number with at least two digits, as in the unit number "#05-12". */
    @JvmStatic
    fun formatDay(day: Int): String = String.format(Locale.ENGLISH, "%02d", day)

    /** Splits text into runs of digits and of other characters, e.g. "12A" into ["12", "A"]. */
    @JvmStatic
    fun splitDigitAndText(text: String): List<String> = Regex("\\d+|\\D+").findAll(text).map { it.value }.toList()

    /**
     * Compares unit numbers the way people read them: runs of digits by their value, other runs
     * alphabetically ignoring case, so "2" < "10" < "10A" < "11".
     */
    @JvmStatic
    fun naturalCompare(first: String, second: String): Int {
        val a = splitDigitAndText(first)
        val b = splitDigitAndText(second)
        for (i in 0 until minOf(a.size, b.size)) {
            // BigInteger is used so that long digit runs cannot overflow. Only runs made wholly of
            // digits parse; a run such as "A" gives null.
            val numberA = a[i].toBigIntegerOrNull()
            val numberB = b[i].toBigIntegerOrNull()
            // Two digit runs compare by value, so "05" and "5" are equal here. A digit run against
            // a text run compares as text, and "10" against "A" is negative because '1' sorts
            // before 'A'.
            val result = if (numberA != null && numberB != null) numberA.compareTo(numberB)
            else a[i].compareTo(b[i], ignoreCase = true)
            if (result != 0) return result
        }
        // When all shared runs are equal, the one with fewer runs comes first. "10" gives ["10"]
        // and "10A" gives ["10", "A"], so "10" sorts before "10A".
        return a.size.compareTo(b.size)
    }

    /**
     * Lines the floors of a stack up by unit number: every floor gets one entry for each unit
     * number found on any floor, in natural order, with null where the floor has no such unit.
     */
    @JvmStatic
    fun alignPropertyUnitMap(unitsByFloor: Map<Int, List<PropertyUnitModel>>): HashMap<Int, List<PropertyUnitModel?>> {
        // The unit numbers from every floor, without repeats, are ordered by
        // SortedUnitsNaturalCompare. It is built with this object and wrapped in a Comparator by
        // calling it as a function, so that order sets the column order on every floor.
        val unitNumbers = unitsByFloor.values.flatten().map { it.unitNoWithChar }.distinct()
            .sortedWith(SortedUnitsNaturalCompare(this).let { compare -> Comparator { x, y -> compare(x, y) } })
        // A HashMap is returned, so callers that need the floors in order must sort the keys
        // themselves.
        val aligned = HashMap<Int, List<PropertyUnitModel?>>()
        for ((floor, units) in unitsByFloor) {
            // If floor 2 has units 01 and 03 and floor 3 has 01 and 02, the numbers sort to [01,
            // 02, 03] and floor 2 becomes [u01, null, u03]. A second unit with the same number on
            // one floor is dropped, because only the first match is taken.
            aligned[floor] = unitNumbers.map { number -> units.firstOrNull { it.unitNoWithChar == number } }
        }
        return aligned
    }

    /**
     * The result is always a new list, so changing it leaves the caller's list untouched. A null
     * gives an empty list.
     */
    @JvmStatic
    fun <T> convertListToArrayList(list: List<T>?): ArrayList<T> = if (list == null) ArrayList() else ArrayList(list)

    /**
     * There is no space after each comma, and a null list gives "".
     */
    @JvmStatic
    fun convertListToCommaSeparatedString(list: List<String>?): String = list?.joinToString(",") ?: ""

    /** Compares dotted version numbers part by part, e.g. "2.5.10" > "2.5.9"; missing parts count as 0. */
    @JvmStatic
    fun compareVersions(first: String?, second: String?): Int {
        // Parts that are not numbers count as 0. "2.5-beta" gives [2, 0], and a null gives [0].
        val a = first.orEmpty().split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = second.orEmpty().split('.').map { it.trim().toIntOrNull() ?: 0 }
        // The shorter list is padded with zeros, so "2.5" and "2.5.0" compare equal.
        for (i in 0 until maxOf(a.size, b.size)) {
            val result = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (result != 0) return result
        }
        return 0
    }

    /** The query string as plain Base64, for servers with parameter encoding enabled. */
    @JvmStatic
    fun customBase64Encode(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    // endregion

    // region dates

    private fun formatter(pattern: String, utc: Boolean, timeZone: TimeZone = TimeZone.getDefault()) =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { this.timeZone = if (utc) TimeZone.getTimeZone("UTC") else timeZone }

    /** The device's standard offset from UTC, or none. */
    private fun rawOffset(include: Boolean): Long = if (include) TimeZone.getDefault().rawOffset.toLong() else 0L

    /** A server time (UTC) written in the output pattern in the time zone given; "" if it does not parse. */
    @JvmStatic
    @JvmOverloads
    fun getDate(dateStr: String, outputFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String = try {
        // The input is read as UTC in the server pattern and written in timeZone. With the device
        // at UTC+8, "... 14:00:00" comes out as 22:00. A failure from parse or from the !! falls
        // into the catch and gives "".
        formatter(outputFormat, false, timeZone).format(formatter(Constants.API_TIME_FORMAT, true).parse(dateStr)!!)
    } catch (e: Exception) {
        ""
    }

    /** A server time in the output pattern: with isIncludeRawOffset in the device's time, else as it is (UTC). */
    @JvmStatic
    fun getDate(dateStr: String, outputFormat: String, isIncludeRawOffset: Boolean): String =
        getDate(dateStr, Constants.API_TIME_FORMAT, outputFormat, isIncludeRawOffset)

    /**
     * Rewrites a date from one pattern to another. isIncludeRawOffset adds the device's offset
     * from UTC, turning a server (UTC) time into the device's; without it the time stays as it is,
     * as for a birthday.
     */
    @JvmStatic
    @JvmOverloads
    fun getDate(dateStr: String?, inputFormat: String, outputFormat: String, isIncludeRawOffset: Boolean = true): String {
        if (dateStr.isNullOrEmpty()) return ""
        return try {
            // The text is parsed in the device zone, and the Long overload adds the raw offset
            // when asked. At UTC+8, "10:00" becomes instant 02:00Z, then 10:00Z once the offset is
            // added, and is shown as 18:00, the device time of 10:00 UTC.
            getDate(formatter(inputFormat, false).parse(dateStr)!!.time, outputFormat, isIncludeRawOffset)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The instant of a server time: with isIncludeRawOffset the text is read as UTC, else as the
     * device's time; the epoch when it does not parse.
     */
    @JvmStatic
    @JvmOverloads
    fun getDate(dateStr: String, isIncludeRawOffset: Boolean = true): Date = try {
        // Parsing in the device zone and then adding the raw offset gives the same instant as
        // reading the text as UTC, as long as no daylight saving applies, because rawOffset leaves
        // daylight saving out.
        Date(formatter(Constants.API_TIME_FORMAT, false).parse(dateStr)!!.time + rawOffset(isIncludeRawOffset))
    } catch (e: Exception) {
        // The epoch is long past, so callers that compare against now treat unparseable text as a
        // past time.
        Date(0)
    }

    /** A time in milliseconds written in the pattern in the device's zone, moved on by its offset from UTC when asked. */
    @JvmStatic
    @JvmOverloads
    fun getDate(milliSeconds: Long, format: String, isIncludeRawOffset: Boolean = false): String =
        formatter(format, false).format(Date(milliSeconds + rawOffset(isIncludeRawOffset)))

    /**
     * Only the calendar's milliseconds are used, so the output is in the device zone whatever zone
     * the calendar itself is set to.
     */
    @JvmStatic
    fun getDate(calendar: Calendar, format: String, isIncludeRawOffset: Boolean): String =
        getDate(calendar.timeInMillis, format, isIncludeRawOffset)

    /**
     * This resolves to the TimeZone overload with its default, so the receiver is read as UTC and
     * shown in the device zone, with "" on failure.
     */
    @JvmName("getDateOutput")
    fun String.getDate(outputFormat: String): String = getDate(this, outputFormat)

    /**
     * The receiver is read as a server time (UTC); unparseable text gives the epoch.
     */
    @JvmName("getDateObjectOf")
    fun String.getDate(): Date = getDate(this, true)

    /**
     * Named apart from the static Calendar overload so the two do not clash on the JVM; the result
     * is the same.
     */
    @JvmName("getDateOfCalendar")
    fun Calendar.getDate(format: String, isIncludeRawOffset: Boolean): String = getDate(this, format, isIncludeRawOffset)

    /** Parses a local date in the given pattern; throws ParseException when it does not parse. */
    @JvmStatic
    fun getDateObject(dateStr: String, format: String): Date = SimpleDateFormat(format, Locale.ENGLISH).parse(dateStr)!!

    /** The milliseconds of a server time; throws when it is missing or does not parse. */
    @JvmStatic
    fun getTime(dateStr: String?): Long = formatter(Constants.API_TIME_FORMAT, true).parse(dateStr!!)!!.time

    /** Now as a server time (UTC). */
    @JvmStatic
    fun getCurDateStr(): String = formatter(Constants.API_TIME_FORMAT, true).format(Date())

    /** Today in the given pattern, in the device's time zone. */
    @JvmStatic
    fun getCurDateStr(format: String): String = formatter(format, false).format(Date())

    /** True when the date (a server time by default) lies after now. */
    @JvmStatic
    @JvmOverloads
    fun isPostCurrentTime(dateStr: String, format: String? = null): Boolean = try {
        // With no format, the text is read as UTC in the server pattern. With a format, it is read
        // in the device zone. Any parse failure gives false, so unparseable text never counts as
        // lying ahead.
        formatter(format ?: Constants.API_TIME_FORMAT, format == null).parse(dateStr)!!.after(Date())
    } catch (e: Exception) {
        false
    }

    /** True when the first date lies before the second. */
    @JvmStatic
    fun isPreGivenTime(dateStr: String, givenDateStr: String, format: String, givenFormat: String): Boolean = try {
        // Both texts are read in the device zone, each in its own pattern. If either fails to
        // parse, the result is false.
        formatter(format, false).parse(dateStr)!!.before(formatter(givenFormat, false).parse(givenDateStr))
    } catch (e: Exception) {
        false
    }

    /** True when the server time lies before now, i.e. it has passed. */
    @JvmStatic
    fun isPreFromCurrentTime(utcDateStr: String): Boolean = getDate(utcDateStr, true).before(Date())

    /**
     * toMinutes truncates toward zero, so a 90-second span gives 1 and an end before the start
     * gives a negative count.
     */
    @JvmStatic
    fun calculateDifferenceBetweenTimeInMinutes(start: Date, end: Date): Long =
        TimeUnit.MILLISECONDS.toMinutes(end.time - start.time)

    /** "mm:ss", e.g. 65000 ms gives "01:05". */
    @JvmStatic
    fun getRemainingTimeForOTP(millis: Long): String {
        // Whole seconds only, with any part of a second dropped. Minutes are not capped at 59, so
        // 3,725,000 ms gives "62:05".
        val seconds = millis / 1000
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** "hh:mm:ss" from an hour on, else "mm:ss". */
    @JvmStatic
    fun getRemainingTimeForBookingHeader(millis: Long): String {
        val seconds = millis / 1000
        // 3,725,000 ms gives 3725 s and "01:02:05". Hours do not wrap at 24, so 90,000,000 ms
        // gives "25:00:00".
        return if (seconds >= 3600) String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else getRemainingTimeForOTP(millis)
    }

    /**
     * Whether daylight saving is in force now picks the summer or the standard short name. English
     * names are used, so the text does not change with the device language.
     */
    @JvmStatic
    fun getTimeZoneAbbreviation(timeZone: TimeZone): String =
        timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.SHORT, Locale.ENGLISH)

    /**
     * Only an exact zone ID matches; another zone with the same offset does not count.
     */
    @JvmStatic
    fun isThailandTimeZone(): Boolean = TimeZone.getDefault().id == "Asia/Bangkok"

    /** A discount is valid from its availability start to its end, both inclusive. */
    @JvmStatic
    fun isDiscountValid(discount: PropertyDiscountsModel): Boolean = try {
        // Any exception thrown while discountAvailable works out its answer counts as not valid,
        // so the discount is left out rather than crashing the screen.
        discount.discountAvailable()
    } catch (e: Exception) {
        false
    }

    /** Opens a date picker when the view is touched, reporting the chosen day; 0 leaves a bound open. */
    @JvmStatic
    @JvmOverloads
    fun setDatePickerOnTouch(textView: TextView?, context: Context, returnDate: (Date) -> Unit, minDate: Long = 0, maxDate: Long = 0) {
        // The listener returns true and so consumes every touch. The field therefore never takes
        // focus or opens the keyboard, and the picker opens only when the finger lifts.
        textView?.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The picker opens on today at every touch, not on a date chosen before. set(year,
                // month, day) keeps the current time of day in the Date that is returned.
                val calendar = Calendar.getInstance()
                val dialog = DatePickerDialog(context, { _, year, month, day ->
                    calendar.set(year, month, day)
                    returnDate(calendar.time)
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                // 0 means no bound, so the epoch itself cannot be used as a minimum or maximum.
                if (minDate != 0L) dialog.datePicker.minDate = minDate
                if (maxDate != 0L) dialog.datePicker.maxDate = maxDate
                dialog.show()
                // performClick is called so that accessibility services still see a click on a
                // view whose touches are consumed.
                view.performClick()
            }
            true
        }
    }

    /**
     * The defaults here carry no JvmOverloads, so Java callers of this named form must pass all
     * the arguments.
     */
    @JvmName("setDatePickerOnTouchOf")
    fun TextView?.setDatePickerOnTouch(context: Context, returnDate: (Date) -> Unit, minDate: Long = 0, maxDate: Long = 0) =
        setDatePickerOnTouch(this, context, returnDate, minDate, maxDate)

    /** Asks for a day and then a time, and reports both as one date. */
    @JvmStatic
    fun setDateAndTimePickerOnTouch(view: View, context: Context, returnDate: (Date) -> Unit) {
        // One calendar is shared by both dialogs, so the day chosen in the first is still there
        // when the second sets the time. Seconds are set to zero, but milliseconds keep the value
        // they had when the calendar was made.
        val calendar = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            // The time dialog opens only after a day is set, and starts on the current hour and
            // minute. Cancelling either dialog reports nothing.
            TimePickerDialog(context, { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)
                returnDate(calendar.time)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                android.text.format.DateFormat.is24HourFormat(view.context)).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    // endregion

    // region people, identities and forms

    /**
     * The name of the identity document for the property's country: the NRIC in Singapore (and
     * when no property is known), the national ID elsewhere; withNumber names its number.
     */
    @JvmStatic
    fun nricOrNationalIdString(property: Property?, withNumber: Boolean): String {
        // A missing property is treated as Singapore, so the NRIC wording is the default.
        val singapore = property == null || property.getCountry() == Constants.SINGAPORE_COUNTRY_CODE
        // Strings come from the application context, so the text follows the app's locale and not
        // an activity's override.
        return context.getString(
            if (singapore) (if (withNumber) R.string.nric_no else R.string.nric)
            else (if (withNumber) R.string.national_id_no else R.string.national_id)
        )
    }

    /**
     * Checks an identity number for the property's country: a Singapore NRIC/FIN by its check
     * letter, a Malaysian MyKad as 12 digits, a Thai ID as 13 digits; elsewhere any number will do.
     */
    @JvmStatic
    fun isValidIdentityNoLength(country: Int?, identityNo: String?): Boolean {
        // A null number becomes "" after trimming, which fails every rule except the ones for
        // countries not listed here.
        val number = identityNo?.trim().orEmpty()
        return when (country) {
            // A null country takes the Singapore rule, the same default used for the document's
            // name.
            null, Constants.SINGAPORE_COUNTRY_CODE -> SGNRICValidator.isValidNRIC(number)
            // Country code 458 needs exactly twelve digits once dashes are removed; spaces or
            // other separators inside the number still fail.
            458 -> Regex("\\d{12}").matches(number.replace("-", ""))
            // Dashes are removed before the thirteen-digit check, so a grouped number written with
            // dashes passes.
            Constants.THAILAND_COUNTRY_CODE -> Regex("\\d{13}").matches(number.replace("-", ""))
            else -> number.isNotEmpty()
        }
    }

    /** Letters, digits and dashes, 5 to 20 of them. */
    @JvmStatic
    fun isValidForeignerNationalId(id: String?): Boolean = id != null && Regex("[A-Za-z0-9-]{5,20}").matches(id.trim())

    /**
     * Blank text fails before the pattern runs, and text is trimmed first, so surrounding spaces
     * do not make an address invalid.
     */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** A field without settings is visible; only an explicit "visible": false hides it. */
    @JvmStatic
    fun isPPFormFieldVisible(field: PPFormRequiredFieldDetailModel?): Boolean = field?.isVisible() ?: true

    /**
     * Named apart from the static form so the two do not clash on the JVM; a null receiver counts
     * as visible.
     */
    @JvmName("isPPFormFieldVisibleOf")
    fun PPFormRequiredFieldDetailModel?.isPPFormFieldVisible(): Boolean = isPPFormFieldVisible(this)

    /** The address section shows when any of its fields is visible. */
    @JvmStatic
    fun canShowAddressSection(model: PPFormRequiredFieldsModel?): Boolean {
        // With no field settings at all, the section shows.
        if (model == null) return true
        // A null entry counts as visible, so any field the server did not describe is enough to
        // show the section.
        return listOf(
            model.primary_address_line1, model.primary_address_line2, model.primary_address_unit_no,
            model.primary_address_city, model.primary_address_district, model.primary_address_province,
            model.primary_address_postcode, model.primary_address_country
        ).any { isPPFormFieldVisible(it) }
    }

    /** The buyer's primary address lines joined by commas. */
    @JvmStatic
    fun primaryAddressBuilder(buyer: BKBuyerModel): String {
        // A buyer with no primary address gives "".
        val address = buyer.primaryAddressInfo ?: return ""
        // Blank parts are skipped so no ", ," pieces appear. The country is not part of the text.
        return listOf(address.line1, address.line2, address.unitNo, address.city, address.district, address.province, address.postCode)
            .filter { !it.isNullOrBlank() }.joinToString(", ")
    }

    /**
     * Splits "+6591234567" into the country code and the national number, ["65", "91234567"];
     * a number that does not parse comes back as ["", number].
     */
    @JvmStatic
    fun getPhoneNumberAndCode(context: Context?, phone: String): ArrayList<String> = try {
        // A "+" is forced on, so region null still parses, and "6591234567" and "+6591234567" give
        // the same result. With no context given, the application context is used.
        val number = PhoneNumberUtil.createInstance(context ?: this.context).parse("+" + phone.trim().removePrefix("+"), null)
        // The national number is written from its numeric value, so it has no spaces, dashes or
        // "+".
        arrayListOf(number.countryCode.toString(), number.nationalNumber.toString())
    } catch (e: Exception) {
        // A failure returns the phone exactly as it was passed in, without trimming.
        arrayListOf("", phone)
    }

    /** The legal names of the EOI's buyers (full records from buyers where given), comma separated. */
    @JvmStatic
    @JvmOverloads
    fun getBuyerOrCompanyLegalName(eoi: EOIModel, buyers: List<BKBuyerModel>? = null): String =
        eoi.buyers.orEmpty().map { buyer -> buyers?.firstOrNull { it.id == buyer.id } ?: buyer }
            .joinToString(", ") { it.toString().trim() }

    /** The legal names of the sale's buyers in their order, comma separated. */
    @JvmStatic
    fun getBuyerOrCompanyLegalName(sale: BKSaleModel): String =
        sale.sale_buyers.orEmpty().sortedBy { it.order ?: Int.MAX_VALUE }
            .mapNotNull { it.getData()?.toString()?.trim() }.joinToString(", ")

    /** Documents of kinds 4 and 5 (the identity card's front and back) take the country's name for it. */
    @JvmStatic
    fun documentNameByDocumentKind(kind: Int?, name: String, property: Property?): String =
        if (kind == 4 || kind == 5) name.replace("NRIC", nricOrNationalIdString(property, false), ignoreCase = true) else name

    /** The S3 folder of a buyer's documents uploaded by this user. */
    @JvmStatic
    fun getAssetPathForBuyerDoc(userId: Int?, buyerId: Int?): String = "users/${userId ?: 0}/buyers/${buyerId ?: 0}/"

    /** An agent may book a successful EOI when the project allows agents to book. */
    @JvmStatic
    fun checkBookingEnabled(property: Property?, eoi: EOIModel): Boolean =
        property?.isBookingAllow == true && eoi.eoiStatus == EOIStatus.SUCCESSFUL

    /**
     * The text is built as lines: project name (left out when null), EOI number, buyers, and then
     * units, whose line appears only when at least one unit matches.
     */
    @JvmStatic
    fun getBookNowDialogText(property: Property?, eoi: EOIModel, units: List<PropertyUnitModel>?, buyers: List<BKBuyerModel>?): CharSequence {
        val text = SpannableStringBuilder()
        property?.name?.let { text.append(it).append("\n") }
        // A missing EOI number is formatted as "", so the label still shows.
        text.append(context.getString(R.string.eoi_number, eoi.eoiNo ?: "")).append("\n")
        text.append(context.getString(R.string.buyer_with_colon)).append(" ").append(getBuyerOrCompanyLegalName(eoi, buyers))
        val unitIds = eoi.eoiUnits.orEmpty().mapNotNull { it.unitId }
        // Units appear in the order of the units list, not the order of the EOI's units, and EOI
        // unit ids missing from that list are skipped.
        val unitNames = units.orEmpty().filter { it.id in unitIds }.map { it.unitNoToDisplay() }
        if (unitNames.isNotEmpty()) text.append("\n").append(context.getString(R.string.units_colon_text)).append(" ").append(unitNames.joinToString(", "))
        return text
    }

    @JvmStatic
    fun getViewSummaryDialogText(eoi: EOIModel, users: List<UserModel>?): CharSequence {
        // The EOI number line always comes first; an agent line follows only when at least one
        // name is not blank.
        val text = SpannableStringBuilder(context.getString(R.string.eoi_number, eoi.eoiNo ?: ""))
        val names = users.orEmpty().mapNotNull { it.displayName }.filter { it.isNotBlank() }
        if (names.isNotEmpty()) text.append("\n").append(context.getString(R.string.eoi_agent_with_value, names.joinToString(", ")))
        return text
    }

    // endregion

    // region permissions and the session

    private fun userPermissions() = LoginManager.getInstance()?.permissions.orEmpty()

    /**
     * True when the signed-in user holds the permission, either for every project or, when a
     * project id is given, for that project.
     */
    @JvmStatic
    @JvmOverloads
    fun hasPermission(permission: String, propertyId: Int? = null): Boolean = userPermissions().any {
        // A grant with no project applies everywhere. A call with no project id accepts any grant
        // of that name, even one tied to a single project. A grant for project 7 passes for
        // propertyId 7 or null, but not for 8.
        it.name == permission && (it.propertyId == null || propertyId == null || it.propertyId == propertyId)
    }

    /**
     * An empty list is always true.
     */
    @JvmStatic
    fun hasAllPermissions(permissions: List<String>, propertyId: Int?): Boolean = permissions.all { hasPermission(it, propertyId) }

    /**
     * Asks for the permissions that are not yet granted and reports the outcome; when all are
     * granted already it reports at once.
     */
    @JvmStatic
    fun permissionDialog(activity: Activity, permissions: Array<String>, callback: PermissionCallback) {
        // Returning the Unit of the callback means nothing is added when every permission is
        // already held.
        if (permissions.all { MyPermission.isGranted(activity, it) }) return callback.permissionGranted()
        // The permissions and the callback are set on fields and not passed as arguments. A
        // fragment that the system recreates after process death therefore has no callback and
        // removes itself in onCreate without asking.
        val fragment = PermissionRequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        (activity as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss()
    }

    /** A headless fragment that requests permissions and reports the result to its callback. */
    class PermissionRequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: PermissionCallback? = null

        /**
         * The request starts from onCreate, so it runs once the transaction that adds the fragment
         * has been carried out.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The request code 1009 is not checked in the result; this fragment takes any result
            // it receives as its own.
            @Suppress("DEPRECATION")
            if (callback != null) requestPermissions(permissions, 1009)
            else parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // A permission with no matching result entry counts as refused.
            val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            // Only the refused permissions for which no rationale is to be shown go to the
            // callback. A refusal that may still be asked again leaves the set empty, yet is still
            // reported as refused.
            if (refused.isEmpty()) callback?.permissionGranted()
            else callback?.permissionRefused(refused.filter { !shouldShowRequestPermissionRationale(it) }.toSet())
            // The fragment removes itself after reporting, so every request adds a new fragment
            // and leaves none behind.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    /** Storage needs no permission from Android 10 on; before, it is asked for when missing. */
    @JvmStatic
    fun isStoragePermissionGranted(activity: Activity): Boolean {
        // From Android 10 (Q) on, this always returns true without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (MyPermission.isGranted(activity, permission)) return true
        // The request goes through the activity under request code 1, so its result arrives in
        // that activity's onRequestPermissionsResult and not through this method. Returning false
        // tells the caller to stop for now.
        activity.requestPermissions(arrayOf(permission), 1)
        return false
    }

    /** True when the error body reports the HTTP status 401 in its "code". */
    @JvmStatic
    fun isStatusCode401(errorBody: String?): Boolean = try {
        // A null or non-JSON body fails to parse and gives false. A missing "code" reads as 0.
        JSONObject(errorBody ?: "").optInt("code") == 401
    } catch (e: Exception) {
        false
    }

    /** The server's message in an error body, its error.message first; the generic text otherwise. */
    @JvmStatic
    fun getApiErrorMessage(errorBody: String?): String {
        try {
            val json = JSONObject(errorBody ?: "")
            // error.message is tried first and the top-level message second; an empty string at
            // either place counts as missing.
            json.optJSONObject("error")?.optString("message")?.takeIf { it.isNotEmpty() }?.let { return it }
            json.optString("message").takeIf { it.isNotEmpty() }?.let { return it }
        } catch (e: Exception) {
        }
        // Reached on a parse failure as well as when neither message is present.
        return context.getString(R.string.api_error_msg)
    }

    /**
     * When an error body says that the signed-in user's session has expired (HTTP status 401),
     * tells the user and signs them out; any other error is left to the caller.
     */
    @JvmStatic
    @JvmOverloads
    fun checkAndShowLogoutAlert(errorBody: String?, errorModel: BasicResponseModel<*>? = null, isOnlyLogoutAlert: Boolean = false) {
        // An error model is turned back into JSON with Gson and checked the same way, so a model
        // carrying code 401 counts as an expired session.
        val expired = isStatusCode401(errorBody) || (errorModel != null && isStatusCode401(Gson().toJson(errorModel)))
        // Nothing happens when no one is signed in, so further 401s after the logout do not start
        // it again.
        if (!expired || LoginManager.getInstance()?.isLoggedIn() != true) return
        // The toast and the restart are posted to the main thread, because this may be called from
        // a network callback thread.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            Toast.makeText(context, R.string.your_session_has_expired_refresh, Toast.LENGTH_LONG).show()
            // logoutUser runs after the toast is queued, so the message is still on screen once
            // the app restarts.
            logoutUser()
        }
    }

    /** Signs the user out and starts the app afresh, with nothing of the session left on the back stack. */
    @JvmStatic
    fun logoutUser() {
        // The session is cleared before the restart, so the relaunched app starts signed out.
        LoginManager.getInstance()?.logout()
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // closes every activity of the old task. If the package has no launch intent, only the
            // logout takes place.
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    /**
     * A sale that another user holds cannot be locked: with allowWithoutLock the user may go on
     * without the lock (proceed(false)); otherwise, and for any other error, the error is shown.
     */
    @JvmStatic
    @JvmOverloads
    fun parseAcquireLockError(context: Context, error: Error?, proceed: (Boolean) -> Unit, allowWithoutLock: Boolean = false) {
        // The body is parsed here only to choose the message and to read sub_code. Text that is
        // not JSON leaves body null.
        val body = try {
            JSONObject(error?.mErrorBody ?: "")
        } catch (e: Exception) {
            null
        }
        // A JSON body supplies the server's message; otherwise the Error's own toString is shown.
        val message = body?.let { getApiErrorMessage(error?.mErrorBody) } ?: error?.toString()
        // The sub_code 305002 case is treated as a lock held by someone else only when the caller
        // allows going on without the lock.
        if (allowWithoutLock && body?.optInt("sub_code") == 305002) {
            // proceed(false) runs from the alert's dismiss action, which also makes the alert
            // non-cancellable. The error branch never calls proceed.
            showAlertMessage(context, context.getString(R.string.session_locked),
                context.getString(R.string.another_agent_is_currently_accessing_this_sale)) { proceed(false) }
        } else {
            showAlertMessage(context, context.getString(R.string.error), message)
        }
    }

    /** True when the error says that a verification code was sent (sub_code 1 or 2, as at sign-in). */
    @JvmStatic
    fun checkIfVerifyCodeSend(error: Error?): Boolean = try {
        // The range 1..2 is inclusive. A body with no sub_code reads as 0 and gives false.
        JSONObject(error?.mErrorBody ?: "").optInt("sub_code") in 1..2
    } catch (e: Exception) {
        false
    }

    /**
     * This passes straight through, so Java callers get the same preferences that
     * PreferencesManager uses elsewhere.
     */
    @JvmStatic
    fun getSharedPrefs(context: Context): SharedPreferences = PreferencesManager.getSharedPrefs(context)

    /** The build's environment when it is not the store build, e.g. "STAGE"; "" for the store. */
    @JvmStatic
    fun getBuildEnvironmentType(): String =
        AppEnvironment.BUILD_ENVIRONMENT_TYPE.takeIf { it != Constants.BUILD_ENVIRONMENT_TYPE_PLAYSTORE } ?: ""

    /**
     * Compares against the running device's API level, e.g. Build.VERSION_CODES.Q.
     */
    @JvmStatic
    fun isAtLeastVersion(version: Int): Boolean = Build.VERSION.SDK_INT >= version

    /**
     * Both the large and the extra-large size classes count, because the size bits are compared
     * with >=.
     */
    @JvmStatic
    fun isLargeDevice(): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * True when Google Play services can be used; otherwise offers the system's fix where there is
     * one, reporting back under request code 1122.
     */
    @JvmStatic
    fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(activity)
        if (result == ConnectionResult.SUCCESS) return true
        // A failure while building or showing the dialog is swallowed, so the check still returns
        // false without crashing. A null dialog shows nothing.
        if (availability.isUserResolvableError(result)) runCatching { availability.getErrorDialog(activity, result, 1122)?.show() }
        return false
    }

    // endregion

    // region showcase links

    private fun showcaseCache(): JSONObject = try {
        // The whole cache is one JSON object kept as a single preference string, starting as "{}".
        JSONObject(PreferencesManager.getString(Constants.USER_PREFS_SHOWCASE_URL_DATA, "{}"))
    } catch (e: Exception) {
        // Corrupt stored text reads as empty, so every lookup misses and the next write replaces
        // it.
        JSONObject()
    }

    /** The showcase link fetched earlier in this run for the project and type, or null. */
    @JvmStatic
    fun checkAndGetShowcaseCacheUrl(propertyId: String, type: String): String? =
        showcaseCache().optString("${propertyId}_$type").takeIf { it.isNotEmpty() }

    /** Keeps the link for the project and type; false when the link is empty. */
    @JvmStatic
    fun checkAndAddShowcaseCacheUrl(propertyId: String, url: String?, type: String): Boolean {
        // An empty link is not stored, so a lookup for it keeps returning null.
        if (url.isNullOrEmpty()) return false
        // The key is "<propertyId>_<type>", e.g. "12_video". A new link for the same key replaces
        // the old one.
        val cache = showcaseCache().put("${propertyId}_$type", url)
        // The full cache is read, changed and written back as one string on every add.
        PreferencesManager.putString(Constants.USER_PREFS_SHOWCASE_URL_DATA, cache.toString())
        return true
    }

    // endregion

    // region files, downloads, printing and sharing

    @JvmStatic
    fun getFileNamefromUrl(url: String?): String = url.orEmpty().substringBefore('?').substringAfterLast('/')

    /** The file a download of this name is kept in. */
    @JvmStatic
    fun storeDownloadedFiles(activity: Activity, fileName: String): File =
        File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir, fileName)

    /**
     * The name is "EOI_" plus the time now in yyyyMMdd_HHmmss. isAll selects ".pdf", otherwise
     * ".xls".
     */
    @JvmStatic
    fun getEOIXLSFileName(isAll: Boolean): String =
        "EOI_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date()) + if (isAll) ".pdf" else ".xls"

    /**
     * createTempFile adds random digits between the prefix and the suffix, so two photos taken in
     * the same second still get separate files. Without external storage the app's internal files
     * folder is used.
     */
    @JvmStatic
    fun createImageFile(context: Context): File = File.createTempFile(
        "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date()) + "_", ".jpg",
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
    )

    @JvmStatic
    fun copyStreamToFile(input: InputStream, file: File) {
        // Both streams are closed even when copying fails, and an existing file is overwritten.
        input.use { inp -> FileOutputStream(file).use { inp.copyTo(it) } }
    }

    /** The S3 key of an asset: the path of its URL without the leading slash, or the text itself. */
    private fun s3Key(fileUri: String): String =
        if (fileUri.startsWith("http")) Uri.parse(fileUri).path.orEmpty().removePrefix("/") else fileUri.removePrefix("/")

    /** Downloads an asset from S3 with a progress dialog; the callback hears the result. */
    @JvmStatic
    fun downloadFileFromServer(activity: Activity?, fileUri: String?, callback: ITransferCallback?) {
        // A null activity or an empty URI does nothing, and the callback is never called.
        if (activity == null || fileUri.isNullOrEmpty()) return
        // The name comes from the URL path with the query dropped, so downloading another file
        // with the same name overwrites the earlier one.
        val file = storeDownloadedFiles(activity, getFileNamefromUrl(fileUri))
        val listener = AWSTransferListener(activity, file)
        callback?.let { listener.setiResponseCallback(it) }
        // The progress dialog is shown here, before the transfer starts; closing it is left to the
        // transfer path.
        ProgressDialogUtil.show(activity)
        AWS3Controller.getController().downloadFileFromS3(s3Key(fileUri), file, listener)
    }

    /** Downloads the maintenance file (e.g. "messages/android.json") into the app's files folder. */
    @JvmStatic
    fun downloadMaintenanceFileFromServer(activity: Activity, key: String, callback: ITransferCallback) {
        // This goes to internal storage, the same folder checkAndValidateMaintenanceData reads
        // from.
        val file = File(activity.filesDir, getFileNamefromUrl(key))
        // The previous copy is deleted first, so a download that never writes the file leaves
        // nothing old behind for the check to read.
        if (file.exists()) file.delete()
        val listener = AWSTransferListener(activity, file)
        listener.setiResponseCallback(callback)
        // Unlike downloadFileFromServer, no progress dialog is shown.
        AWS3Controller.getController().downloadFileFromS3(key, file, listener)
    }

    /**
     * Checks the downloaded maintenance file, a JSON object:
     * {"is_under_maintenance": bool, "maintenance_message": text, "min_version": "x.y.z",
     * "latest_version": "x.y.z", "update_message": text}.
     * Under maintenance it shows the maintenance dialog (its retry reaches listener); below
     * min_version it asks for an update that cannot be skipped; both return true, the start must
     * wait. Below latest_version it offers the update and returns false, as when all is well or the
     * file is missing or unreadable.
     */
    @JvmStatic
    fun checkAndValidateMaintenanceData(context: Context, fileName: String, listener: IGeneralClickListener?): Boolean {
        val json = try {
            JSONObject(File(context.filesDir, fileName).readText())
        } catch (e: Exception) {
            // A missing or unreadable file returns false, so the app goes on starting.
            return false
        }
        if (json.optBoolean("is_under_maintenance")) {
            MaintenanceDialog(context, json.optString("maintenance_message"), listener).show()
            return true
        }
        // The running app's version name is what gets compared with the file's versions.
        val version = BuildConfig.VERSION_NAME
        val message = json.optString("update_message").ifEmpty { context.getString(R.string.update_app_message) }
        // A missing min_version reads as "0", which no version is below. Version "2.4.1" against
        // min_version "2.5" compares 4 < 5 and forces the update.
        if (compareVersions(version, json.optString("min_version", "0")) < 0) {
            // false makes the update dialog impossible to skip; listener is passed so it can act
            // on it.
            AppUpdateDialog(context, false, message, listener).show()
            return true
        }
        if (compareVersions(version, json.optString("latest_version", "0")) < 0) {
            // true makes it skippable. No listener is passed and the method still returns false,
            // so the start goes on behind the dialog.
            AppUpdateDialog(context, true, message, null).show()
        }
        return false
    }

    private fun viewFile(activity: Activity?, file: File?, mimeType: String) {
        // A missing file does nothing, with no message.
        if (activity == null || file == null || !file.exists()) return
        // The authority must match the FileProvider declared in the manifest, and the file must be
        // inside a path it shares; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, "evlenia.file_provider", file)
        // The read grant lets the receiving app open the content URI without storage permission.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only the case of no app found is caught; any other failure to start the activity
            // still propagates.
            showToast(activity.getString(R.string.no_app_to_open_file))
        }
    }

    /**
     * Opens the PDF in whichever app the user picks.
     */
    @JvmStatic
    fun showPDFFile(activity: Activity?, file: File?) = viewFile(activity, file, "application/pdf")

    /**
     * Accepts any image type, so the viewer decides how the file is shown.
     */
    @JvmStatic
    fun showImageFile(activity: Activity?, file: File?) = viewFile(activity, file, "image/*")

    /** Opens a PDF from the server in the app's own viewer (DownloadAndShowPDFDocFragment). */
    class DownloadAndShowPDFDocInApp(url: String?, activity: Activity?) {
        init {
            // Everything happens in init: constructing the object starts the viewer, and the
            // object is not needed afterwards. A null activity does nothing, and a null URL is
            // passed as "".
            activity?.startActivity(getIntentForFragment(activity, PDF_VIEWER_FRAGMENT, Bundle().apply { putString("EXTRA_ASSET", url ?: "") }))
        }
    }

    /** Sends a PDF to the system's print dialog. */
    @JvmStatic
    fun doPDFPrint(activity: Activity?, file: File, jobName: String) {
        if (activity == null) return
        // The system print dialog drives the two callbacks below.
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(jobName, object : PrintDocumentAdapter() {
            override fun onLayout(
                oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?, cancellationSignal: CancellationSignal?,
                callback: LayoutResultCallback, extras: Bundle?
            ) {
                // A cancelled layout is reported as such and nothing is laid out.
                if (cancellationSignal?.isCanceled == true) return callback.onLayoutCancelled()
                // The page count is left unknown, and true marks the layout as changed, so the
                // print framework always asks for a fresh write.
                callback.onLayoutFinished(
                    PrintDocumentInfo.Builder(file.name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true
                )
            }

            override fun onWrite(
                pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
                callback: WriteResultCallback
            ) {
                try {
                    // The whole file is copied whatever page ranges were asked for, and ALL_PAGES
                    // is reported to match.
                    file.inputStream().use { input -> FileOutputStream(destination.fileDescriptor).use { input.copyTo(it) } }
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                } catch (e: Exception) {
                    // Any read or write error is reported as a failed write with its message.
                    callback.onWriteFailed(e.message)
                }
            }
        }, null)
    }

    /** Prints what the view shows, as a one-page PDF. */
    @JvmStatic
    fun doPhotoPrint(activity: Activity?, view: View, jobName: String) {
        if (activity == null) return
        // A view that has not been laid out yields no bitmap, and nothing is printed.
        val bitmap = getBitmapFromView(view) ?: return
        val document = PdfDocument()
        // PdfDocument page sizes are in PostScript points (1/72 inch), so each bitmap pixel
        // becomes one point; a view 1080 px wide makes a page 15 inches wide.
        val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
        document.finishPage(page)
        // The name is fixed in the cache folder, so each print overwrites the last.
        val file = File(activity.cacheDir, "print.pdf")
        FileOutputStream(file).use { document.writeTo(it) }
        // The document is closed once written; the printer reads the file, not the document.
        document.close()
        doPDFPrint(activity, file, jobName)
    }

    /** A picture of the view at its laid-out size; null before it is laid out. */
    @JvmStatic
    fun getBitmapFromView(view: View): Bitmap? {
        // A view of zero width or height has not been laid out, and createBitmap would throw.
        if (view.width <= 0 || view.height <= 0) return null
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 × 1920 view takes about 8.3 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // draw renders the view and its children from the view's own top-left corner, whatever its
        // position on screen.
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun shareBitmap(activity: Activity?, bitmap: Bitmap?) {
        if (activity == null || bitmap == null) return
        // The name is fixed, so each share overwrites the previous file.
        val file = File(activity.cacheDir, "share.png")
        // PNG is lossless and ignores the quality value of 100.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, "evlenia.file_provider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is shown every time, even when a default app is set.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    /**
     * Shares a link to the project (or one of its units, a given view such as "video", and a
     * slide) under a new share code, which the server records so that a returning visit is traced.
     */
    @JvmStatic
    @JvmOverloads
    fun share(activity: Activity, property: Property, unit: PropertyUnitModel?, shareType: Any? = null, slidePosition: Int? = null) {
        // A new code is made for every share, so each link sent can be traced on its own.
        val shareCode = HelperUtil.getRandomString()
        // The trailing slash is trimmed so the joined path never has "//".
        val url = StringBuilder(AppEnvironment.SS_URL.trimEnd('/')).append('/').append(property.getId())
        unit?.let { url.append('/').append(it.id) }
        shareType?.toString()?.takeIf { it.isNotEmpty() }?.let { url.append('/').append(it) }
        // With unit 34, type "video" and slide 2, the link reads
        // <SS_URL>/<projectId>/34/video?share_code=<code>&slide=2.
        url.append("?share_code=").append(shareCode)
        slidePosition?.let { url.append("&slide=").append(it) }
        // -1 stands for no agent, used both for non-agents and when no user model is loaded.
        val agentId = if (LoginManager.isAgent()) LoginManager.getInstance()?.userModel?.id ?: -1 else -1
        // The share is recorded before the share sheet opens, so it is recorded even if the user
        // backs out.
        RetrofitManager.getInstance()?.updateRecordSharedLink(property, unit, shareCode, "android", url.toString(), agentId, null)
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, property.name)
            .putExtra(Intent.EXTRA_TEXT, "${property.name ?: ""}\n$url".trim())
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    @JvmStatic
    fun copyToClipBoard(context: Context, text: String?) {
        // The clipboard service is looked up from the given context on each call.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves as both the label and the content of the clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Opens the dialler with the number filled in. */
    @JvmStatic
    fun initCall(context: Context, phone: String) {
        // ACTION_DIAL only fills in the dialler, so no call permission is needed; the user still
        // presses call.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** Opens the page in the browser, passing the signed-in user's token as the app's requests do. */
    @JvmStatic
    fun openCustomTabWithAuth(context: Context?, url: String) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The token is added only while a session exists. Browser.EXTRA_HEADERS is a Bundle
        // mapping header names to values, applied by browsers that read it.
        LoginManager.getInstance()?.authModel?.apiToken?.let {
            intent.putExtra(Browser.EXTRA_HEADERS, Bundle().apply { putString("api_token", it) })
        }
        // The URL opens in whichever app handles ACTION_VIEW for it.
        context.startActivity(intent)
    }

    /**
     * Class names are plain strings resolved when the intent runs, so renaming or moving these
     * classes means changing these strings too.
     */
    private const val ACTIVITIES = "com.evlenia.android.features.common.ui.activities."
    /**
     * PDF_VIEWER_FRAGMENT is used by DownloadAndShowPDFDocInApp.
     */
    private const val PDF_VIEWER_FRAGMENT = "com.evlenia.android.features.webview.DownloadAndShowPDFDocFragment"

    /**
     * Opens BaseFragmentActivity with the fragment of this class name, which gets the bundle as its
     * arguments; the activity is named as the fragment is, by class name.
     */
    @JvmStatic
    fun getIntentForFragment(context: Context?, fragmentClassName: String?, bundle: Bundle?): Intent =
        fragmentIntent(context, "BaseFragmentActivity", fragmentClassName, bundle)

    /** As getIntentForFragment, in BaseFragmentDialogActivity, which shows the fragment as a dialog. */
    @JvmStatic
    fun getIntentForDialogFragment(context: Context?, fragmentClassName: String?, bundle: Bundle?): Intent =
        fragmentIntent(context, "BaseFragmentDialogActivity", fragmentClassName, bundle)

    private fun fragmentIntent(context: Context?, activity: String, fragmentClassName: String?, bundle: Bundle?) =
        Intent().setClassName(context ?: this.context, ACTIVITIES + activity).apply {
            // The bundle's extras are added first, so "fragment_class_name" then overrides any key
            // of the same name in the bundle.
            bundle?.let { putExtras(it) }
            putExtra("fragment_class_name", fragmentClassName)
        }

    // endregion
}
