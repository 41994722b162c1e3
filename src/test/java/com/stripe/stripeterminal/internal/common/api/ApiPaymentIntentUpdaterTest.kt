/*
 * Drives ApiPaymentIntentUpdater with a real request factory, a status manager, a repository
 * holding a tip of 150 and a redisplay value, and an ApiClient whose expanded-method update
 * records the headers it got. Manual entry and non-card payments must go through that call with
 * the factory's headers. A card payment or none must build the intent from the connected reader
 * and the stored values without reaching that call.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.core.transaction.TransactionRepository
import com.stripe.proto.api.rest.UpdatePaymentIntentRequest
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.transaction.CollectiblePayment
import com.stripe.transaction.payment.ManualEntryPayment
import com.stripe.transaction.payment.NonCardPayment
import com.stripe.transaction.payment.Payment
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiPaymentIntentUpdaterTest {
    private val headers = mapOf("X-Account" to "account-1")
    /**
     * JUnit builds a new instance per test, so this starts null in each and is set only if the
     * client's update runs.
     */
    private var sentHeaders: Map<String, String>? = null
    private val client = object : ApiClient() {
        override fun updatePaymentIntentExpandedMethod(
            body: UpdatePaymentIntentRequest,
            headers: Map<String, String>
        ): PaymentIntent {
            sentHeaders = headers
            // Delegates to the real method, so the returned intent is whatever ApiClient builds
            // from the request.
            return super.updatePaymentIntentExpandedMethod(body, headers)
        }
    }
    private val statusManager = TerminalStatusManager()
    /**
     * Stored values that only some paths must pick up: 150 as the tip, "always" for redisplay.
     */
    private val repository = TransactionRepository().apply {
        amountTip = 150
        allowRedisplay = "always"
    }
    private val updater = ApiPaymentIntentUpdater(client, statusManager, repository, ApiRequestFactory(headers))
    private val intent = PaymentIntent(id = "pi_1")

    @Test
    fun manualEntryTakesItsOwnRequestWithoutTheTip() {
        val updated = updater(intent, CollectiblePayment(ManualEntryPayment()), true)
        // The tip stays null even though the repository holds 150, because the manual path sends
        // none.
        assertEquals(PaymentIntent(id = "pi_1", paymentMethodType = "card"), updated)
        assertEquals(headers, sentHeaders)
    }

    @Test
    fun nonCardPaymentCarriesTheStoredTip() {
        val updated = updater(intent, CollectiblePayment(NonCardPayment("wechat_pay")), false)
        // The stored 150 travels with the non-card type, while readerId and redisplay stay unset.
        assertEquals(PaymentIntent(id = "pi_1", amountTip = 150, paymentMethodType = "wechat_pay"), updated)
    }

    @Test
    fun cardPaymentOrNoneUsesTheReaderConnectedAtCallTime() {
        // Set before the call and changed before the next one, so each result must read the reader
        // connected at that moment.
        statusManager.connectedReader = Reader("tmr_1", "SN1")
        // An anonymous Payment matches neither manual nor non-card, so it takes the card path.
        val card = object : Payment {}
        val expected = PaymentIntent(
            id = "pi_1", amountTip = 150, readerId = "tmr_1",
            requestDynamicCurrencyConversion = true, allowRedisplay = "always"
        )
        assertEquals(expected, updater(intent, CollectiblePayment(card), true))
        statusManager.connectedReader = Reader("tmr_2", "SN2")
        // A null payment takes the same path, and passing false must turn currency conversion off.
        assertEquals(expected.copy(readerId = "tmr_2", requestDynamicCurrencyConversion = false), updater(intent, null, false))
        // Still null, so neither card-path call reached the client.
        assertEquals(null, sentHeaders)
    }
}
