/*
 * A reader identified by an id and a serial number.
 */
package com.stripe.stripeterminal.external.models

data class Reader(val id: String, val serialNumber: String)
