/*
 * Keeps the state shared by the developer property discount screens in one process-wide instance.
 * That state is the property, the fetched discount list, the discount being viewed, the unit
 * listing and the units picked for a discount. A screen is opened through
 * initiateDeveloperDiscountAdd or initiateDeveloperDiscountView, which clear the old state before
 * storing the new context and navigating. Later network calls go through RetrofitManager. On a
 * successful response with a body, each callback first patches the cached list or selection to
 * match the server, then passes the error and response to the caller's callback either way. If
 * RetrofitManager.instance is null, no request is made and the caller's callback is never invoked.
 */
package com.evlenia.android.features.dms.developerProperties.propertyDiscounts

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerApplications.models.SaleEmailDetailsResponseDataModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.DeveloperPropertyDiscountListResponseModel
import com.evlenia.android.models.DeveloperPropertyDiscountResponseModel
import com.evlenia.android.models.PropertyDiscountsModel
import retrofit2.Response

class DeveloperPropertyDiscountsManager private constructor() {
    /**
     * Set only by initiateDeveloperDiscountView and cleared by reset; isECProperty reads it.
     */
    var property: Property? = null
    /**
     * Cached discount list that the create, update, delete and code calls edit in place, so
     * screens reading it see server results without fetching again.
     */
    var developerPropertyDiscountListResponseModel: DeveloperPropertyDiscountListResponseModel? = null
    /**
     * The discount currently open; null means the screen was opened to add a new one. Update and
     * code-generation responses replace it with the returned model.
     */
    var selectedDiscountModel: PropertyDiscountsModel? = null
    /**
     * Not cleared by reset, so a unit listing fetched for one property stays until
     * getDeveloperPropertyUnits succeeds again.
     */
    var propertyUnitListingResponseModel: PropertyUnitListingResponseModel? = null
    /**
     * Declared val, so the same list object is cleared and refilled rather than replaced. reset
     * does not touch it; resetAndUpdateSelectedUnitIdsList reloads it.
     */
    val selectedUnitIds: ArrayList<Int> = arrayListOf()

    companion object {
        private const val TAG = "DeveloperPropertyDiscountsManager"
        private var instance: DeveloperPropertyDiscountsManager? = null

        @JvmStatic
        fun shared(): DeveloperPropertyDiscountsManager? {
            if (instance == null) {
                synchronized(DeveloperPropertyDiscountsManager::class.java) {
                    if (instance == null)
                        instance = DeveloperPropertyDiscountsManager()
                }
            }
            return instance
        }

        // This and the other companion calls below are stateless pass-throughs to RetrofitManager
        // that do not touch the manager's cached fields.
        fun acquireLock(saleId: Int?, lockType: Int, iCallback: ICallback<JsonObject>) {
            RetrofitManager.instance?.acquireLock(saleId, lockType, iCallback)
        }

        fun pingLock(saleId: Int?, lockType: Int, iCallback: ICallback<JsonObject>) {
            RetrofitManager.instance?.pingLock(saleId, lockType, iCallback)
        }

        fun getSaleEmailDetails(saleId: Int?, iCallback: ICallback<SaleEmailDetailsResponseDataModel>) {
            RetrofitManager.instance?.getSaleEmailDetails(saleId, iCallback)
        }

        fun sendSaleEmailDetails(saleId: Int?, params: HashMap<String, String?>, iCallback: ICallback<JsonObject>) {
            RetrofitManager.instance?.sendSaleEmailDetails(saleId, params, iCallback)
        }
    }

    /**
     * False when no property is set.
     */
    val isECProperty: Boolean
        get() = property?.isECProperty ?: false

    /**
     * With no cached response this returns a new empty list each time, so items added to it are
     * not kept.
     */
    val propertyDiscounts: ArrayList<PropertyDiscountsModel>
        get() = developerPropertyDiscountListResponseModel?.propertyDiscounts ?: arrayListOf()

    fun initiateDeveloperDiscountAdd(property: Property?, responseModel: DeveloperPropertyDiscountListResponseModel?, mainActivity: AppCompatActivity) {
        // Passing a null selected discount is what marks the opened screen as add mode rather than
        // view or edit.
        initiateDeveloperDiscountView(property, responseModel, null, mainActivity)
    }

