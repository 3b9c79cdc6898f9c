/*
 * Converts between a flat DogDetails value and a JSON shape that nests its fields inside a "data"
 * object. The custom serializer reads and writes through DogResource and DogDetailsApiModel,
 * replacing null or missing fields with fixed defaults.
 */
package pl.velvolin.app.feedthedog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = DogDetails.DogDetailsSerializer::class)
data class DogDetails(
    val progress: Int,
    val canVote: Boolean,
    val rulesAccepted: Boolean,
    val species: String
) {

    @Serializable
    data class DogResource(
        val data: DogDetailsApiModel
    )

    @Serializable
    data class DogDetailsApiModel(
        val progress: Int? = 0,
        val can_vote: Boolean? = false,
        val rules_accepted: Boolean? = false,
        val species: String? = "dog"
    )

    class DogDetailsSerializer : KSerializer<DogDetails> {
        /**
         * Reuses the wrapper's descriptor, so the expected wire shape is the nested data object
         * rather than DogDetails' own fields.
         */
        override val descriptor: SerialDescriptor = DogResource.serializer().descriptor

        override fun deserialize(decoder: Decoder): DogDetails {
            val dogResource = DogResource.serializer().deserialize(decoder)
            // Missing keys take the model's defaults, and explicit nulls fall back here. For
            // example, {"data":{"progress":null}} yields progress 0, canVote false, rulesAccepted
            // false and species "dog".
            return DogDetails(
                progress = dogResource.data.progress ?: 0,
                canVote = dogResource.data.can_vote ?: false,
                rulesAccepted = dogResource.data.rules_accepted ?: false,
                species = dogResource.data.species ?: "dog"
            )
        }

        override fun serialize(encoder: Encoder, value: DogDetails) {
            val dogResource = DogResource(
                data = DogDetailsApiModel(
                    progress = value.progress,
                    can_vote = value.canVote,
                    rules_accepted = value.rulesAccepted,
                    species = value.species
                )
            )
            // Writes the value in the same nested shape, so deserialize reads it back to equal
            // fields.
            DogResource.serializer().serialize(encoder, dogResource)
        }
    }
}
