/*
 * Wraps one collected Payment, fixed at construction.
 */
package com.stripe.transaction

import com.stripe.transaction.payment.Payment

class CollectiblePayment(val payment: Payment)
