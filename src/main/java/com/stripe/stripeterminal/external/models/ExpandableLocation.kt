package com.stripe.stripeterminal.external.models

/** A location as the API gives it: either the whole object or only its id. */
sealed class ExpandableLocation {
    data class Expanded(val location: Location) : ExpandableLocation()

    data class Reference(val id: String) : ExpandableLocation()
}
