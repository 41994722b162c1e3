/*
 * An Exception carrying a message and an optional cause, which defaults to null.
 */
package com.stripe.stripeterminal.external.models

class TerminalException(message: String, cause: Throwable? = null) : Exception(message, cause)
