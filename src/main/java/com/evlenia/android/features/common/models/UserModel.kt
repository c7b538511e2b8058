/*
 * UserModel is one user's profile. Gson reads it from JSON and writes it back out, and Realm
 * stores it keyed by id. getQueryMap turns the fields that are set into string request parameters,
 * adding the API token and device id taken from LoginManager. toString and getNameAndEmail build
 * display text from the name fields. The companion functions build instances from Gson
 * JsonObjects, and deepCopy uses the same JSON round trip to produce a separate instance.
 */
package com.evlenia.android.features.common.models

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.properties.enums.UserRoleType
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import org.json.JSONException
import java.io.Serializable

@RealmClass
open class UserModel : RealmObject(), Serializable {
  /**
   * Realm primary key, so each stored UserModel row has a distinct id; the default 0 is also the
   * value for a user never filled from JSON.
   */
  @SerializedName("id")
  @Expose
  @PrimaryKey
  @JvmField var id: Int = 0

  @SerializedName("email")
  @Expose
  @JvmField var email: String? = null

  @SerializedName("first_name")
  @Expose
  @JvmField var firstName: String? = null

  @SerializedName("last_name")
  @Expose
  @JvmField var lastName: String? = null

  @SerializedName("display_name")
  @Expose
  @JvmField var displayName: String? = null

  @SerializedName("gender")
  @Expose
  @JvmField var gender: Int = 0

  @SerializedName("national_id")
  @Expose
  private var nationalId: String? = null

  @SerializedName("passport_no")
  @Expose
  @JvmField var passportNo: String? = null

  @SerializedName("phone1")
  @Expose
  @JvmField var phone1: String? = null

  @SerializedName("phone2")
  @Expose
  @JvmField var phone2: String? = null

  @SerializedName("address")
  @Expose
  @JvmField var address: String? = null

  @SerializedName("country")
  @Expose
  private var country: Int = 0

  @SerializedName("nationality")
  @Expose
  @JvmField var nationality: Int = 0

  @SerializedName("postcode")
  @Expose
  private var postcode: String? = null

  @SerializedName("occupation")
  @Expose
  @JvmField var occupation: String? = null

  @SerializedName("designation")
  @Expose
  @JvmField var designation: String? = null

  @SerializedName("photo")
  @Expose
  @JvmField var photo: String? = null

  @SerializedName("own_hdb")
  @Expose
  private var ownHdb: Int = 0

  @SerializedName("marital_status")
  @Expose
  @JvmField var maritalStatus: Int = 0

  @SerializedName("own_other_property")
  @Expose
  private var ownOtherProperty: Int = 0

  @SerializedName("no_of_own_properties")
  @Expose
  @JvmField var noOfOwnProperties: Int = 0

  @SerializedName("email_alerts")
  @Expose
  private var emailAlerts: Int = 0

  @SerializedName("mobile_notifications")
  @Expose
  private var mobileNotifications: Int = 0

  @SerializedName("twofa_enabled")
  @Expose
  private var twofaEnabled: Int = 0

  @SerializedName("twofa_verified")
  @Expose
  private var twofaVerified: Int = 0

  @SerializedName("auth_token")
  @Expose
  var authToken: String? = null

  @SerializedName("role")
  @Expose
  @JvmField var role: String? = null

  fun getId(): Int {
    return id
  }

  fun setId(id: Int) {
    this.id = id
  }

  fun getEmail(): String? {
    return email
  }

  fun setEmail(email: String?) {
    this.email = email
  }

  fun getFirstName(): String? {
    return firstName
  }

  fun setFirstName(firstName: String?) {
    this.firstName = firstName
  }

  fun getLastName(): String? {
    return lastName
  }

  fun setLastName(lastName: String?) {
    this.lastName = lastName
  }

  fun getDisplayName(): String? {
    return displayName
  }

  fun setDisplayName(displayName: String?) {
    this.displayName = displayName
  }

  fun getNationalId(): String? {
    return nationalId
  }

  fun setNationalId(nationalId: String?) {
    this.nationalId = nationalId
  }

  fun getPassportNo(): String? {
    return passportNo
  }

  fun setPassportNo(passportNo: String?) {
    this.passportNo = passportNo
  }

  fun getPhone1(): String? {
    return phone1
  }

  fun setPhone1(phone1: String?) {
    this.phone1 = phone1
  }

  fun getPhone2(): String? {
    return phone2
  }

