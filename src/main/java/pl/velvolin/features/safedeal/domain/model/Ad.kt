/*
 * Holds an ad's id, title and optional photo as a value that can be both parcelled and serialized,
 * with the photo field read through EmptyStringAsNullSerializer.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvolin.serialization.EmptyStringAsNullSerializer

@Parcelize
@Serializable
class Ad(
    val id: String,
    val title: String,
    @Serializable(with = EmptyStringAsNullSerializer::class)
    val photo: String?,
) : Parcelable
