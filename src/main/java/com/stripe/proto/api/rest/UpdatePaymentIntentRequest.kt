package com.stripe.proto.api.rest

data class UpdatePaymentIntentRequest(
    val paymentIntentId: String,
    val paymentMethodType: String?,
    val amountTip: Long?
) {
    class Builder {
        var paymentIntentId: String = ""
        var paymentMethodType: String? = null
        var amountTip: Long? = null

        fun build() = UpdatePaymentIntentRequest(paymentIntentId, paymentMethodType, amountTip)
    }
}
