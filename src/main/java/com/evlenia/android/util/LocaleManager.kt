/*
 * Persists a chosen language code in the default SharedPreferences and pushes it into the
 * Resources configuration of a context and its application context. setLocale re-applies the
 * stored language, which defaults to the device language. setNewLocale stores the language first
 * and then applies it. updateResources also changes the JVM default Locale and picks an
 * API-specific way to set the locale on the configuration.
 */
package com.evlenia.android.util

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.preference.PreferenceManager
import java.util.LinkedHashSet
import java.util.Locale

class LocaleManager internal constructor(context: Context?) {
    /**
     * Default shared preferences of the context passed in; this is the only store for the chosen
     * language.
     */
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun setLocale(c: Context) { update(c, getLanguage()) }

    fun setNewLocale(c: Context, language: String) {
        persistLanguage(language)
        update(c, language)
    }

    private fun update(c: Context, language: String) {
        updateResources(c, language)
        val app = c.applicationContext
        // The application context has its own Resources, so it is updated too. This is skipped
        // when c already is the application context, to avoid a second update.
        if (c != app) updateResources(app, language)
    }

    fun getLanguage(): String {
        // The elvis covers a stored null; with nothing saved, this returns the device language,
        // such as "en".
        return prefs.getString(LANGUAGE_KEY, Locale.getDefault().language) ?: Locale.getDefault().language
    }

    @SuppressLint("ApplySharedPref")
    private fun persistLanguage(language: String) {
        // commit writes synchronously, so the value is on disk before update runs; the lint
        // warning about commit is suppressed.
        prefs.edit().putString(LANGUAGE_KEY, language).commit()
    }

    private fun updateResources(context: Context, language: String) {
        // Built from a language code only, so "zh" gives a locale with no country or region.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val res = context.resources
        // Edits a copy, and the live resources change only at updateConfiguration below.
        val config = Configuration(res.configuration)

        if (Util.isAtLeastVersion(Build.VERSION_CODES.N)) {
            setLocaleForApi24(config, locale)
        } else if (Util.isAtLeastVersion(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            config.setLocale(locale)
        } else {
            //noinspection deprecation
            config.locale = locale
        }
        res.updateConfiguration(config, res.displayMetrics)
    }

    @TargetApi(24)
    private fun setLocaleForApi24(config: Configuration, target: Locale) {
        // LinkedHashSet keeps insertion order and drops repeats, so the target comes first and
        // appears once. For example, target th with defaults [en, th] gives [th, en].
        val set = LinkedHashSet<Locale>()
        // bring the target locale to the front of the list
        set.add(target)

        val all = LocaleList.getDefault()
        for (i in 0 until all.size()) {
            // append other locales supported by the user
            set.add(all[i])
        }

        config.setLocales(LocaleList(*set.toTypedArray<Locale>()))
    }

    companion object {
        /**
         * Codes meant to be passed to setNewLocale; they are plain language codes without a
         * region.
         */
        const val LANGUAGE_ENGLISH = "en"
        const val LANGUAGE_THAILAND = "th"
        const val LANGUAGE_CHINESE = "zh"
        private const val LANGUAGE_KEY = "language_key"


        fun getLocale(res: Resources): Locale {
            val config = res.configuration
            // On API 24 and later, the first entry of the locale list is the primary locale that
            // setLocaleForApi24 placed in front.
            return if (Util.isAtLeastVersion(Build.VERSION_CODES.N)) config.locales.get(0) else config.locale
        }
    }
}
