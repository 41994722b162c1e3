/*
 * Immutable payment intent record; only id is required, the rest default to null or false.
 */
package com.stripe.stripeterminal.external.models

data class PaymentIntent(
    val id: String,
    val amountTip: Long? = null,
    val paymentMethodType: String? = null,
    val readerId: String? = null,
    val requestDynamicCurrencyConversion: Boolean = false,
    val allowRedisplay: String? = null
)
