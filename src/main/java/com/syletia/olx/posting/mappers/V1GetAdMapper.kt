package com.syletia.olx.posting.mappers

import com.syletia.olx.posting.OfferPosting
import com.syletia.posting.models.i2.User
import com.syletia.posting.models.i2.adding.Adding
import kotlinx.serialization.json.JsonPrimitive

/**
 * The posting form's data (i2 [Adding]) from the posting API's ad and the signed-in [user]: the ad's fields as they
 * stand, its photos (at most [maxPhotos], also as `apollo_images` entries "id,rotation,width,height" joined by
 * spaces) and, where the ad has none, the user's name, e-mail and (unless [shouldNotPrefillPhone]) phone. The ad's
 * read-only fields are the form's disabled attributes.
 */
fun v1GetAdToI2(user: User, offer: OfferPosting, shouldNotPrefillPhone: Boolean, maxPhotos: Int): Adding {
    val ad = offer.data
    val images = ad?.images.orEmpty().take(maxPhotos)
    return Adding(
        formData = Adding.FormData(
            maxPhotos = maxPhotos,
            disabledAttributes = HashMap(offer.metadata?.readonly.orEmpty().mapValues { (it.value as? JsonPrimitive)?.content ?: "1" }),
            hiddenAttributes = HashMap(),
            isEmailReadonly = if (user.email.isNullOrEmpty()) 0 else 1,
        ),
        addingData = Adding.Data(
            photos = images.map { Adding.Data.AdPhoto(it.width.toInt(), it.height.toInt(), it.link, it.url, it.id, it.filename) },
            apolloImages = images.joinToString(" ") { "${it.id},${it.rotation ?: 0},${it.width},${it.height}" }.ifEmpty { null },
            id = ad?.id?.takeIf { it != 0L }?.toString(),
            title = ad?.title,
            categoryId = ad?.categoryId?.toString(),
            privateBusiness = ad?.privateBusiness,
            offerSeek = ad?.offerSeek,
            description = ad?.description,
            cityId = ad?.cityId?.toString(),
            districtId = ad?.districtId?.toString(),
            regionId = ad?.regionId?.toString(),
            personName = ad?.person ?: user.name,
            phone = ad?.phone ?: user.phoneNumber.takeUnless { shouldNotPrefillPhone },
            emailAddress = user.email,
            cityLabel = ad?.cityLabel,
            params = ad?.parameters,
            courier = ad?.courier?.toString(),
            latitude = ad?.latitude,
            longitude = ad?.longitude,
        ),
        status = ad?.status,
    )
}
