/*
 * Maps one agent record from JSON onto a Realm-stored object that can also be passed as a
 * Serializable. Gson fills each field from the snake_case key in its @SerializedName, and Realm
 * stores the result keyed by userId. Callers read the tele-sales flag through the Boolean
 * isTeleSaleStaff rather than the raw integer, and query by id through FIELD_ID.
 */
package com.evlenia.android.features.agents.agent.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.models.UserModel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.io.Serializable

/**
 * Open so that Realm can generate its proxy subclass for this model.
 */
@RealmClass
open class AgentModel : RealmObject(), Serializable {
	@SerializedName("agency")
	@Expose
	var agency: AgencyModel? = null

	@SerializedName("agency_id")
	@Expose
	var agencyId: Int = 0

	@SerializedName("agency_name")
	@Expose
	var agencyName: String? = null

	@SerializedName("about")
	@Expose
	var about: String? = null

	@SerializedName("created_at")
	@Expose
	var createdAt: String? = null

	@SerializedName("ext_no")
	@Expose
	var extNo: String? = null

	@SerializedName("is_featured")
	@Expose
	var isFeatured: Int = 0

	@SerializedName("is_support_staff")
	@Expose
	var isSupportStaff: Int? = null

	@SerializedName("is_tele_sale_staff")
	@Expose
	private var is_tele_sale_staff: Int? = null

	@SerializedName("named_id")
	@Expose
	var namedId: String? = null

	@SerializedName("nric")
	@Expose
	var nric: String? = null

	@SerializedName("reg_no")
	@Expose
	var regNo: String? = null

	@SerializedName("team_id")
	@Expose
	var teamId: String? = null

	@SerializedName("updated_at")
	@Expose
	var updatedAt: String? = null

	@SerializedName("user")
	@Expose
	var user: UserModel? = null

	/**
	 * Carries no Gson annotations, so it has no JSON key mapping like the other fields.
	 */
	var brokerRoleId: Int = 0

	/**
	 * Realm primary key, so each stored agent is identified by its userId.
	 */
	@SerializedName("user_id")
	@Expose
	@PrimaryKey
	var userId: Int = 0

	@SerializedName("project_broker_type")
	@Expose
	var projectBrokerType: Int? = null

	/**
	 * True only when the raw value is exactly 1, so null, 0 or 2 all give false.
	 */
	val isTeleSaleStaff: Boolean
		get() = is_tele_sale_staff == 1

	companion object {

		/**
		 * Realm field name for queries by id; it must match the userId property name.
		 */
		const val FIELD_ID = "userId"
	}
}
