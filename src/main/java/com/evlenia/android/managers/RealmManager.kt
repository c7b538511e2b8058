/*
 * Sets Realm's default configuration: schema version REALM_VERSION_1, reads and writes allowed on
 * the UI thread, and the file deleted instead of migrated when the schema changes. With
 * shouldDeletePrevious true, the Realm file and RecentVisitedPropertyRepository data are removed
 * first. Realm.init runs before the builder, as Realm requires.
 */
package com.evlenia.android.managers

import android.content.Context

import com.evlenia.android.repositories.RecentVisitedPropertyRepository

import io.realm.Realm
import io.realm.RealmConfiguration

object RealmManager {

    const val REALM_VERSION_1: Long = 1

    fun init(context: Context, shouldDeletePrevious: Boolean = false) {
        Realm.init(context)

        val config = RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .schemaVersion(REALM_VERSION_1)
            .deleteRealmIfMigrationNeeded()
            .build()

        // Deletion uses the new config before it becomes the default.
        if (shouldDeletePrevious) {
            deleteDatabase(config)
            RecentVisitedPropertyRepository.instance?.removeRealmData()
        }

        Realm.setDefaultConfiguration(config)
    }

    private fun deleteDatabase(config: RealmConfiguration) {
        Realm.deleteRealm(config)
    }
}
