/*
 * Parcelable saved payment card whose masked number drives all display: spaced formatting, brand
 * picked by leading digits, and brand icon and name resources taken from that brand. toEntity
 * keeps only id and cvv for the purchase layer.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime
import pl.norravia.cee.R
import pl.velvolin.features.safedeal.data.uapay.purchase.UserCard

@Parcelize
data class CardModel(
    val id: String = "",
    val masked: String = "",
    var cvv: String? = null,
    val canChange: Boolean = false,
    val isSelected: Boolean = false,
    val updatedAt: OffsetDateTime? = null
) : Parcelable {

    // Pads the masked number out to a full card layout with bullet placeholders
    val formattedCardNumber
        get() = when (masked.length) {
            // For example, masked "41111234" becomes "4111 •••• •••• 1234".
            8 -> {
                "${masked.substring(0, 4)} •••• •••• ${masked.substring(4, 8)}"
            }
            // Ten characters keep six leading digits, the last two shown just before the bullets.
            10 -> {
                "${masked.substring(0, 4)} ${masked.substring(4, 6)}•• •••• ${masked.substring(6, 10)}"
            }
            else -> masked
        }

    /**
     * UNKNOWN yields no icon.
     */
    val brandIcon get() = when (type) {
        CardType.VISA -> R.drawable.logo_visa
        CardType.MASTER_CARD -> R.drawable.logo_mastercard
        CardType.PROSTIR -> R.drawable.logo_prostir
        else -> null
    }

    val brandName get() = when (type) {
        CardType.VISA -> R.string.visa
        CardType.MASTER_CARD -> R.string.mastercard
        CardType.PROSTIR -> com.norravia.ui.R.string.delivery_ua_prostir_label
        CardType.UNKNOWN -> null
    }

    /**
     * Prefixes are checked in order; any other prefix, including an empty string, gives UNKNOWN.
     */
    val type
        get() = when {
            masked.startsWith("4") -> CardType.VISA
            masked.startsWith("5") -> CardType.MASTER_CARD
            masked.startsWith("9804") -> CardType.PROSTIR
            else -> CardType.UNKNOWN
        }

    fun toEntity() = UserCard(id = id, cvv = cvv)
}
