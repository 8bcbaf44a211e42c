package com.google.common.util.concurrent

import app.catalog.adapter.ImageLinksAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.exception.NullOrMissingField
import okio.Buffer
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A GraphQL answer that leaves out a required field fails its adapter with Apollo's missing-field error (c_2.w). */
@RunWith(RobolectricTestRunner::class)
class RequiredFieldTest {
    private fun read(json: String) = p2.e_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))).let { reader ->
        reader.beginObject()
        ImageLinksAdapter.i(reader, CustomScalarAdapters.Empty)
    }

    @Test
    fun missingRequiredFieldIsNamedInTheError() {
        val missing = assertThrows(NullOrMissingField::class.java) { read("""{"thumb":"t.png"}""") }
        assertTrue(missing.message!!.startsWith("Field 'standard' is missing or null at path "))
    }
}
