package com.stripe.proto.api.rest

data class UpdatePaymentIntentRequest(
    val paymentIntentId: String,
    val paymentMethodType: String?,
    val amountTip: Long?
) {
    /** The request's builder type, which REST requests name beside the request. */
    class Builder
}
