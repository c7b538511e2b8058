/*
 * Gives Gson the generic type of a map from strings to lists of strings.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import com.google.gson.reflect.TypeToken

internal class OccupationsJsonListTypeToken : TypeToken<HashMap<String?, ArrayList<String?>?>>()
