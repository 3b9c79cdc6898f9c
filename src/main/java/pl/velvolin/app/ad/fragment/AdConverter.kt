/*
 * Converts an API Ad into the delivery module's AdData by flattening its user, location, price,
 * photo and delivery fields, with defaults where the source value is missing.
 */
package pl.velvolin.app.ad.fragment

import android.content.Context
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getCategoryId
import com.norravia.common.data.openapi.extension.getPriceCurrency
import com.norravia.common.data.openapi.extension.getPriceInCents
import com.norravia.datetime.getUtcIso8601String
import com.norravia.delivery.pl.ad.AdData

/**
 * Used as both width and height of the size requested for the first photo.
 */
private const val PHOTO_SIZE = 200

fun Ad.toAdData(context: Context): AdData {

	// A non-numeric id becomes 0 and a missing creation time an empty string, while a missing city
	// or region id becomes the string "null" because toString is called on a nullable value.
	return AdData(
		adId = id.toIntOrNull() ?: 0,
		adCreatedAt = createdTime?.getUtcIso8601String() ?: "",
		adUserId = user.id,
		offerId = delivery?.rock?.offerId,
		adTitle = title,
		categoryId = getCategoryId(),
		pictureUrl = photos?.firstOrNull()?.getUrlFor(size = PhotoSize(PHOTO_SIZE, PHOTO_SIZE)),
		sellerName = user.name,
		priceInCents = this.getPriceInCents(context),
		priceCurrency = this.getPriceCurrency(context),
		deliveryMode = this.delivery?.rock?.mode?.mode,
		cityId = location.city?.id.toString(),
		city = location.city?.name,
		regionId = location.region?.id.toString(),
		region = location.region?.name,
		isBusiness = isBusiness
	)
}
