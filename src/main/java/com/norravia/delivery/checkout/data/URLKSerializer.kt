/*
 * Lets kotlinx.serialization read a java.net.URL from a plain string value. Decoding builds the
 * URL from the raw string, and encoding throws, so this serializer only works on incoming data.
 */
package com.norravia.delivery.checkout.data

import java.net.URL
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class URLKSerializer : KSerializer<URL> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("URLKSerializer", PrimitiveKind.STRING)

    /**
     * URL's constructor throws MalformedURLException for a string that is not a valid URL, so one
     * bad value fails the whole decode.
     */
    override fun deserialize(decoder: Decoder): URL = URL(decoder.decodeString())

    // Only decoding is supported
    override fun serialize(encoder: Encoder, value: URL) = throw UnsupportedOperationException()
}
