/*
 * A closed set of six connection kinds, of which only the embedded kind holds data: one flag about
 * activating with an expanded location.
 */
package com.stripe.stripeterminal.external.models

sealed class ConnectionConfiguration {
    class BluetoothConnectionConfiguration : ConnectionConfiguration()

    class InternetConnectionConfiguration : ConnectionConfiguration()

    class UsbConnectionConfiguration : ConnectionConfiguration()

    class HandoffConnectionConfiguration : ConnectionConfiguration()

    class TapToPayConnectionConfiguration : ConnectionConfiguration()

    class EmbeddedConnectionConfiguration(
        val shouldActivateWithExpandedLocation: Boolean
    ) : ConnectionConfiguration()
}
