/*
 * Checks AgencyRepository against a default Realm configuration that uses its own file. It covers
 * a list save, a single save that replaces the agency with the same id, and a null list saved with
 * true, which leaves nothing stored.
 */
package com.evlenia.android.repositories

import com.evlenia.android.features.agents.agency.models.AgencyModel
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AgencyRepositoryTest {

    private fun agency(id: Int, name: String) = AgencyModel().also { it.id = id; it.name = name }

    @Test
    fun keepsAgenciesByIdUpdatesThemOnTheNextSaveAndClears() {
        Realm.init(null)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("agency-repository-test.realm").build())
        val repository = AgencyRepository.instance

        repository.saveAgencies(listOf(agency(2, "Beta"), agency(1, "Alpha")), true)
        repository.saveAgency(agency(2, "Beta Realty"))

        // Alpha comes back first although Beta was saved first, and id 2 holds a single record
        // carrying the newer name.
        assertEquals(listOf("Alpha", "Beta Realty"), repository.getAgencies().map { it.name })
        assertEquals("Beta Realty", repository.getAgency(2)?.name)

        repository.saveAgencies(null, true)
        assertTrue(repository.getAgencies().isEmpty())
    }
}
