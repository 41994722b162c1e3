package com.stripe.transaction.payment

/** A way of paying that the reader collected. */
interface Payment

/** A card whose number was keyed in. */
class ManualEntryPayment : Payment

/** A payment method that is not a card, named by its API type. */
data class NonCardPayment(val paymentMethodType: String) : Payment
