/*
 * Exposes an optional Adapter, tagged EmbeddedAdapter, and a SerialSupplier to code that depends
 * on them.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.core.device.SerialSupplier
import com.stripe.stripeterminal.internal.common.Adapter

internal interface Dependencies {
    @EmbeddedAdapter
    fun getEmbeddedAdapter(): Adapter?
    fun getSerialSupplier(): SerialSupplier
}
