/*
 * Serializable list of locations, each paired with reader serial numbers; absent fields decode to
 * empty lists or a null location.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.Location
import kotlinx.serialization.Serializable

@Serializable
internal class DiscoverLocationsResponse(val readers: List<ReaderLocationPair> = emptyList()) {
    @Serializable
    internal class ReaderLocationPair(
        val location: Location? = null,
        val serialNumbers: List<String> = emptyList()
    )
}