  fun setPhone2(phone2: String?) {
    this.phone2 = phone2
  }

  fun getAddress(): String? {
    return address
  }

  fun setAddress(address: String?) {
    this.address = address
  }

  fun getCountry(): Int {
    return country
  }

  fun setCountry(country: Int) {
    this.country = country
  }

  fun getNationality(): Int {
    return nationality
  }

  fun setNationality(nationality: Int) {
    this.nationality = nationality
  }

  fun getPostcode(): String? {
    return postcode
  }

  fun setPostcode(postcode: String?) {
    this.postcode = postcode
  }

  fun getOccupation(): String? {
    return occupation
  }

  fun setOccupation(occupation: String?) {
    this.occupation = occupation
  }

  fun getPhoto(): String? {
    return photo
  }

  fun setPhoto(photo: String?) {
    this.photo = photo
  }

  fun getGender(): Int {
    return gender
  }

  fun setGender(gender: Int) {
    this.gender = gender
  }

  fun getMaritalStatus(): Int {
    return maritalStatus
  }

  fun setMaritalStatus(maritalStatus: Int) {
    this.maritalStatus = maritalStatus
  }

  fun getOwnHdb(): Int {
    return ownHdb
  }

  fun setOwnHdb(ownHdb: Int) {
    this.ownHdb = ownHdb
  }

  fun getOwnOtherProperty(): Int {
    return ownOtherProperty
  }

  fun setOwnOtherProperty(ownOtherProperty: Int) {
    this.ownOtherProperty = ownOtherProperty
  }

  fun getNoOfOwnProperties(): Int {
    return noOfOwnProperties
  }

  fun setNoOfOwnProperties(noOfOwnProperties: Int) {
    this.noOfOwnProperties = noOfOwnProperties
  }

  fun getEmailAlerts(): Int {
    return emailAlerts
  }

  fun setEmailAlerts(emailAlerts: Int) {
    this.emailAlerts = emailAlerts
  }

  fun getMobileNotifications(): Int {
    return mobileNotifications
  }

  fun setMobileNotifications(mobileNotifications: Int) {
    this.mobileNotifications = mobileNotifications
  }

  fun getTwofaEnabled(): Int {
    return twofaEnabled
  }

  fun setTwofaEnabled(twofaEnabled: Int) {
    this.twofaEnabled = twofaEnabled
  }

  fun getTwofaVerified(): Int {
    return twofaVerified
  }

  fun setTwofaVerified(twofaVerified: Int) {
    this.twofaVerified = twofaVerified
  }

  /**
   * getQueryMap never reads this field; it takes the token from LoginManager's auth model instead.
   */
  @SerializedName("api_token")
  @Expose
  @JvmField var apiToken: String? = null

  fun setApiToken(apiToken: String?) {
    this.apiToken = apiToken
  }

  fun getApiToken(): String? {
    return apiToken
  }

  fun getRole(): String? {
    return role
  }

  fun setRole(role: String?) {
    this.role = role
  }

  fun getDesignation(): String? {
    return designation
  }

  fun setDesignation(designation: String?) {
    this.designation = designation
  }

  /**
   * Returns false while the application's config model is not loaded; otherwise the config model
   * decides whether this user's role string matches roleType.
   */
  fun isUserRoleType(roleType: UserRoleType): Boolean {
    val configModel = ApplicationState.getInstance().configModel
    if (configModel != null) {
      return configModel.isUserRoleOfType(role, roleType)
    }
    return false
  }

