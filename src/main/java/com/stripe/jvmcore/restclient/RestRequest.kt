/*
 * Pairs a body of type T with a read-only map of string headers.
 */
package com.stripe.jvmcore.restclient

class RestRequest<T, B>(val body: T, val headers: Map<String, String>)
