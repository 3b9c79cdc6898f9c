package pl.velvolin.data.adding

import com.google.android.gms.maps.model.LatLng
import com.syletia.olx.posting.PostingDataProvider
import com.syletia.posting.models.i2.adding.Adding

/**
 * The values of the ad being posted or edited, as the posting form fills its fields with them. [apolloImages]
 * lists the ad's photos as "id,rotation,width,height" entries joined by spaces; [photos] holds their links.
 */
class AddingData(
    val id: String? = null,
    val riakKey: String? = null,
    val title: String? = null,
    val categoryId: String? = null,
    val privateBusiness: String? = null,
    val offerSeek: String? = null,
    val description: String? = null,
    val cityId: String? = null,
    val districtId: String? = null,
    val regionId: String? = null,
    val personName: String? = null,
    val phone: String? = null,
    val emailAddress: String? = null,
    val promotionSmsNumber: String? = null,
    val paymentCode: String? = null,
    val cityLabel: String? = null,
    val courier: String? = null,
    val params: DataParams? = null,
    val apolloImages: String? = null,
    val photos: List<Adding.Data.AdPhoto> = emptyList(),
    val accurateLocation: String? = null,
    val mapLocation: String? = null,
    val mapRadius: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
) {

    /** "1" marks a position that the seller chose exactly. */
    val isAccurateLocation: Boolean
        get() = accurateLocation == "1"

    /** The ad's position: its latitude and longitude, else its map location "latitude,longitude"; null without one. */
    val decodedMapPosition: LatLng?
        get() {
            if (latitude != null && longitude != null) return LatLng(latitude, longitude)
            val parts = mapLocation?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
            return if (parts?.size == 2) LatLng(parts[0], parts[1]) else null
        }

    /**
     * The ad's photos in [apolloImages]' order. A photo without a link in [photos] gets the image server's link
     * for its file name (its id when it has none) and size.
     */
    fun getApolloImages(postingDataProvider: PostingDataProvider): List<ApolloImage> =
        apolloImages.orEmpty().split(" ").filter { it.isNotBlank() }.map { entry ->
            val parts = entry.split(",")
            val id = parts[0]
            val width = parts.getOrNull(2)?.toLongOrNull()
            val height = parts.getOrNull(3)?.toLongOrNull()
            val photo = photos.firstOrNull { it.id == id }
            val filename = photo?.filename ?: id
            ApolloImage(
                id = id,
                filename = filename,
                link = photo?.link ?: postingDataProvider.apolloImageUrl(
                    filename, width?.toInt() ?: photo?.width ?: 0, height?.toInt() ?: photo?.height ?: 0
                ),
                url = photo?.url,
                rotation = parts.getOrNull(1)?.toIntOrNull(),
                width = width ?: photo?.width?.toLong(),
                height = height ?: photo?.height?.toLong(),
            )
        }

    /** One photo of the ad on the image server. */
    class ApolloImage(
        val id: String,
        val filename: String,
        val link: String?,
        val url: String?,
        val rotation: Int?,
        val width: Long?,
        val height: Long?,
    )
}
