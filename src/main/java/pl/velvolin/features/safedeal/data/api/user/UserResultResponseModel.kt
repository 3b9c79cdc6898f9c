package pl.velvolin.features.safedeal.data.api.user

import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.domain.model.ShippingMethodSerializer
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.serialization.OffsetDateTimeSerializer
import java.time.OffsetDateTime

/**
 * The delivery profile of a buyer or a seller: name and contact, stored cards, the link of the
 * add-card form and the shipping details last used per method. Every part may be missing;
 * mapToUserModel fills the gaps.
 */
@Serializable
data class UserResultResponse(
    val user: User? = null,
    val cards: List<Card>? = null,
    val links: Links? = null,
) {
    @Serializable
    data class User(
        val firstName: String? = null,
        val lastName: String? = null,
        val patronymic: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val shippingDetails: List<ShippingDetails>? = null,
    )

    @Serializable
    data class ShippingDetails(
        @Serializable(with = ShippingMethodSerializer::class)
        val shippingMethod: Transaction.ShippingMethod,
        val cityId: String = "",
        val officeId: String = "",
        val street: String = "",
        val house: String = "",
        val apartments: String = "",
        val comment: String = "",
        val cityName: String = "",
        val officeName: String = "",
        val officeMaxWeight: Int = 0,
        val officeMaxPrice: Int = 0,
    )

    @Serializable
    data class Card(
        val id: String? = null,
        val panMasked: String? = null,
        val canChange: Boolean? = null,
        val selected: Boolean? = null,
        @Serializable(with = OffsetDateTimeSerializer::class)
        val updatedAt: OffsetDateTime? = null,
    )

    @Serializable
    data class Links(
        val addCard: AddCard? = null,
    )

    @Serializable
    data class AddCard(
        val iframe: String? = null,
    )
}
