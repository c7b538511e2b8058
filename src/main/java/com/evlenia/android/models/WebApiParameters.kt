/*
 * Holds request parameter names as string constants, grouped into source-only StringDef
 * annotations so lint can check String arguments marked Authentication or Filter.
 */
package com.evlenia.android.models

import androidx.annotation.StringDef

class WebApiParameters{

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(Authentication.API_TOKEN)
    annotation class Authentication {
        companion object {
            const val API_TOKEN = "api_token"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(Filter.VALUE,Filter.FIELD)
    annotation class Filter {
        companion object {
            const val VALUE = "filter_value"
            const val FIELD = "filter_field"
        }
    }
}
