// Pending: moves to src/test/java/com/evlenia/android/features/common/models/config/ once ConfigModel
// leaves compile-excludes.txt (it waits on EvleniaApplication and the Realm stand-in).
package com.evlenia.android.features.common.models.config

import com.evlenia.android.features.properties.enums.UserRoleType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The config as the app receives it from `GET config` (Gson) and keeps it between runs (Java
 * serialization): role mapping, EC lists and country-bound lists.
 */
class ConfigModelTest {

    /**
     * Two identity types share the id SINGAPOREAN but differ in country, and one type has no
     * country at all, so the lookups must tell them apart by country.
     */
    private val json = """
        {
          "user_roles": {"DEV": ["DEV_ADM", "DEV_PROJ_ADM"], "AGENCY_BROKER": ["AGENCY_BROKER"]},
          "countries": [{"country_code": 702, "name": "Singapore", "iso_3166_2": "SG", "post_code_lengths": [6]}],
          "genders": [{"id": 1, "name": "Male"}, {"id": 2, "name": "Female"}],
          "genders_ec": [{"id": 1, "name": "Mr"}],
          "marital_statuses": [{"id": 1, "name": "Single"}, {"id": 2, "name": "Married"}],
          "identity_types": [
            {"id": "SINGAPOREAN", "name": "Singapore Citizen", "country": 702},
            {"id": "SINGAPOREAN", "name": "Thai Citizen", "country": 764},
            {"id": "FOREIGNER", "name": "Foreigner"}
          ],
          "profile_pic_doc_for_buyer": {"id": 3, "name": "Photo", "asset_document_kind": 7}
        }
    """.trimIndent()

    /**
     * Gson fills ConfigModel from the JSON as GET config delivers it.
     */
    private fun parse() = Gson().fromJson(json, ConfigModel::class.java)

    @Test
    fun userRoleBelongsToTheTypesTheConfigMapsItTo() {
        val config = parse()
        assertTrue(config.isUserRoleOfType("DEV_PROJ_ADM", UserRoleType.DEV))
        // The role match ignores case: dev_adm matches DEV_ADM, which is listed under DEV.
        assertTrue(config.isUserRoleOfType("dev_adm", UserRoleType.DEV))
        assertTrue(config.isUserRoleOfType("AGENCY_BROKER", UserRoleType.AGENT))
        assertFalse(config.isUserRoleOfType("AGENCY_BROKER", UserRoleType.DEV))
        // A role listed under no type, and a null role, belong to no type.
        assertFalse(config.isUserRoleOfType("CUSTOMER", UserRoleType.AGENT))
        assertFalse(config.isUserRoleOfType(null, UserRoleType.CUSTOMER))
    }

    @Test
    fun lookupsFollowTheEcFlagAndTheCountry() {
        val config = parse()
        // With the EC flag true the name comes from genders_ec, and with false or null it comes
        // from genders.
        assertEquals("Mr", config.getGenderName(1, true))
        assertEquals("Male", config.getGenderName(1, false))
        assertEquals("Female", config.getGenderName(2, null))
        // genders_ec has only id 1, so id 2 with the EC flag gives an empty string instead of
        // falling back to genders.
        assertEquals("", config.getGenderName(2, true))
        // The status name matches ignoring case, and an unknown name gives -1.
        assertEquals(2, config.getMaritalStatusID("married", null))
        assertEquals(-1, config.getMaritalStatusID("Widowed", null))
        // Of the two SINGAPOREAN entries, country 702 picks Singapore Citizen.
        assertEquals("Singapore Citizen", config.getIdentityType("SINGAPOREAN", 702)?.name)
        // For 764 the list holds the type bound to that country and the type bound to none, in
        // config order.
        assertEquals(listOf("Thai Citizen", "Foreigner"), config.getIdentityTypesByCountry(764)?.map { it.name })
        assertEquals("SG", config.getCountry(702)?.iso31662)
        // Only 702 is in countries, so 764 gives null.
        assertNull(config.getCountry(764))
        assertTrue(config.getCountry(702)!!.isValidPostCodeLength(6))
        assertFalse(config.getCountry(702)!!.isValidPostCodeLength(5))
    }

    @Test
    fun configSurvivesTheFileItIsKeptIn() {
        val bytes = ByteArrayOutputStream()
        // Java serialization throws if any object reachable from the config is not Serializable,
        // so writing it proves the nested lists and documents can be kept.
        ObjectOutputStream(bytes).use { it.writeObject(parse()) }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as ConfigModel
        assertTrue(read.isUserRoleOfType("DEV_ADM", UserRoleType.DEV))
        assertEquals("Singapore", read.getCountry(702)?.name)
        // The nested profile picture document keeps its asset_document_kind of 7 after it is read
        // back.
        assertEquals(7, read.profilePicDocForBuyer?.assetDocumentKind)
    }
}
