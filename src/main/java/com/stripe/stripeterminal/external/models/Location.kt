/*
 * A serializable location with an optional id and name, the name read from the JSON key
 * display_name.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val id: String? = null,
    @SerialName("display_name")
    val displayName: String? = null
)
