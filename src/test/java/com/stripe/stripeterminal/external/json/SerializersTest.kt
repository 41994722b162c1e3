/*
 * Round-trips ApiError and ExpandableLocation through their custom serializers with the default
 * Json. ApiError is written as the inner error's fields at top level with no wrapper, and a
 * location reads as either a bare string id or a full object and writes back in the same shape it
 * was read.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.api.ApiError
import com.stripe.stripeterminal.external.models.ExpandableLocation
import com.stripe.stripeterminal.external.models.Location
import com.stripe.stripeterminal.external.serialization.InnerError
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SerializersTest {
    @Test
    fun apiErrorIsWrittenAndReadFlat() {
        val error = ApiError(InnerError(type = "card_error", code = "expired_card", message = "Expired"))
        val flat = """{"type":"card_error","code":"expired_card","message":"Expired"}"""
        // Exact string equality also pins the field order type, code, message.
        assertEquals(flat, Json.encodeToString(ApiErrorSerializer, error))
        assertEquals(error, Json.decodeFromString(ApiErrorSerializer, flat))
    }

    @Test
    fun locationReadsAsReferenceOrExpandedAndWritesBackTheSameWay() {
        // A raw string holding a quoted value, so the input is the JSON string "tml_1", not an
        // object.
        val reference = """"tml_1""""
        val expanded = """{"id":"tml_2","display_name":"Shop"}"""
        assertEquals(ExpandableLocation.Reference("tml_1"), Json.decodeFromString(ExpandableLocationSerializer, reference))
        assertEquals(
            ExpandableLocation.Expanded(Location("tml_2", "Shop")),
            Json.decodeFromString(ExpandableLocationSerializer, expanded)
        )
        // A Reference encodes to just the quoted id.
        assertEquals(reference, Json.encodeToString(ExpandableLocationSerializer, ExpandableLocation.Reference("tml_1")))
        assertEquals(expanded, Json.encodeToString(ExpandableLocationSerializer, ExpandableLocation.Expanded(Location("tml_2", "Shop"))))
    }

    @Test
    fun numberOrNullIsNotALocation() {
        // A number and JSON null match neither shape, and both must fail with
        // SerializationException rather than produce a location.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(ExpandableLocationSerializer, "42") }
        assertThrows(SerializationException::class.java) { Json.decodeFromString(ExpandableLocationSerializer, "null") }
    }
}
