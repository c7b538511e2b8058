/*
 * Gson model for a sale's answer to one selection, where the answer text holds either a JSON array
 * of choices or one plain answer. getSelectionAnswers turns that text into a list on first use and
 * caches it. The 0/1 flag fields are exposed as booleans, also under separate JVM getter names.
 */
package com.evlenia.android.features.booking.selections.models

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class SaleSelectionModel {

	@SerializedName("id") var id: Int = 0

	@SerializedName("sale_id") var saleId: Int? = 0
	@SerializedName("selection_id") var selectionId: Int? = 0
	@SerializedName("selection_answer_text") var selection_answer_text: String? = ""

	/**
	 * Both flags count as true only for 1; any other stored number reads as false.
	 */
	@SerializedName("is_auto_selected") private var is_auto_selected: Int = 0
	@SerializedName("is_locked") private var is_locked: Int = 0
	@SerializedName("created_at") var created_at: String? = null
	@SerializedName("updated_at") var updated_at: String? = null

	enum class SaleSelectionStatus(val intVal: Int) {
		@Expose @SerializedName("0") NO_SELECTION(0),
		@Expose @SerializedName("10") DONE_SELECTION(10),
		@Expose @SerializedName("20") RE_SELECTION(20),
		;

		companion object {
			/**
			 * Returns null for an int with no matching status, such as 5, instead of throwing.
			 */
			fun permissiveValueOf(intVal: Int): SaleSelectionStatus? {
				return values().find { it.intVal == intVal }
			}
		}
	}

	private var choicesArray: ArrayList<String> = ArrayList()

	fun getSelectionAnswers() : ArrayList<String>{
		// The text ["A","B"] gives [A, B], and Garage gives [Garage]. The text [bad fails to parse
		// and gives the one-item list [bad]. An answer of [] leaves the cache empty, so it is
		// parsed again on every call. The cached list itself is returned, so changes made by
		// callers stay in the model.
		if (selection_answer_text != null && choicesArray.size == 0){
			if (selection_answer_text!!.startsWith("[")){
				try {
					val list: java.util.ArrayList<String> = Gson().fromJson(
						selection_answer_text,
						object : TypeToken<java.util.ArrayList<String>>() {}.type
					)
					choicesArray = list
				} catch (e: JsonParseException) {
					choicesArray.add(selection_answer_text?: "")
				}
			}
			else{
				choicesArray.add(selection_answer_text?: "")
			}
		}
		return choicesArray
	}

	// Callers read these as properties too; they keep JVM names of their own.
	@get:JvmName("selectionAnswersValue") val selectionAnswers: ArrayList<String> get() = getSelectionAnswers()
	@get:JvmName("isAutoSelectedValue") val isAutoSelected: Boolean get() = isAutoSelected()

	fun isAutoSelected(): Boolean {
		return is_auto_selected == 1
	}

	fun isLocked(): Boolean {
		return is_locked == 1
	}

}
