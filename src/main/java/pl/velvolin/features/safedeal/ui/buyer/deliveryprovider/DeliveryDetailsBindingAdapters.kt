package pl.velvolin.features.safedeal.ui.buyer.deliveryprovider

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.ui.R

private const val AD_PHOTO_SIZE = 200

/**
 * The ad's photo beside its title and price on the delivery screens. A null or empty url shows
 * the no-image placeholder without a request.
 */
@BindingAdapter("adPhoto")
fun setAdPhoto(view: ImageView, url: String?) {
    val request = ImageRequest.Builder(view.context)
        .data(if (url.isNullOrEmpty()) R.drawable.no_image_transparent else url)
        .target(view)
        .placeholder(R.drawable.no_image_transparent)
        .error(R.drawable.no_image_transparent)
        .build()
    view.context.imageLoader.enqueue(request)
}

/**
 * The same for an ad: its first photo, or the placeholder when it has none.
 */
@BindingAdapter("adPhoto")
fun setAdPhoto(view: ImageView, ad: Ad?) {
    setAdPhoto(view, ad?.photos?.firstOrNull()?.getUrlFor(PhotoSize(AD_PHOTO_SIZE, AD_PHOTO_SIZE)))
}
