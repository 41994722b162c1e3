/*
 * One operator call taking an intent, an optional collected payment and a currency-conversion
 * flag, and returning the updated intent.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.transaction.CollectiblePayment

internal interface PaymentIntentUpdater {
    operator fun invoke(
        paymentIntent: PaymentIntent,
        collectiblePayment: CollectiblePayment?,
        requestDynamicCurrencyConversion: Boolean
    ): PaymentIntent
}
