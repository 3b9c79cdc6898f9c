/*
 * Holds a buyer's profile for the safe-deal flow as a parcelable model. It also keeps saved
 * shipping data for each delivery method, which can be turned into the city, post office or
 * courier address. Each ShippingData mapper returns null unless a city id is stored. The validity
 * check passes only when all three names are filled and at least one card exists.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvolin.features.safedeal.domain.model.safedeal.City
import pl.velvolin.features.safedeal.domain.model.safedeal.CourierDetails
import pl.velvolin.features.safedeal.domain.model.safedeal.PostOffice

@Parcelize
data class UserModel(
    val id: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var patronymic: String = "",
    var email: String = "",
    var phone: String = "",
    var city: City? = null,
    var postOffice: PostOffice? = null,
    var courierDetails: CourierDetails? = null,
    var cards: List<CardModel> = mutableListOf(),
    var iframe: String = "",
    val shippingDetails: Map<Transaction.ShippingMethod, ShippingData> = emptyMap(),
) : Parcelable {
    @Parcelize
    data class ShippingData(
        val cityId: String,
        val officeId: String,
        val street: String,
        val house: String,
        val apartment: String,
        val comment: String,
        val cityName: String,
        val officeName: String,
        val officeMaxPrice: Int,
        val officeMaxWeight: Int,
    ) : Parcelable {
        /**
         * Returns null whenever cityId is empty, even if cityName is filled.
         */
        fun mapToCity(): City? {
            val city = City(cityId, cityName)
            return city.takeIf { cityId.isNotEmpty() }
        }

        fun mapToCourierDetails(): CourierDetails? {
            val courierDetails = CourierDetails(
                street,
                house,
                apartment,
                comment,
            )
            // Needs both a stored city and a non-empty formattedCourierDetails, so an address on
            // its own isn't enough.
            return courierDetails.takeIf {
                cityId.isNotEmpty() && courierDetails.formattedCourierDetails.isNotEmpty()
            }
        }

        /**
         * Limits are inclusive: weight 10 with officeMaxWeight 10 passes, 11 returns null; price
         * is checked the same way.
         */
        fun mapToPostOffice(weight: Int, price: Int): PostOffice? {
            val postOffice = PostOffice(officeId, officeName)
            return postOffice.takeIf {
                cityId.isNotEmpty() &&
                    officeId.isNotEmpty() &&
                    weight <= officeMaxWeight &&
                    price <= officeMaxPrice
            }
        }
    }

    /**
     * Only the three name parts are checked; email and phone are not.
     */
    private fun isUserDataValid(): Boolean =
        firstName.isNotEmpty() &&
            lastName.isNotEmpty() &&
            patronymic.isNotEmpty()

    /**
     * Requires at least one card in the list but doesn't inspect the cards themselves.
     */
    fun isUserDataAndCardValid(): Boolean =
        isUserDataValid() && cards.isNotEmpty()
}
