/*
 * Writes an ApiError as its InnerError alone, so the JSON carries the inner error's fields at top
 * level. Reading does the reverse and wraps a decoded InnerError in a new ApiError.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.api.ApiError
import com.stripe.stripeterminal.external.serialization.InnerError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ApiErrorSerializer : KSerializer<ApiError> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ApiError") {
        element("error", InnerError.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: ApiError) {
        InnerError.serializer().serialize(encoder, value.error)
    }

    /**
     * The input must have InnerError's shape at top level, because nothing here unwraps an
     * enclosing error key.
     */
    override fun deserialize(decoder: Decoder): ApiError {
        return ApiError(InnerError.serializer().deserialize(decoder))
    }
}
