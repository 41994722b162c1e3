/*
 * Wraps a single InnerError; equality and copying come from the data class.
 */
package com.stripe.stripeterminal.external.api

import com.stripe.stripeterminal.external.serialization.InnerError

data class ApiError(val error: InnerError)
