package com.garbenia.scanner.core.navigation.parameters

import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.Origin
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add_edit_product route carries AddEditNavParams; a new product's params (scanned SKU,
 * catalog id, entry point, origin) must come back unchanged through the route's encoding.
 */
@RunWith(RobolectricTestRunner::class)
class AddNewProductParamsTest {
    private val json = Json

    @Test
    fun addParamsSurviveTheRouteEncoding() {
        val params: AddEditNavParams = AddEditNavParams.Add.Standard(
            AddNewProductParams(
                sku = listOf("93 12/34"),
                lspcId = "lspc-1",
                entryPoint = AddProductEntryPoint.SCAN,
                origin = Origin.RECEIVE,
            )
        )
        val encoded = json.encodeToString(AddEditNavParams.serializer(), params)
        // Defaults (name, imageUrls) are left out, and the SKU goes out URL-encoded.
        assertFalse(encoded.contains("imageUrls"))
        assertFalse(encoded.contains("93 12/34"))
        assertEquals(params, json.decodeFromString(AddEditNavParams.serializer(), encoded))
    }

    @Test
    fun missingOriginIsRefused() {
        val encoded = """{"sku":["1"],"entryPoint":"ADD"}"""
        val error = assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(app.addproduct.serializer.AddNewProductParamsSerializer, encoded)
        }
        assertEquals(listOf("origin"), error.missingFields)
    }
}
