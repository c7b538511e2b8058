/*
 * Gathers stateless Android helpers for preferences, duration and date text, toasts, dialogs,
 * activity launches, fonts, id joining, random strings and media path lookup. Only a little state
 * is shared: typefaceCache, which setTypeface fills and getTypeFace reads, and the private
 * preferences file that getSharedPrefs opens for putLong, getLong and any editor. Toasts and the
 * network check take their context from HelperLibrary.applicationContext. The other helpers use
 * the context or activity passed in. Dialog helpers report button presses through
 * IDialogCallBacks, calling onSuccess for the positive button and onFail for the negative one.
 */
package com.wg.helperlibrary.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.wg.helperlibrary.HelperLibrary
import com.wg.helperlibrary.R
import com.wg.helperlibrary.interfaces.IDialogCallBacks

import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.JvmStatic

import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.format.DateTimeFormat

object HelperUtil {
    /**
     * Every preference helper here goes through this one private file, so values written by
     * putLong are visible to getLong and to editors from getEditableSharedPrefs.
     */
    fun getSharedPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("CREAM_USER", Context.MODE_PRIVATE)
    }

    fun getEditableSharedPrefs(context: Context): SharedPreferences.Editor {
        return getSharedPrefs(context).edit()
    }

    fun putLong(context: Context, key: String?, `val`: Long) {
        getSharedPrefs(context).edit().let {
            it.putLong(key, `val`)
            // commit writes synchronously on the calling thread, and its boolean result is
            // discarded.
            it.commit()
        }
    }

    fun getLong(context: Context, key: String?): Long {
        // A key never written reads as 0, so callers cannot tell a missing value from a stored
        // zero.
        return getSharedPrefs(context).getLong(key, 0)
    }

    /**
     * Splits a millisecond duration into days, hours, minutes and seconds, printing only the
     * nonzero larger parts. For example, 90061000 ms is 90061 s, which gives 1 day, 1 hour, 1
     * minute and 1 second and returns "1 day(s) 1 hour(s) 1 minute(s) " with a trailing space. The
     * leftover seconds are never printed as a number.
     */
    fun getRemainingTime(timeMillis: Long): String {
        val seconds = timeMillis / 1000
        val secondsInt = seconds.toInt() % 60
        val minutes = (seconds % 3600 / 60).toInt()
        val hours = seconds / 3600
        val hoursInt = (hours % 24).toInt()
        val days = hours.toInt() / 24
        val builder = java.lang.StringBuilder()
        if (days > 0) {
            builder.append(days)
            builder.append(" day(s) ")
        }
        if (hoursInt > 0) {
            builder.append(hoursInt)
            builder.append(" hour(s) ")
        }
        if (minutes > 0) {
            builder.append(minutes)
            builder.append(" minute(s) ")
        }
        // Seconds matter only when every larger unit is zero, so 45000 ms yields " Less than a
        // minute ", while zero or a negative duration yields an empty string.
        if (secondsInt > 0) {
            if (minutes <= 0) {
                if (hoursInt <= 0) {
                    if (days <= 0) {
                        builder.append(" Less than a minute ")
                    }
                }
            }
        }
        return builder.toString()
    }


    /* general funs */
    fun showToast(text: String?) {
        // Posting to the main looper lets callers show a toast from any thread, and the zero delay
        // just queues it behind pending main-thread work.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            Toast.makeText(HelperLibrary.applicationContext, text, Toast.LENGTH_LONG)
                .show()
        }, 0)
    }

    /**
     * Works like the one-argument showToast, except that isShort picks LENGTH_SHORT instead of
     * LENGTH_LONG.
     */
    fun showToast(text: String?, isShort: Boolean) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            Toast.makeText(
                HelperLibrary.applicationContext,
                text,
                if (!isShort) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            )
                .show()
        }, 0)
    }


    fun setImageButtonEnabled(enabled: Boolean, item: ImageButton) {
        item.isEnabled = enabled
        // A disabled button is drawn at 40% opacity, so its state is visible as well as enforced.
        item.alpha = if (enabled) 1f else 0.4f
    }


    fun isStringEmpty(value: String?): Boolean {
        // Only null and zero length count as empty, so whitespace such as " " is not empty here.
        return value == null || !(value.length > 0)
    }

    val isNetworkAvailable: Boolean
        get() {
            // Recomputed on each read from the active network; reading activeNetworkInfo needs the
            // ACCESS_NETWORK_STATE permission.
            val connectivityManager =
                HelperLibrary.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }


    /* dialog util */
    fun showAlertMessage(context: Context, title: String?, message: String?) {
        // The OK button only dismisses, and back or an outside tap also closes the dialog because
        // it is cancelable.
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                context.resources.getString(R.string.ok)
            ) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
            .setCancelable(true)
            .show()
    }

    fun showAlertMessage(
        context: Context?,
        title: String?,
        message: String?,
        okText: String?,
        callback: IDialogCallBacks?
    ) {
        // A null context throws here. The callback is optional, and closing the dialog with back
        // or an outside tap skips it.
        val alertDialog = AlertDialog.Builder(context!!)
        alertDialog.setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                okText
            ) { dialogInterface: DialogInterface, i: Int ->
                if (callback != null) {
                    callback.onSuccess()
                }
                dialogInterface.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    fun showAlertMessage(
        context: Context?,
        title: String?,
        message: String?,
        okText: String?,
        cancelText: String?,
        callback: IDialogCallBacks?
    ) {
        // This dialog is not cancelable, so the user must press one of the two buttons, and with a
        // callback exactly one of onSuccess or onFail runs.
        val alertDialog = AlertDialog.Builder(context!!)
        alertDialog.setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                okText
            ) { dialogInterface: DialogInterface, i: Int ->
                if (callback != null) {
                    callback.onSuccess()
                }
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                cancelText
            ) { dialogInterface: DialogInterface, i: Int ->
                if (callback != null) {
                    callback.onFail()
                }
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .show()
    }


    /* activity util */
    @JvmOverloads
    fun startActiviy(
        shouldFinish: Boolean,
        activity: Activity,
        newActivity: Class<*>?,
        bundle: Bundle = Bundle()
    ) {
        // Because of @JvmOverloads, Java callers also get a version without bundle that passes an
        // empty Bundle.
        val intent = Intent(activity, newActivity)
        // CLEAR_TASK with NEW_TASK makes the new activity the root of a fresh task. The current
        // activity is then finished, so back does not return to it.
        if (shouldFinish) {
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtras(bundle)
        activity.startActivity(intent)
        if (shouldFinish) {
            activity.finish()
        }
    }


    /* typeface */
    var typefaceCache: MutableMap<String, Typeface> = HashMap()

    /**
     * Reads the AnyTextView typeface attribute and applies the font file of that name from the
     * assets fonts folder, loading it once and reusing it from typefaceCache afterwards. A view
     * without the attribute keeps its current typeface.
     */
    @JvmStatic
    fun setTypeface(attrs: AttributeSet?, textView: TextView) {
        val array =
            textView.context.obtainStyledAttributes(attrs, R.styleable.AnyTextView)
        val font_name = array.getString(R.styleable.AnyTextView_typeface)
        if (font_name != null) {
            if (typefaceCache.containsKey(font_name)) {
                textView.typeface = typefaceCache[font_name]
            } else {
                val tf: Typeface? = try {
                    Typeface.createFromAsset(
                        textView.context.assets,
                        "fonts/$font_name"
                    )
                } catch (e: Exception) {
                    // A missing or unreadable font is logged at verbose level, and the view keeps
                    // its typeface.
                    Log.v(
                        HelperUtil::class.java.name,
                        "Typeface not Found $font_name"
                    )
                    return
                }
                // Cached by font name, so later views with the same attribute skip asset loading.
                typefaceCache[font_name] = tf!!
                textView.setTypeface(tf)
            }
        }
        array.recycle()
    }

    /**
     * Returns the cached font when setTypeface already loaded it. Otherwise it loads the asset
     * fresh without caching it, and it returns null for a null name or a failed load.
     */
    fun getTypeFace(context: Context, font: String?): Typeface? {
        if (font != null) {
            if (!typefaceCache.containsKey(font)) {
                try {
                    return Typeface.createFromAsset(context.assets, "fonts/$font")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                return typefaceCache[font]
            }
        }
        return null
    }


    /* date and time util */
    fun formatToYesterdayOrToday(dateTime: DateTime): String {
        val dateTimeFormatter = DateTimeFormat.forPattern("EEEE, MMMM d")
        val today = DateTime()
        val yesterday = today.minusDays(1)
        val tomorrow = today.plusDays(1)
        val suffix = getDayOfMonthSuffix(dateTime[DateTimeFieldType.dayOfMonth()])
        // Compares local calendar dates, so any time on the current date gives "Today at " plus a
        // 12-hour time such as "09:05 PM". Dates other than yesterday, today and tomorrow fall
        // through to the long form.
        return if (dateTime.toLocalDate() == today.toLocalDate()) {
            "Today at " + dateTime.toString("hh:mm a")
        } else if (dateTime.toLocalDate() == yesterday.toLocalDate()) {
            "Yesterday at " + dateTime.toString("hh:mm a")
        } else if (dateTime.toLocalDate() == tomorrow.toLocalDate()) {
            "Tomorrow at " + dateTime.toString("hh:mm a")
        } else {
            // The long form joins the weekday and month pattern, the suffix and the time, so a 3rd
            // gives "<weekday>, <month> 3rd at 09:05 PM".
            dateTimeFormatter.print(dateTime) + suffix + " at " + dateTime.toString(
                "hh:mm a"
            )
        }
    }

    /**
     * Returns the English ordinal suffix: 1, 21 and 31 give "st", 22 gives "nd" and 23 gives "rd".
     * 11 to 13 give "th" despite their last digit, and values outside 1 to 31 give "".
     */
    fun getDayOfMonthSuffix(n: Int): String {
        return if (n < 1 || n >= 32)
            ""
        else if (n in 11..13)
            "th"
        else when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }


    /**
     * Rounds to four decimals through text, using DecimalFormat's default half-even rounding and
     * the default locale for both steps. For example, 3.14159 formats as "3.1416" and parses back
     * to 3.1416.
     */
    fun roundDouble(value: Double): Double {
        var value = value
        val decimalFormat = DecimalFormat("0.0000")
        val pi = decimalFormat.format(value)
        try {
            value = decimalFormat.parse(pi) as Double
        } catch (e: ClassCastException) {
            value = java.lang.Double.parseDouble("" + value)
        } catch (e: ParseException) {
            e.printStackTrace()
            value = 0.0
        }
        return value
    }


    /**
     * Formats in the device's default time zone and locale with the caller's pattern.
     */
    fun getDate(milliSeconds: Long, dateFormat: String?): String {
        val formatter = SimpleDateFormat(dateFormat)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return formatter.format(calendar.time)
    }

    fun getDate(milliSeconds: Long): String {
        // Uses two-digit day and month followed by the four-digit year, separated by slashes.
        return getDate(milliSeconds, "dd/MM/yyyy")
    }

    /**
     * Reads a zoneless timestamp in the default time zone and rewrites it with the full English
     * month name. Null, empty or unparseable input gives "". parse stops once the pattern matches,
     * so trailing text such as fractional seconds is ignored.
     */
    fun getDate(dateStr: String?): String {
        if (TextUtils.isEmpty(dateStr)) {
            return ""
        }
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val outputDateformat = SimpleDateFormat("dd MMMM, yyyy h:mm:ss", Locale.ENGLISH)
        return try {
            val date = inputDateFormat.parse(dateStr!!)
            outputDateformat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /* int array list to string builder */
    fun getCommaSeperatedIds(intArray: IntArray): String {
        // Appends each id followed by a comma and then drops the final comma, so [4, 7, 9] gives
        // "4,7,9". The empty check keeps deleteCharAt from running on an empty builder.
        if (intArray.isEmpty()) return ""
        val stringBuilder = StringBuilder()
        for (id in intArray) {
            stringBuilder.append(id.toString())
            stringBuilder.append(",")
        }
        stringBuilder.deleteCharAt(stringBuilder.length - 1)
        return stringBuilder.toString()
    }

    /**
     * Same approach as the IntArray version, applied to a list.
     */
    fun getCommaSeperatedIds(intArrayList: ArrayList<Int>): String {
        if (intArrayList.size <= 0) return ""
        val stringBuilder = StringBuilder()
        for (id in intArrayList) {
            stringBuilder.append(id.toString())
            stringBuilder.append(",")
        }
        stringBuilder.deleteCharAt(stringBuilder.length - 1)
        return stringBuilder.toString()
    }

    /* mix fun */
    fun joinIntArrayWithSeparator(
        joiner: String?,
        arrayList: List<Int>
    ): String {
        // Adds the joiner only between elements, so [1, 2, 3] with "-" gives "1-2-3". One element
        // gives just that number, and an empty list gives "".
        val extensionsString = StringBuilder()
        val numExtensions: Int = arrayList.size
        for (i in 0 until numExtensions) {
            extensionsString.append(arrayList.get(i).toString())
            if (i < arrayList.size - 1) {
                extensionsString.append(joiner)
            }
        }
        return extensionsString.toString()
    }

    /**
     * Produces seven random letters from the 52 upper and lower case ASCII letters (0..6 is
     * inclusive), followed by the current time in milliseconds as decimal digits.
     */
    fun getRandomString(): String {
        val random = SecureRandom()
        val letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        val salt = StringBuilder()
        for (i in 0..6) {
            val index = random.nextInt(letters.length)
            salt.append(letters[index])
        }
        return salt.append(System.currentTimeMillis()).toString()
    }


    /**
     * Looks up the MediaStore DATA column for the uri. A null uri gives "", a null cursor falls
     * back to the uri's own path, and an empty result or missing column gives "". Exceptions from
     * the query propagate, but the finally block closes any opened cursor.
     */
    fun getRealPathFromUri(context: Context, contentUri: Uri?): String {
        var cursor: Cursor? = null
        return try {
            if (contentUri == null) {
                ""
            } else {
                val proj =
                    arrayOf(MediaStore.Images.Media.DATA)
                cursor = context.contentResolver.query(contentUri, proj, null, null, null)
                if (cursor == null) {
                    contentUri.path ?: ""
                } else {
                    val column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val fname: String?
                    fname = if (cursor.moveToFirst() && column_index >= 0) cursor.getString(column_index) else null
                    fname ?: ""
                }
            }
        } finally {
            cursor?.close()
        }
    }
}
