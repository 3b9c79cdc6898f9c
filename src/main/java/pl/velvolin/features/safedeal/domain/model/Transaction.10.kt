package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvolin.serialization.EmptyStringAsNullSerializer

/**
 * Parcelable lets a transaction pass between Android components; Serializable maps it from JSON
 * with the custom field serializers below.
 */
@Parcelize
@Serializable
@StabilityInferred(parameters = 0)
data class Transaction(
    val id: String,
    val status: Status,
    val item: Item,
    val updatedAt: String,
    val ended: Boolean,
    val seller: Person,
    val buyer: Person,
    val label: String?,
    val paymentUrl: String,
    val paymentErrorMessage: String?,
    val isExpiring: Boolean,
    val actions: List<Action>
) : Parcelable {

    /**
     * UNKNOWN is the fallback value for PaymentMethodSerializer, keeping paymentMethod non-null.
     */
    enum class PaymentMethod {
        CREDIT_CARD,
        CASH_ON_DELIVERY,
        UNKNOWN
    }

    /**
     * label is a string resource id; null for UNKNOWN, so callers must handle a missing label
     * before resolving text.
     */
    enum class ShippingMethod(val label: Int?) {
        UKRPOSHTA(R.string.delivery_ua_ukr_poshta),
        /**
         * NPCOURIER shares the same label as NOVAPOSHTA, so both display identically.
         */
        NPCOURIER(R.string.delivery_ua_nova_poshta),
        NOVAPOSHTA(R.string.delivery_ua_nova_poshta),
        JUSTIN(R.string.delivery_ua_justin),
        MEEST(R.string.delivery_ua_meest),
        UNKNOWN(null)
    }

    /**
     * officeName decodes an empty string as null, so listOfNotNull in postOfficeAddressForBuyer
     * drops it without relying on the isNotEmpty filter.
     */
    @Parcelize
    @Serializable
    @StabilityInferred(parameters = 0)
    data class Person(
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
        val cityId: String,
        val cityName: String?,
        val officeId: String? = null,
        @Serializable(with = EmptyStringAsNullSerializer::class)
        val officeName: String? = null,
        val street: String? = null,
        val house: String? = null,
        val comment: String? = null,
        val apartments: String? = null,
        @Serializable(with = ShippingMethodSerializer::class)
        val shippingMethod: ShippingMethod,
        @Serializable(with = PaymentMethodSerializer::class)
        val paymentMethod: PaymentMethod,
        val phone: String
    ) : Parcelable {

        // Non-empty address parts, joined with ", "
        val postOfficeAddressForBuyer: String
            get() = listOfNotNull(
                officeName,
                cityName,
                street,
                house,
                apartments,
                comment
            )
                .filter { it.isNotEmpty() }
                .joinToString()
    }
}
