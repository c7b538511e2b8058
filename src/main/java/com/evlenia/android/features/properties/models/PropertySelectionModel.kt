/*
 * Describes one selection question of a property, read by Gson from JSON: its type, its flags and
 * its list of priced choices. The displayed text is looked up through ApplicationState, keyed by
 * the selection id. The choices are copied from the parsed list into a separate list that later
 * reads keep returning.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.managers.ApplicationState

class PropertySelectionModel {

    @SerializedName("created_at")
    var created_at: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("phase_ind")
    var phase_ind: Int? = null

    /**
     * Defaults such as this 0 remain only when the key is missing; an explicit JSON null
     * overwrites them with null.
     */
    @SerializedName("property_id")
    var property_id: Int? = 0

    @SerializedName("parent_selection_id")
    var parent_selection_id: Int? = 0

    @SerializedName("parent_selection_answer")
    var parent_selection_answer: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("selection_text")
    var selection_text: String? = ""
        get() {
            // For id 12 the key is "selections.12.selection_text"; the raw parsed value goes along
            // as the second argument.
            return ApplicationState.getInstance().getLocalizedText("selections." + this.id + '.' + "selection_text", field)
        }

    @SerializedName("code")
    var code: String? = ""

    @SerializedName("file_uri")
    var file_uri: String? = ""

    @SerializedName("order")
    var order: Int? = 0

    @SerializedName("is_active")
    var is_active: Int? = 0

    @SerializedName("is_required")
    var is_required: Int? = 0

    @SerializedName("is_with_price")
    var is_with_price: Int? = 0

    @SerializedName("type")
    var type: PropertySelectionType? = null

    /**
     * Only Gson writes this list; callers read the choices through the getter below.
     */
    @SerializedName("choices")
    private var choicesString: ArrayList<PropertySelectionsChoiceModel>? = null

    private val choicesArray = arrayListOf<PropertySelectionsChoiceModel>()
    /**
     * Copies the parsed choices in only while choicesArray is empty, so repeated reads return the
     * same mutable list and do not add duplicates. If a caller clears that list, the next read
     * fills it again.
     */
    val choices: ArrayList<PropertySelectionsChoiceModel>
        get() {
            if (choicesString != null && choicesArray.size == 0) {
                choicesArray.addAll(choicesString?: arrayListOf())
            }
            return choicesArray
        }

    @SerializedName("units")
    var units: ArrayList<Int>? = null

    @SerializedName("updated_at")
    var updated_at: String? = null

    /**
     * Gson matches the JSON type code against these SerializedName strings, so 60 becomes Spinner.
     * A code with no match leaves type null. intVal holds the same number as an Int.
     */
    enum class PropertySelectionType(val intVal: Int) {
        @SerializedName("10")
        @Expose
        YesNo(10),
        @SerializedName("20")
        @Expose
        YesNoNA(20),
        @SerializedName("40")
        @Expose
        Text(40),
        @SerializedName("50")
        @Expose
        Number(50),
        @SerializedName("60")
        @Expose
        Spinner(60),
        @SerializedName("70")
        @Expose
        Checkbox(70),
        @SerializedName("80")
        @Expose
        RadioSingleSelection(80)


    }
}
