/*
 * Reads a URL from a single string value in serialized data. Writing a URL back out is not
 * supported and throws.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import java.net.URL

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

private class URLKSerializer : KSerializer<URL> {
    override val descriptor = PrimitiveSerialDescriptor("URLKSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: URL) {
        throw UnsupportedOperationException()
    }

    override fun deserialize(decoder: Decoder): URL {
        // The java.net.URL constructor throws MalformedURLException if the decoded string is not a
        // valid URL.
        return URL(decoder.decodeString())
    }
}
