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
 * Requested width and height, in pixels, of the single photo picked for the delivery ad data.
 */
private const val PHOTO_SIZE = 200

/**
 * A non-numeric ad id becomes 0 and a missing creation time becomes an empty string; a missing
 * city or region id becomes the text "null".
 */
fun Ad.toAdData(context: Context): AdData {

	return AdData(
		id = id.toIntOrNull() ?: 0,
		createdDate = createdTime?.getUtcIso8601String() ?: "",
		userId = user.id,
		rockOfferId = delivery?.rock?.offerId,
		adTitle = title,
		categoryId = categoryId,
		image = photos?.firstOrNull()?.getUrlFor(size = PhotoSize(PHOTO_SIZE, PHOTO_SIZE)),
		userName = user.name,
		price = this.getPriceInCents(context),
		currency = this.getPriceCurrency(context),
		adProposalMode = this.delivery?.rock?.mode?.mode,
		locationId = location.city?.id.toString(),
		locationName = location.city?.name,
		wojewodztwaId = location.region?.id.toString(),
		wojewodztwa = location.region?.name,
		shop = isBusiness
	)
}
