/*
 * Serializable user info whose properties all have defaults, so missing JSON keys decode to an
 * empty username or nulls; avatar is decoded with a custom serializer.
 */
package pl.velvolin.features.safedeal.data.api.user

import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.domain.model.AcceptanceInfo
import pl.velvolin.serialization.EmptyStringAsNullSerializer

@Serializable
data class UserInfoResponse(
    val username: String = "",
    @Serializable(with = EmptyStringAsNullSerializer::class)
    val avatar: String? = null,
    val acceptanceInfo: AcceptanceInfo? = null,
)
