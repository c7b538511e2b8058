/*
 * Captures the full generic type of the string-to-list commission data map so Gson can parse it.
 */
package com.evlenia.android.features.dms.developerApplications.models

import com.google.gson.reflect.TypeToken
import com.evlenia.android.models.PropertyCommissionDataSetModel

class SaleCommissionDataMapType : TypeToken<HashMap<String, ArrayList<PropertyCommissionDataSetModel>>>()