    fun initiateDeveloperDiscountView(
        property: Property?,
        responseModel: DeveloperPropertyDiscountListResponseModel?,
        selectedDiscountsModel: PropertyDiscountsModel?,
        mainActivity: AppCompatActivity
    ) {
        // Clearing first means a discount or list left over from a previous property cannot carry
        // into this screen when an argument is null.
        reset()
        this.property = property
        this.developerPropertyDiscountListResponseModel = responseModel
        this.selectedDiscountModel = selectedDiscountsModel
        NavigationManager.instance!!.navigateTo(Destination("ADD_DEVELOPER_PROPERTY_DISCOUNT", hashMapOf(), 1005), mainActivity)

    }

    /**
     * On a successful response with a body, the returned data replaces the cached list. A failed
     * response leaves the previous cache in place. The caller is called back in both cases.
     */
    fun getDeveloperPropertyDiscounts(propertyId: Int, callback: ICallback<DeveloperPropertyDiscountListResponseModel>) {
        RetrofitManager.instance?.getDeveloperPropertyDiscounts(propertyId, hashMapOf(), object : ICallback<DeveloperPropertyDiscountListResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<DeveloperPropertyDiscountListResponseModel>>?
            ) {
                if (response?.isSuccessful == true && response.body() != null) {
                    developerPropertyDiscountListResponseModel = response.body()?.data
                }
                callback.onComplete(error, response)
            }
        })
    }

    fun updateDeveloperPropertyDiscount(
        propertyId: Int,
        discountId: Int?,
        discountType: Int,
        name: String,
        amountType: Int,
        amountValue: Float,
        startDate: String,
        endDate: String,
        calculationType: Int,
        combinationOptions: String?,
        unitIds: String?,
        order: String?,
        isActive: Int,
        code: String? = null,
        totalNoOfUses: Int? = null,
        marketingScheme: Int? = null,
        roundTo: Int? = null,
        roundingMethod: Int? = null,
        callback: ICallback<DeveloperPropertyDiscountResponseModel>
    ) {
        // Values are sent as strings. For example, amountValue 12.5f becomes "12.5" and isActive 1
        // becomes "1".
        val queryParams = hashMapOf<String, String>()
        queryParams["type"] = discountType.toString()
        queryParams["name"] = name
        queryParams["amount_type"] = amountType.toString()
        queryParams["amount_value"] = amountValue.toString()
        queryParams["availability_start_date"] = startDate
        queryParams["availability_end_date"] = endDate
        queryParams["calculation_type"] = calculationType.toString()
        // A null combinationOptions is still sent, as an empty value, while the null optional
        // fields below are left out entirely.
        queryParams["combination_options"] = combinationOptions ?: ""
        unitIds?.let {
            queryParams["unit_ids"] = it
        }

        code?.let {
            queryParams["code"] = it
        }
        totalNoOfUses?.let {
            queryParams["total_no_of_uses"] = it.toString()
        }
        // order is sent only when it names a positive position. For example, null, "", "0" and
        // "-1" are all dropped, while "3" is sent as is.
        if (order.isNullOrEmpty() || order == "0" || order.contains("-")) {
        } else {
            queryParams["order"] = order
        }
        marketingScheme?.let {
            // A zero value is treated like null and left out. The same holds for round_to and
            // rounding_method.
            if (it != 0)
                queryParams["marketing_scheme"] = it.toString()
        }
        roundTo?.let {
            if (it != 0)
                queryParams["round_to"] = it.toString()
        }
        roundingMethod?.let {
            if (it != 0)
                queryParams["rounding_method"] = it.toString()
        }
        queryParams["is_active"] = isActive.toString()

        // Update an existing discount, or create a new one when there is no id
        if (discountId != null) {
            RetrofitManager.instance?.updateDeveloperPropertyDiscount(propertyId, discountId, queryParams, object : ICallback<DeveloperPropertyDiscountResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>?
                ) {
                    if (response?.isSuccessful == true && response.body() != null) {
                        response.body()?.data?.propertyDiscount?.let { propertyDiscountsModel ->
                            val index = this@DeveloperPropertyDiscountsManager.developerPropertyDiscountListResponseModel?.propertyDiscounts
                                ?.indexOfFirst { it.id == this@DeveloperPropertyDiscountsManager.selectedDiscountModel?.id }
                            // Removing and inserting at the same index swaps in the server's copy
                            // while keeping its place in the list. If nothing matches, the list is
                            // left alone but the selection is still updated.
                            if (index != null && index >= 0) {
                                this@DeveloperPropertyDiscountsManager.developerPropertyDiscountListResponseModel?.propertyDiscounts?.removeAt(index)
                                this@DeveloperPropertyDiscountsManager.developerPropertyDiscountListResponseModel?.propertyDiscounts?.add(index, propertyDiscountsModel)
                            }
                            this@DeveloperPropertyDiscountsManager.selectedDiscountModel = propertyDiscountsModel
                        }
                    }
                    callback.onComplete(error, response)
                }

            })
        } else {

            // A new discount is added to the end of the cached list and becomes the selection, so
            // the screen turns from add into edit for that discount.
            RetrofitManager.instance?.postDeveloperPropertyDiscount(propertyId, queryParams, object : ICallback<DeveloperPropertyDiscountResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>?
                ) {
                    if (response?.isSuccessful == true && response.body() != null) {
                        response.body()?.data?.propertyDiscount?.let { propertyDiscountsModel ->
                            this@DeveloperPropertyDiscountsManager.selectedDiscountModel = propertyDiscountsModel
                            this@DeveloperPropertyDiscountsManager.developerPropertyDiscountListResponseModel?.propertyDiscounts?.add(propertyDiscountsModel)
                        }
                    }
                    callback.onComplete(error, response)
                }
            })
        }
    }

    fun deleteDeveloperPropertyDiscount(propertyId: Int, discountId: Int, callback: ICallback<JsonObject>) {
        RetrofitManager.instance?.deleteDeveloperPropertyDiscount(propertyId, discountId, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                if (response?.isSuccessful == true && response.body() != null) {
                    // Removes every entry with that id. The selection is not cleared even if it
                    // was the deleted discount.
                    this@DeveloperPropertyDiscountsManager.developerPropertyDiscountListResponseModel?.propertyDiscounts?.removeAll { it.id == discountId }
                }
                callback.onComplete(error, response)
            }
        })
    }

    fun generateDeveloperPropertyDiscountCodes(propertyId: Int, discountId: Int, numberOfCodes: String, callback: ICallback<DeveloperPropertyDiscountResponseModel>) {
        val queryParams = hashMapOf<String, String>()
        // The requested code count is sent under the same key that the save call uses for total
        // uses.
        queryParams["total_no_of_uses"] = numberOfCodes
        RetrofitManager.instance?.generateDeveloperPropertyDiscountCodes(propertyId, discountId, queryParams, object : ICallback<DeveloperPropertyDiscountResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>?
            ) {
                if (response?.isSuccessful == true && response.body() != null) {
                    // Same in-place replacement as in the update path, again matched by the
                    // selected discount's id.
                    response.body()?.data?.propertyDiscount?.let { propertyDiscountsModel ->
                        val index = this@DeveloperPropertyDiscountsManager.developerPropertyDiscountListResponseModel?.propertyDiscounts
                            ?.indexOfFirst { it.id == this@DeveloperPropertyDiscountsManager.selectedDiscountModel?.id }
                        if (index != null && index >= 0) {
                            this@DeveloperPropertyDiscountsManager.developerPropertyDiscountListResponseModel?.propertyDiscounts?.removeAt(index)
                            this@DeveloperPropertyDiscountsManager.developerPropertyDiscountListResponseModel?.propertyDiscounts?.add(index, propertyDiscountsModel)
                        }
                        this@DeveloperPropertyDiscountsManager.selectedDiscountModel = propertyDiscountsModel
                    }
                }
                callback.onComplete(error, response)
            }
        })
    }

    fun deleteDeveloperPropertyDiscountCode(propertyId: Int, discountId: Int, propertyDiscountCodeId: Int, callback: ICallback<JsonObject>) {
        RetrofitManager.instance?.deleteDeveloperPropertyDiscountCode(propertyId, discountId, propertyDiscountCodeId, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                if (response?.isSuccessful == true && response.body() != null) {
                    // Codes are removed from both the selection and the matching list entry, so
                    // either view stays correct even when the two are separate objects.
                    this@DeveloperPropertyDiscountsManager.selectedDiscountModel?.propertyDiscountCodes?.removeAll { it.id == propertyDiscountCodeId }
                    this@DeveloperPropertyDiscountsManager.developerPropertyDiscountListResponseModel?.propertyDiscounts?.
                    find { it.id == discountId }?.propertyDiscountCodes?.removeAll { it.id == propertyDiscountCodeId }
                }
                callback.onComplete(error, response)
            }
        })
    }

    fun getDeveloperPropertyUnits(propertyId: Int, callback: ICallback<PropertyUnitListingResponseModel>) {
        val queryParams = hashMapOf<String, String>()
        // One page from offset 0 with a very large limit is used so that the whole unit list comes
        // back in a single request.
        queryParams["offset"] = "0"
        queryParams["limit"] = "99999"
        RetrofitManager.instance?.getDeveloperPropertyUnits(propertyId, queryParams, object : ICallback<PropertyUnitListingResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?
            ) {
                if (response?.isSuccessful == true && response.body() != null) {
                    propertyUnitListingResponseModel = response.body()?.data
                    // stackName is filled in from the matching stack's name. A unit whose
                    // stackId matches no stack gets null.
                    propertyUnitListingResponseModel?.propertyUnits?.forEach { unit ->
                        unit.stackName = propertyUnitListingResponseModel?.stacks?.find { it.id == unit.stackId }?.name
                    }
                }
                callback.onComplete(error, response)
            }
        })
    }

    /**
     * Clears only the discount context. The unit listing and selectedUnitIds are kept.
     */
    fun reset() {
        developerPropertyDiscountListResponseModel = null
        selectedDiscountModel = null
        property = null
    }

    fun returnDevSale(saleId: Int?, remarks: String?, iCallback: ICallback<JsonObject>) {
        val params = HashMap<String, String>()
        // remarks is left out of the request when null rather than sent empty.
        remarks?.let { params["remarks"] = it }
        RetrofitManager.instance?.returnDevSale(saleId, params, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun updateDevSaleStatus(saleId: Int?, status: Int, remarks: String?, iCallback: ICallback<JsonObject>) {
        val params = HashMap<String, String>()
        // The status code is sent as text, for example 3 becomes "3", and remarks is optional as
        // in returnDevSale.
        params["status"] = status.toString()
        remarks?.let { params["remarks"] = it }
        callDevSaleStatusAPI(saleId, params, iCallback)
    }


    private fun callDevSaleStatusAPI(saleId: Int?, params: HashMap<String, String>, iCallback: ICallback<JsonObject>) {
        RetrofitManager.instance?.updateDevSaleStatus(saleId, params, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun getUserName(userId: Int?): String {
        // "--" is returned for a missing or zero id and also when no cached user matches.
        // Otherwise the matching user's toString() is returned.
        if (userId == null || userId == 0) return "--"
        return developerPropertyDiscountListResponseModel?.
        users?.find { it.id == userId }?.toString() ?: "--"
    }

    fun getUnitNo(unitId: Int?): String {
        // Looks up the unit in the last fetched listing and returns "--" for a null or zero id, no
        // listing, or no match.
        if (unitId == null || unitId == 0) return "--"
        return propertyUnitListingResponseModel?.propertyUnits?.find { it.id == unitId }?.unitNoToDisplay() ?: "--"
    }

    fun isUnitSelected(unitId: Int): Boolean {
        return unitId in selectedUnitIds
    }

    fun resetAndUpdateSelectedUnitIdsList() {
        selectedUnitIds.clear()
        // Copies the open discount's unit ids, or empties the list when no discount is open or it
        // has none, so selection edits do not change the discount model itself.
        selectedUnitIds.addAll(selectedDiscountModel?.unitIds ?: arrayListOf())
    }

    fun addUnitToSelectedUnit(unitId: Int) {
        // The membership check keeps each id in the list at most once.
        if (unitId !in selectedUnitIds) {
            selectedUnitIds.add(unitId)
        }
    }

    fun removeUnitFromSelectedUnit(unitId: Int) {
        // Because the list holds Int values, this removes the matching id by value, not the
        // element at that index. An id that is not present leaves the list unchanged.
        selectedUnitIds.remove(unitId)
    }
}
