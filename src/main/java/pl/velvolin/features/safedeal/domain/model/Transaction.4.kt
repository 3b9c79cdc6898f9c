package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only cardCommission and link have defaults, so they may be missing when deserializing.
 * operatorName and operatorPhone accept null but must still be present.
 */
@Parcelize
@Serializable
data class Transaction(
    val accountNumber: String,
    val amount: Int,
    val cardCommission: CardCommission? = null,
    val cella: Cella,
    val cheque: Cheque,
    val comment: String,
    val commission: Int,
    val date: String,
    val id: String,
    val isActive: Boolean,
    val link: String? = null,
    val location: Location,
    val operatorName: String?,
    val operatorPhone: String?,
    val parcelId: String,
    val partnerName: Int,
    val paymentCode: String,
    val paymentType: PaymentType,
    val privateToken: String,
    val publicToken: String,
    val regulationLink: String,
    val status: Int
) :Parcelable{

    @Parcelize
    @Serializable
    data class CardCommission(
        val amount: Int,
        val name: String
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Cheque(
        val number: String?
    ) : Parcelable {
        // Splits the number into groups of four counted from its end, separated by spaces
        fun getFormattedNumber(): String? {
            // For example "1234567890" becomes "12 3456 7890": reversing first makes any short
            // group fall at the front. A null number gives null and an empty one gives an empty
            // string.
            return number?.reversed()?.chunked(4)?.joinToString(" ")?.reversed()
        }
    }
}
