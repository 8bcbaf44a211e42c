package com.garbenia.scanner.features.sell.domain

import java.time.Instant
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ServiceFieldsSerializerTest {
    private val json = Json

    @Test
    fun serviceFieldsRoundTripAndRequireEveryKey() {
        val fields = ServiceFields(
            agenda = ServiceAgendaData(Instant.parse("2026-03-01T10:15:30Z"), 45),
            action = "repair",
            item = ServiceItemData(ServiceItemData.DetailsData("i1", "Bike", null, "flat tyre", "worn"), "back room"),
        )
        val text = json.encodeToString(ServiceFieldsSerializer, fields)
        assertEquals(fields, json.decodeFromString(ServiceFieldsSerializer, text))

        // A key left out (even one whose value may be null) is an error, naming the key.
        val missing = assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(ServiceFieldsSerializer, """{"agenda":null,"item":null}""")
        }
        assertEquals(listOf("action"), missing.missingFields)
    }
}
