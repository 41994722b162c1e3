// Stand-in for the client of the payments API, whose server can't be had here. Each update returns
// the payment intent as the server would after it, computed only from what the call is given.
package com.stripe.stripeterminal.internal.common.api

import com.stripe.proto.api.rest.UpdatePaymentIntentRequest
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader

internal open class ApiClient {
    open fun updatePaymentIntentExpandedMethod(
        body: UpdatePaymentIntentRequest,
        headers: Map<String, String>
    ): PaymentIntent = PaymentIntent(
        id = body.paymentIntentId,
        amountTip = body.amountTip,
        paymentMethodType = body.paymentMethodType
    )

    open fun updatePaymentIntentExpandMethod(
        paymentIntent: PaymentIntent,
        reader: Reader?,
        amountTip: Long?,
        requestDynamicCurrencyConversion: Boolean,
        allowRedisplay: String?
    ): PaymentIntent = paymentIntent.copy(
        amountTip = amountTip,
        readerId = reader?.id,
        requestDynamicCurrencyConversion = requestDynamicCurrencyConversion,
        allowRedisplay = allowRedisplay
    )
}
