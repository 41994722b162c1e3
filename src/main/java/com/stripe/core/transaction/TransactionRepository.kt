package com.stripe.core.transaction

/** What the current transaction collected beside its payment. */
class TransactionRepository {
    var amountTip: Long? = null
    var allowRedisplay: String? = null
}
