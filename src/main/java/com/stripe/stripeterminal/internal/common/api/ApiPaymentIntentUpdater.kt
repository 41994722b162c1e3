/*
 * Updates a PaymentIntent through the API and chooses between two update calls based on the
 * payment being collected. Manual-entry and non-card payments get a prebuilt request from the
 * request factory, whose body and headers are sent as they are. A null payment, or any other
 * payment type, falls back to an update built from the connected reader, the repository's tip and
 * redisplay settings, and the dynamic currency conversion flag.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.core.transaction.TransactionRepository
import com.stripe.jvmcore.restclient.RestRequest
import com.stripe.proto.api.rest.UpdatePaymentIntentRequest
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.transaction.CollectiblePayment
import com.stripe.transaction.payment.ManualEntryPayment
import com.stripe.transaction.payment.NonCardPayment
import com.stripe.transaction.payment.Payment

internal class ApiPaymentIntentUpdater(
    private val apiClient: ApiClient,
    private val connectedReader: () -> Reader?,
    private val transactionRepository: TransactionRepository,
    private val apiRequestFactory: ApiRequestFactory
) : PaymentIntentUpdater {

    /**
     * Wraps the status manager in a lambda, so the connected reader is read again on each invoke
     * rather than fixed when the object is built.
     */
    constructor(
        apiClient: ApiClient,
        statusManager: TerminalStatusManager,
        transactionRepository: TransactionRepository,
        apiRequestFactory: ApiRequestFactory
    ) : this(apiClient, { statusManager.connectedReader }, transactionRepository, apiRequestFactory)

    /**
     * Returns the intent from whichever API call runs. requestDynamicCurrencyConversion only
     * reaches the fallback call, so it has no effect on manual-entry or non-card updates.
     */
    override operator fun invoke(
        paymentIntent: PaymentIntent,
        collectiblePayment: CollectiblePayment?,
        requestDynamicCurrencyConversion: Boolean
    ): PaymentIntent {
        // This is null when collectiblePayment is null or its payment type has no dedicated
        // request, and a null value sends control to the fallback below.
        val restRequest: RestRequest<UpdatePaymentIntentRequest, UpdatePaymentIntentRequest.Builder>? = collectiblePayment?.let {
            when (val payment: Payment = it.payment) {
                is ManualEntryPayment -> {
                    apiRequestFactory.updateManualEntryPaymentIntent(paymentIntent, payment)
                }
                is NonCardPayment -> {
                    // Non-card updates carry the repository's current tip, but manual-entry
                    // updates are not given one here.
                    apiRequestFactory.updateNonCardPaymentMethodPaymentIntent(
                        paymentIntent = paymentIntent,
                        paymentMethod = payment,
                        amountTip = transactionRepository.amountTip
                    )
                }
                else -> {
                    // Any other Payment subtype gets no dedicated request and uses the
                    // reader-based update.
                    null
                }
            }
        }

        // Without a payment-specific request, update using the connected reader's context
        return restRequest?.let {
            // Only the factory's body and headers are sent, with no reader, conversion flag or
            // redisplay value added.
            apiClient.updatePaymentIntentExpandedMethod(restRequest.body, restRequest.headers)
        } ?: apiClient.updatePaymentIntentExpandMethod(
            paymentIntent = paymentIntent,
            reader = connectedReader(),
            amountTip = transactionRepository.amountTip,
            requestDynamicCurrencyConversion = requestDynamicCurrencyConversion,
            allowRedisplay = transactionRepository.allowRedisplay
        )
    }
}
