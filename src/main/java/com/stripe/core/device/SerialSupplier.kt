/*
 * A single no-argument get() that yields a String to its callers.
 */
package com.stripe.core.device

interface SerialSupplier {
    fun get(): String
}
