/*
 * Plain JUnit tests, with no Robolectric run, of two rules a sale review uses. The first is
 * DeveloperSalesManager.showAppliedDiscountsOnUnit, which matches a sale's discount links against
 * the property's discounts. The second is the set of readers on DeveloperSettingsResponseModel
 * that parse named settings. The builder helpers fill in only the fields these rules read.
 */
package com.evlenia.android.features.dms.developerApplications

import com.evlenia.android.features.booking.base.models.SaleDiscountsModel
import com.evlenia.android.features.dms.developerApplications.models.DeveloperSettingsModel
import com.evlenia.android.features.dms.developerApplications.models.DeveloperSettingsResponseModel
import com.evlenia.android.models.PropertyDiscountsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules a developer's sale review rests on: the discounts shown on the unit and the developer settings. */
class DeveloperSalesRulesTest {

    private fun discount(id: Int, type: Int) = PropertyDiscountsModel().apply { this.id = id; this.type = type }

    private fun saleDiscount(propertyDiscountId: Int) = SaleDiscountsModel().apply { this.propertyDiscountId = propertyDiscountId }

    /**
     * Each pair becomes one named setting, and its value may be null.
     */
    private fun settings(vararg pairs: Pair<String, String?>) = DeveloperSettingsResponseModel().apply {
        developerSettings = ArrayList(pairs.map { (n, v) -> DeveloperSettingsModel().apply { name = n; value = v } })
    }

    @Test
    fun appliedDiscountsAreTheSaleOnesInIdOrderWithNonDeductibleTypesLast() {
        val property = listOf(discount(2, 20), discount(3, 1), discount(5, 10), discount(9, 1))
        // Traced: sale links 5, 2, 3 and 42 against property discounts 2, 3, 5 and 9 keep 2, 3 and
        // 5. In id order that is 2, 3, 5, and 2 has type 20, so it moves last, giving 3, 5, 2.
        val shown = DeveloperSalesManager.showAppliedDiscountsOnUnit(
            listOf(saleDiscount(5), saleDiscount(2), saleDiscount(3), saleDiscount(42)), property
        )
        // 9 was not applied to the sale, 42 is not a discount of the property; type 20 is non-deductible.
        assertEquals(listOf(3, 5, 2), shown.map { it.id })
    }

    @Test
    fun developerSettingsReadTheirListsAndTheMandatoryDocumentClick() {
        // A value that is not JSON yields an empty list rather than an exception, as the CBI/RBI
        // assertion below shows.
        val model = settings(
            "fatf_blacklist_countries" to "[4, 8]",
            "cbi_rbi_countries" to "not json",
            "sale_review_settings" to """{"developer":{"mandatory_documents_click":1}}"""
        )
        assertEquals(arrayListOf(4, 8), model.getFATFBlackListCountries())
        assertTrue(model.isFATFCountry(8))
        // A null country id is never counted as FATF.
        assertFalse(model.isFATFCountry(null))
        assertEquals(arrayListOf<Int>(), model.getCBIRBICountries())
        assertTrue(model.isDevSaleDocumentReviewMandatoryClick())
        // A developer object without the key reads as false.
        assertFalse(settings("sale_review_settings" to """{"developer":{}}""").isDevSaleDocumentReviewMandatoryClick())
    }
}
