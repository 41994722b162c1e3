/*
 * Turns a payment intent plus a chosen payment into an update request keyed by that intent's id.
 * Both public builders funnel into one private helper, which fixes the payment method type and tip
 * and attaches the header map given at construction. Nothing is sent here; callers get back a
 * RestRequest pairing the request body with those headers.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.jvmcore.restclient.RestRequest
import com.stripe.proto.api.rest.UpdatePaymentIntentRequest
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.transaction.payment.ManualEntryPayment
import com.stripe.transaction.payment.NonCardPayment

/** Builds the API's update requests; [headers] go with each of them. */
internal class ApiRequestFactory(private val headers: Map<String, String>) {
    /**
     * Fixes the type to "card" and the tip to null whatever the payment holds.
     */
    fun updateManualEntryPaymentIntent(
        paymentIntent: PaymentIntent,
        payment: ManualEntryPayment
    ): RestRequest<UpdatePaymentIntentRequest, UpdatePaymentIntentRequest.Builder> =
        request(paymentIntent, "card", null)

    /**
     * Takes the type from the payment and passes the caller's tip through as given, null included.
     */
    fun updateNonCardPaymentMethodPaymentIntent(
        paymentIntent: PaymentIntent,
        paymentMethod: NonCardPayment,
        amountTip: Long?
    ): RestRequest<UpdatePaymentIntentRequest, UpdatePaymentIntentRequest.Builder> =
        request(paymentIntent, paymentMethod.paymentMethodType, amountTip)

    /**
     * Reuses the same header map for every request it builds.
     */
    private fun request(paymentIntent: PaymentIntent, type: String, amountTip: Long?) =
        RestRequest<UpdatePaymentIntentRequest, UpdatePaymentIntentRequest.Builder>(
            UpdatePaymentIntentRequest(paymentIntent.id, type, amountTip),
            headers
        )
}
