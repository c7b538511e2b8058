/*
 * Caps recently visited Property records at three when they are added one at a time through
 * saveProperty, using a Realm file separate from the default Realm. defaultInstance builds and
 * caches that file's configuration once, then opens a fresh Realm on each access. Most methods
 * close what they open, but getProperty and getProperties leave it open so their results stay
 * live.
 */
package com.evlenia.android.repositories

import com.evlenia.android.features.properties.models.Property
import io.realm.Realm
import io.realm.RealmConfiguration

class RecentVisitedPropertyRepository private constructor() {
    private var mConfig: RealmConfiguration? = null

    private val MAX_RECENT_VIEWS_COUNT = 3L

    fun saveProperty(property: Property) {
        // The limit is checked before the write: with three stored, one is removed (3 to 2), and
        // the save brings the count back to 3.
        if (getPropertyCounts() >= MAX_RECENT_VIEWS_COUNT) {
            removeFirstProperty()
        }
        saveProperties(listOf(property), false)
    }

    fun saveProperties(properties : List<Property>?, clearOldRecords:Boolean) {
        if (clearOldRecords) {
            removeProperties()
        }
        if (properties == null) {
            return
        }
        val defaultRealm = defaultInstance
        defaultRealm.executeTransaction { realm: Realm -> realm.copyToRealmOrUpdate(properties) }
        defaultRealm.close()
    }

    fun getProperty(propertyId: Int?): Property? {
        return defaultInstance.where(Property::class.java).equalTo("id", propertyId).findFirst()
    }

    fun getPropertyCounts(): Long {
        // use closes the Realm once the count is taken, so this call opens and releases its own
        // instance.
        return defaultInstance.use { it.where(Property::class.java).count() }
    }

    fun getProperties(): List<Property> {
        return defaultInstance.where(Property::class.java).findAll()
    }

    fun removeProperties() {
        val defaultRealm = defaultInstance
        defaultRealm.executeTransaction { realm: Realm -> realm.where(Property::class.java).findAll().deleteAllFromRealm() }
        defaultRealm.close()
    }

    fun removeFirstProperty() {
        val defaultRealm = defaultInstance
        defaultRealm.executeTransaction { realm: Realm ->
            val property: Property = realm.where(Property::class.java).findFirst()!!
            property.deleteFromRealm()
        }
        defaultRealm.close()
    }

    private val defaultInstance: Realm
        get() {
            if (mConfig == null) {
                // A schema change deletes this file and its data rather than migrating it, and
                // reads and writes are allowed on the UI thread.
                mConfig = RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .allowQueriesOnUiThread(true)
                        .allowWritesOnUiThread(true)
                        .name("RecentVisitedPropertyRepository.realm")
                        .schemaVersion(1)
                        .build()
            }
            return Realm.getInstance(mConfig)
        }

    fun removeRealmData() {
        if (mConfig == null) {
            mConfig = RealmConfiguration.Builder()
                    .deleteRealmIfMigrationNeeded()
                    .allowQueriesOnUiThread(true)
                    .allowWritesOnUiThread(true)
                    .name("RecentVisitedPropertyRepository.realm")
                    .schemaVersion(1)
                    .build()
        }
        // The configuration matches the one in defaultInstance, so the same file is deleted even
        // if nothing has opened it yet. Realm refuses to delete a file while an instance on it is
        // still open.
        Realm.deleteRealm(mConfig)
    }

    companion object {
        private var propertyRepository: RecentVisitedPropertyRepository? = null

        // Callers use both RecentVisitedPropertyRepository.instance and RecentVisitedPropertyRepository.getInstance(); the property keeps a JVM
        // name of its own so the two don't clash.
        fun getInstance(): RecentVisitedPropertyRepository = instance

        @get:JvmName("instance")
        val instance: RecentVisitedPropertyRepository
            get() {
                if (propertyRepository == null) {
                    propertyRepository = RecentVisitedPropertyRepository()
                }
                return propertyRepository!!
            }
    }
}
