package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults apply when keys are missing, so a method is disabled unless enabled is sent.
 */
@Serializable
@Parcelize
data class ShippingMethodConfig(
    // defines if the method is editable or not
    val editable: Boolean = false,
    // defines the shipper Id
    @SerialName("id")
    @Serializable(with = ShippingMethodSerializer::class)
    val shippingId: Transaction.ShippingMethod,
    val enabled: Boolean = false,
    val name: String = ""
) : Parcelable
