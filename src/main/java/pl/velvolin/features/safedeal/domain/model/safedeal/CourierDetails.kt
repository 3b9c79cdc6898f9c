package pl.velvolin.features.safedeal.domain.model.safedeal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourierDetails(
    val street: String,
    val houseNumber: String,
    val apartmentNumber: String?,
    val deliveryNotes: String?,
) : Parcelable {

    /**
     * The non-empty address parts joined with ", "; empty when none is filled in.
     */
    val formattedCourierDetails: String
        get() = listOfNotNull(street, houseNumber, apartmentNumber, deliveryNotes)
            .filter { it.isNotBlank() }
            .joinToString()
}