  /**
   * Strings are added when non-null, even if empty, and most ints only when non-zero, so 0 means
   * unset. For example, gender 2 gives "user_gender" = "2", while gender 0 leaves the key out.
   * Postcode, the alert and notification flags and the two-factor flags are never included.
   */
  fun getQueryMap(): Map<String, String?> {
    val queryMap: MutableMap<String, String?> = HashMap()
    // Both non-null assertions throw if LoginManager has no instance or no auth model, so this
    // must only be called once a login has stored an auth model.
    val authModel = LoginManager.getInstance()!!.authModel
    queryMap["api_token"] = authModel!!.getApiToken()
    if (email != null) {
      queryMap["user_email"]= email!!
    }
    if (firstName != null) {
      queryMap["user_first_name"]= firstName!!
    }
    if (lastName != null) {
      queryMap["user_last_name"]= lastName!!
    }
    if (displayName != null) {
      queryMap["user_display_name"]= displayName!!
    }
    if (gender != 0) {
      queryMap["user_gender"]= gender.toString()!!
    }
    if (nationalId != null) {
      queryMap["user_national_id"]= nationalId!!
    }
    if (phone1 != null) {
      queryMap["user_phone1"]= phone1!!
    }
    if (phone2 != null) {
      queryMap["user_phone2"]= phone2!!
    }
    if (address != null) {
      queryMap["user_address"]= address!!
    }
    if (country != 0) {
      queryMap["user_country"]= country.toString()!!
    }
    if (occupation != null) {
      queryMap["user_occupation"]= occupation!!
    }
    if (designation != null) {
      queryMap["user_designation"]= designation!!
    }
    if (passportNo != null) {
      queryMap["user_passport_no"]= passportNo!!
    }
    // Nationality is always sent: 0 or above as its own number, and any negative value as "-1".
    // For example, 0 gives "0" and -5 gives "-1"; this differs from the other ints, where 0 is
    // left out.
    if (nationality > -1) {
      queryMap["user_nationality"]= nationality.toString()!!
    }else{
      queryMap["user_nationality"]= "-1"
    }
    if (maritalStatus != 0) {
      queryMap["user_marital_status"]= maritalStatus.toString()!!
    }
    if (ownHdb != 0) {
      queryMap["user_own_hdb"]= ownHdb.toString()!!
    }
    if (ownOtherProperty != 0) {
      queryMap["user_own_other_property"]= ownOtherProperty.toString()!!
    }
    if (noOfOwnProperties != 0) {
      queryMap["user_no_of_own_properties"]= noOfOwnProperties.toString()!!
    }
    if (photo != null) {
      queryMap["user_photo"]= photo!!
    }
    // Added last and without a condition, so every map carries the device id whatever the profile
    // holds.
    queryMap["device_token"]= LoginManager.getDeviceId()
    return queryMap
  }

  /**
   * The display name wins whenever it is non-null, even if it is empty. Otherwise the first and
   * last names are joined with two spaces, and a missing part becomes empty text: first "Ann" with
   * last null gives "Ann  ", and both null gives just the two spaces.
   */
  override fun toString(): String {
    var text: String
    text = if (displayName != null) {
      displayName!!
    } else {
      "${if (firstName != null) {firstName}else{""}}  ${if (lastName != null) {lastName}else{""}}"
    }
    return "$text"
  }

  /**
   * A newline is always appended, so a null email leaves the text ending in "\n".
   */
  fun getNameAndEmail(): String {
    return toString()+"\n${if (email != null) {email}else{""}}"
  }

  fun deepCopy(): UserModel {
    var json = Gson().toJson(this)
    return Gson().fromJson<UserModel>(json, UserModel::class.java)
  }

  companion object{
    /**
     * Parses the user objects found under [key] into a map keyed by their JSON member names.
     *
     * @return the parsed users, empty if the key is missing or parsing fails
     */
    @JvmStatic
    fun parseToUserMap(jsonObject: JsonObject, key:String?): HashMap<String, UserModel>{
      val mHashMap = HashMap<String, UserModel>()
      try {
        // If the key is absent the empty map is returned without any parsing.
        if(jsonObject.has(key)){
          val data = jsonObject.getAsJsonObject(key)
          if(data != null){
            // Map keys are the member names of the nested object, for example "a" and "b" in
            // {"users": {"a": {...}, "b": {...}}}.
            for ((memberName,value) in data.entrySet()){
              // A member that is not a JSON object makes asJsonObject throw. The catch below then
              // returns whatever entries were added before it, so {"a": {...}, "b": 5} yields a
              // map holding only "a".
              mHashMap.put(memberName,parseToUser(value.asJsonObject)!!)
            }
          }
        }
        return mHashMap
      }catch (e: Exception){e.printStackTrace()}
      return mHashMap
    }

    /**
     * Builds a UserModel from its JSON object.
     * @param jsonObject user in json object
     * @return UserModel
     * @throws JSONException Json Parse
     */
    @Throws(JSONException::class)
    fun parseToUser(jsonObject: JsonObject): UserModel? {
      // Converts the tree to text and parses it again with a plain Gson. Members absent from the
      // JSON keep the defaults set by the class's no-argument constructor.
      return Gson().fromJson(jsonObject.toString(), UserModel::class.java)
    }
  }
}
