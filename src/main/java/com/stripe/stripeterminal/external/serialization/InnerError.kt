/*
 * Serializable type, code and message of an error, each optional.
 */
package com.stripe.stripeterminal.external.serialization

import kotlinx.serialization.Serializable

@Serializable
data class InnerError(
    val type: String? = null,
    val code: String? = null,
    val message: String? = null
)
