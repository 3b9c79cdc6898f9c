package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.norravia.ui.R
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.serialization.EmptyStringAsNullSerializer

/**
 * id may be null, and when present it is encoded through UuidSerializer.
 */
@Serializable
@Parcelize
class Transaction(
    @Serializable(with = UuidSerializer::class)
    val id: UUID?,
    val serviceId: String,
    val description: String,
) : Parcelable {
    /**
     * paymentType is read from the "type" key through PaymentTypeSerializer and defaults to null
     * when the key is absent.
     */
    @Serializable
    @Parcelize
    data class PaymentScheme(val version: Int, @SerialName("type") @Serializable(with = PaymentTypeSerializer::class) val paymentType: PaymentType? = null, val clientId: String) : Parcelable
    @Serializable
    @Parcelize
    data class Package(val cheque: Cheque?) : Parcelable
    @Serializable
    @Parcelize
    class Person(
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
        val cityId: String,
        val cityName: String?,
        val officeId: String?,
        @Serializable(with = EmptyStringAsNullSerializer::class)
        val officeName: String?,
        val street: String?,
        val house: String?,
        val comment: String?,
        val apartments: String?,
        @Serializable(with = ShippingMethodSerializer::class)
        val shippingMethod: ShippingMethod,
        @Serializable(with = PaymentMethodSerializer::class)
        val paymentMethod: PaymentMethod,
        val phone: String
    ) : Parcelable
    /**
     * UNKNOWN is the value kept outside the real methods, so parsing code can map unrecognised
     * input to it.
     */
    enum class PaymentMethod {
        CREDIT_CARD,
        CASH_ON_DELIVERY,
        UNKNOWN
    }
    /**
     * label is null only for UNKNOWN, so callers must handle a missing string resource before
     * resolving it; NPCOURIER and NOVAPOSHTA share one label.
     */
    enum class ShippingMethod(@StringRes val label:Int?) {
        UKRPOSHTA(R.string.delivery_ua_ukr_poshta),
        NPCOURIER(R.string.delivery_ua_nova_poshta),
        NOVAPOSHTA(R.string.delivery_ua_nova_poshta),
        JUSTIN(R.string.delivery_ua_justin),
        MEEST(R.string.delivery_ua_meest),
        UNKNOWN(null)
    }
    enum class PaymentType {
        C2A_A2C,
        ECOM,
        UNKNOWN
    }
}
