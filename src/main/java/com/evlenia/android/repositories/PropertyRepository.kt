/*
 * Keeps Property records in the default Realm behind one lazily created PropertyRepository.
 * saveProperties may first delete every Property in its own transaction, then copies the given
 * list, updating records that share a primary key. The getters query the default Realm without
 * closing it, so what they return stays live Realm data.
 */
package com.evlenia.android.repositories

import android.content.Context
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.Util
import io.realm.Realm

class PropertyRepository private constructor() {

    fun saveProperties(properties : List<Property>?, clearOldRecords:Boolean) {
        if (clearOldRecords) {
            removeProperties()
        }

        if (properties == null) {
            return
        }

        val defaultRealm = Realm.getDefaultInstance()
        defaultRealm.executeTransaction{
            it.copyToRealmOrUpdate(properties)
        }
        defaultRealm.close()
    }

    fun getProperty(propertyId : Int?) : Property {
        // Throws a NullPointerException when no Property has the given id.
        return Realm.getDefaultInstance().where(Property::class.java).equalTo("id",propertyId).findFirst()!!
    }

    fun getProperties() : List<Property> {
        return Realm.getDefaultInstance().where(Property::class.java).findAll()
    }

    fun getPropertiesNotHidden(context: Context?) : List<Property> {
        // A null context throws here. The set stored under "ProjectPreference" lists namedId
        // values to leave out, and the query keeps every Property whose namedId is not in that
        // set.
        val propertyIds = Util.getSharedPrefs(context!!).getStringSet("ProjectPreference", HashSet())
        return Realm.getDefaultInstance().where(Property::class.java).not().`in`("namedId", propertyIds?.toTypedArray()).findAll()
    }

    fun removeProperties() {
        val defaultRealm = Realm.getDefaultInstance()
        defaultRealm.executeTransaction{it.where(Property::class.java).findAll().deleteAllFromRealm()}
        defaultRealm.close()
    }

    fun getPropertiesIDAndName() : Map<Int, String> {
        val propertyIDsAndNames = HashMap<Int, String>()
        val properties = getProperties()

        for (property in properties) {
            // A Property with a null name throws here; if two results share an id, the later one
            // overwrites the earlier entry.
            propertyIDsAndNames[property.id] = property.name!!
        }

        return propertyIDsAndNames

    }

    companion object {

        private var propertyRepository: PropertyRepository? = null

        // Callers use both PropertyRepository.instance and PropertyRepository.getInstance(); the property keeps a JVM
        // name of its own so the two don't clash.
        fun getInstance(): PropertyRepository = instance

        @get:JvmName("instance")
        val instance: PropertyRepository
            get() {
                if (propertyRepository == null) {
                    propertyRepository = PropertyRepository()
                }
                return propertyRepository!!
            }
    }
}
