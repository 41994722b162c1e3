/*
 * Decodes discovery responses with the default Json and checks both a full reader entry and the
 * fallbacks: a missing readers list becomes empty, a missing location null and missing
 * serialNumbers empty.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.Location
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DiscoverLocationsResponseTest {
    @Test
    fun decodesReadersAndFallsBackToDefaults() {
        // The nested location uses display_name, which Location maps through its SerialName.
        val full = Json.decodeFromString(
            DiscoverLocationsResponse.serializer(),
            """{"readers":[{"location":{"id":"tml_1","display_name":"Shop"},"serialNumbers":["SN1","SN2"]}]}"""
        )
        assertEquals(Location("tml_1", "Shop"), full.readers.single().location)
        assertEquals(listOf("SN1", "SN2"), full.readers.single().serialNumbers)

        // Decoding {} works only because readers has a default; the default Json rejects a missing
        // field that lacks one.
        assertTrue(Json.decodeFromString(DiscoverLocationsResponse.serializer(), "{}").readers.isEmpty())
        val bare = Json.decodeFromString(DiscoverLocationsResponse.serializer(), """{"readers":[{}]}""")
        assertNull(bare.readers.single().location)
        assertTrue(bare.readers.single().serialNumbers.isEmpty())
    }
}
