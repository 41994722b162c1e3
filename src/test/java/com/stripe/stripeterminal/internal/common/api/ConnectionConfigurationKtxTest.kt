/*
 * Checks the shouldActivateWithExpandedLocation extension: the embedded configuration returns its
 * own flag and every other kind returns true.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConnectionConfigurationKtxTest {
    @Test
    fun onlyEmbeddedConnectionsFollowTheirOwnFlag() {
        assertTrue(ConnectionConfiguration.EmbeddedConnectionConfiguration(true).shouldActivateWithExpandedLocation())
        assertFalse(ConnectionConfiguration.EmbeddedConnectionConfiguration(false).shouldActivateWithExpandedLocation())
        // Each of the five other kinds is built without arguments and must answer true, so only
        // the embedded kind can ever say false.
        listOf(
            ConnectionConfiguration.BluetoothConnectionConfiguration(),
            ConnectionConfiguration.InternetConnectionConfiguration(),
            ConnectionConfiguration.UsbConnectionConfiguration(),
            ConnectionConfiguration.HandoffConnectionConfiguration(),
            ConnectionConfiguration.TapToPayConnectionConfiguration()
        ).forEach { assertTrue(it.shouldActivateWithExpandedLocation()) }
    }
}
