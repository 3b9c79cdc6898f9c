/*
 * Decodes a UserProfile by first reading the wrapping UserProfileResponse and then mapping its
 * data, so callers receive the profile without the envelope.
 */
package pl.velvolin.data.net.responses.openapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pl.velvolin.data.openapi.UserProfile

object UserProfileSerializer : KSerializer<UserProfile> {

    /**
     * The descriptor is UserProfile's own, while deserialize reads the UserProfileResponse
     * structure from the decoder.
     */
    override val descriptor: SerialDescriptor = UserProfile.serializer().descriptor

    override fun deserialize(decoder: Decoder): UserProfile {
        val userProfileResponse = UserProfileResponse.serializer().deserialize(decoder)

        return userProfileResponse.data.mapToModel()
    }

    // Only reading is supported
    override fun serialize(encoder: Encoder, value: UserProfile): Nothing {
        throw UnsupportedOperationException()
    }
}
