/*
 * Reads and writes an ExpandableLocation, whose JSON holds either a bare string id or a full
 * location object. Reading checks the raw JSON element and builds Reference for a string or
 * Expanded for an object. Writing emits the same two shapes, so a round trip keeps the form. Both
 * directions work only with the Json format and throw otherwise.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.models.ExpandableLocation
import com.stripe.stripeterminal.external.models.Location
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object ExpandableLocationSerializer : KSerializer<ExpandableLocation> {
    // Contextual kind: strings are handled as references, objects as expanded locations.
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("ExpandableLocation", SerialKind.CONTEXTUAL)

    override fun deserialize(decoder: Decoder): ExpandableLocation {
        // A JsonDecoder is needed because the branch below inspects the untyped JsonElement.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        // The whole value is read first, so its JSON kind can pick the subtype before any typed
        // decoding.
        val element = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json

        return when (element) {
            is JsonObject -> {
                // The nested Location is decoded through the same Json instance, so its settings
                // apply there too.
                ExpandableLocation
                    .Expanded(json.decodeFromJsonElement(Location.serializer(), element))
            }
            is JsonPrimitive -> {
                // A quoted "abc" becomes Reference("abc"), while 42, true or null are primitives
                // that are not strings and throw.
                if (element.isString) {
                    ExpandableLocation.Reference(element.content)
                } else {
                    throw SerializationException("Unexpected JSON element: $element")
                }
            }
            else -> throw SerializationException("Unexpected JSON element: $element")
        }
    }

    override fun serialize(encoder: Encoder, value: ExpandableLocation) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        when (value) {
            is ExpandableLocation.Expanded -> jsonEncoder.encodeJsonElement(
                jsonEncoder.json.encodeToJsonElement(Location.serializer(), value.location)
            )
            is ExpandableLocation.Reference -> jsonEncoder.encodeString(value.id)
        }
    }
}
