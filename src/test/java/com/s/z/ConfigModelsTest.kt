/*
 * Decodes config JSON with Gson and checks value semantics for three models: two decodes of the
 * same text are equal with equal hash codes, and a single changed value makes them unequal.
 */
package com.s.z

import com.google.gson.Gson
import com.sdk.model.TransactionConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The config models map their @SerializedName keys through Gson and compare by their fields. */
class ConfigModelsTest {
    private val gson = Gson()

    /**
     * A session entry in JSON; only aid varies between calls.
     */
    private fun session(aid: String) =
        """{"aid":"$aid","minlen":5,"product":"Debit","asi":false,"kernelID":"02","data":["9F02"]}"""

    /**
     * If Gson failed to map the changed key, both objects would hold the same default there and
     * the final inequality would fail, so that check also proves the key mapping.
     */
    private fun <T> assertSameAndChanged(type: Class<T>, json: String, changed: String) {
        val first = gson.fromJson(json, type)
        val second = gson.fromJson(json, type)
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        assertNotEquals(first, gson.fromJson(changed, type))
    }

    @Test
    fun sessionConfigMapsItsKeys() {
        assertSameAndChanged(SessionConfig::class.java, session("A0000000031010"), session("A0000000041010"))
    }

    @Test
    fun transactionConfigurationMapsItsKeys() {
        val json = """{"transactionType":["TRANSACTION_TYPE_PURCHASE"],"supportedCombinations":[${session("A0000000031010")}]}"""
        // Replacing 031010 with 041010 changes the aid inside the nested list, so equality must
        // reach into supportedCombinations.
        assertSameAndChanged(TransactionConfiguration::class.java, json, json.replace("031010", "041010"))
    }

    @Test
    fun sdkConfigMapsItsManifest() {
        val json = """{"MANIFEST":{"kernels":["visa","mastercard"]}}"""
        // Swapping visa for amex checks the kernel list under MANIFEST.
        assertSameAndChanged(SdkConfig::class.java, json, json.replace("visa", "amex"))
    }
}
