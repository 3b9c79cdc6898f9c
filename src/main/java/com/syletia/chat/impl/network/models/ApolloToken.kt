/*
 * Holds a token with its expiry as a date-time, read from and written to a payload whose data
 * object carries the token and an epoch-second expiry. The class annotation sends all
 * serialization through ApolloTokenSerializer, which converts via the Data and TokenData wrappers.
 */
package com.syletia.chat.impl.network.models

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ApolloToken.ApolloTokenSerializer::class)
data class ApolloToken (
    val token : String,
    val expiry : OffsetDateTime
) {

    /**
     * status defaults to null, so input may omit it. It is never copied into ApolloToken, and
     * serialize always leaves it null.
     */
    @Serializable
    class Data(val status : String? = null, val data : TokenData)

    @Serializable
    class TokenData(val token : String, val expiry : Long)

    // Expiry travels as epoch seconds and is read back in the system time zone
    class ApolloTokenSerializer : KSerializer<ApolloToken> {
        override val descriptor: SerialDescriptor = Data.serializer().descriptor

        override fun deserialize(decoder: Decoder): ApolloToken {
            val data  = Data.serializer().deserialize(decoder)

            return ApolloToken(
                data.data.token,
                OffsetDateTime.ofInstant(
                    Instant.ofEpochSecond(data.data.expiry),
                    ZoneId.systemDefault()
                )
            )
        }

        override fun serialize(encoder: Encoder, value: ApolloToken) {
            // toEpochSecond drops fractions and the offset: 10:00:30.5+02:00 becomes the second
            // count for 08:00:30Z, and reading it back gives that instant in the system zone.
            val data = Data(data = TokenData(value.token, value.expiry.toEpochSecond()))

            Data.serializer().serialize(encoder, data)
        }

    }

}
