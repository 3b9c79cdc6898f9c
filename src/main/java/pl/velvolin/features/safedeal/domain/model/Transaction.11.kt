package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.serialization.EmptyStringAsNullSerializer

@Serializable
@Parcelize
class Transaction(private val product: Product) : Parcelable {

    enum class PaymentMethod {
        CREDIT_CARD,
        CASH_ON_DELIVERY,
        UNKNOWN,
    }

    /**
     * label is a string resource id from com.norravia.ui.R; UNKNOWN has null, so callers must handle a
     * missing label.
     */
    enum class ShippingMethod(val label: Int?) {
        UKRPOSHTA(R.string.delivery_ua_ukr_poshta),
        /**
         * NPCOURIER reuses the NOVAPOSHTA label, so both show the same text.
         */
        NPCOURIER(R.string.delivery_ua_nova_poshta),
        NOVAPOSHTA(R.string.delivery_ua_nova_poshta),
        JUSTIN(R.string.delivery_ua_justin),
        MEEST(R.string.delivery_ua_meest),
        UNKNOWN(null),
    }

    @Serializable
    @Parcelize
    class Person(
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
        val phone: String,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class Product(
        val weight: Int,
        val quantity: Int = 0,
        @SerialName("takeratePercent")
        val takeRatePercent: Float? = null,
    ) : Parcelable
}
