/*
 * Gson type token that keeps the generic ArrayList<Int> type at runtime, so a JSON array of
 * integers parses as that list.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class AllowedEOIPaymentTypesTypeToken : TypeToken<ArrayList<Int>>()
