/*
 * Decides whether reader activation should request an expanded location: an embedded configuration
 * uses its own flag, and every other configuration kind returns true.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.ConnectionConfiguration

internal fun ConnectionConfiguration.shouldActivateWithExpandedLocation(): Boolean {
    // Because this when has no else branch, a new configuration subtype won't compile until it is
    // handled here.
    return when (this) {
        is ConnectionConfiguration.EmbeddedConnectionConfiguration -> shouldActivateWithExpandedLocation
        is ConnectionConfiguration.BluetoothConnectionConfiguration -> true
        is ConnectionConfiguration.InternetConnectionConfiguration -> true
        is ConnectionConfiguration.UsbConnectionConfiguration -> true
        is ConnectionConfiguration.HandoffConnectionConfiguration -> true
        is ConnectionConfiguration.TapToPayConnectionConfiguration -> true
    }
}
