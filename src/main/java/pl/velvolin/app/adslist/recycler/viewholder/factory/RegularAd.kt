/*
 * Builds and binds card rows for the ads list. createViewHolder inflates the card layout, and
 * bindViewHolder runs the base binding first, then the photo, the owner controls, and the params
 * text with its icon. The photo is either the first ad photo, the user's logo, or a randomly
 * picked no-image icon, and a RatioImageView gets resized to fit it. Because every branch sets
 * scale type, background and image again, a recycled row never shows the previous ad's state.
 */
package pl.velvolin.app.adslist.recycler.viewholder.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.norravia.common.util.ImageLoader
import kotlin.random.Random
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.android.util.OwnerViewUtils
import pl.norravia.android.util.ViewUtils
import pl.norravia.android.views.images.RatioImageView
import pl.tablica.R
import pl.velvolin.app.adslist.adapter.listener.AdInterface
import pl.velvolin.app.adslist.adapter.holder.AdViewHolder
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.config.ApiConfig
import pl.velvolin.data.ad.PhotoSize
import pl.velvolin.data.openapi.Ad
import pl.velvolin.data.openapi.AdPhoto
import pl.velvolin.extensions.getAdParamsText
import pl.velvolin.extensions.getAspectRatio
import pl.velvolin.extensions.isLogoAd
import pl.velvolin.helpers.getPlaceholderColor

open class RegularAd(context: Context, adInterface: AdInterface) : BaseAdFactory(context, adInterface), KoinComponent {

  /**
   * Resolved lazily by Koin on first access, which happens in photoSize.
   */
  private val config: ApiConfig by inject()

    override fun createViewHolder(viewGroup: ViewGroup): AdViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself, while viewGroup
        // still supplies the layout params.
        val v =  LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_ad_card, viewGroup, false
        )
        return AdViewHolder(v)
    }

    override fun bindViewHolder(
      viewHolder: AdViewHolder,
      position: Int,
      item: Ad) {

        // The position argument is passed on, so the base binding and the photo placeholder
        // colour use the same index.
        super.bindViewHolder(
            viewHolder,
            position,
            item
        )

        // Layouts without a photo view skip photo binding entirely.
        viewHolder.photoView?.apply {
            bindPhoto(
              this,
              viewHolder,
              position,
              item
            )
        }
        bindOwnerActions(viewHolder, item)
        bindTextAndImage(viewHolder, item)
    }

    private fun bindTextAndImage(holder: AdViewHolder, ad: Ad) {
      holder.apply {
        val params = params
        val iconView = iconView

        params?.apply {
          text = ad.getAdParamsText()
          // An ad with no key params text gets no empty text line.
          ViewUtils.setVisible(this, ad.getAdParamsText().isNotEmpty())
        }

        iconView?.apply {
          val params = ad.getAdParamsText().isNotEmpty()
          // The icon only appears next to non-empty params text, and a 0 resource from
          // pickIconResource hides it.
          if (params) {
            val resourceId = ad.pickIconResource()
            iconView.setImageResource(resourceId)
            ViewUtils.setVisible(iconView, resourceId != 0)
          } else {
            ViewUtils.hide(iconView)
          }
        }
      }
    }

  private fun bindOwnerActions(holder: AdViewHolder, ad: Ad) {
    holder.apply {
      val actionView = ownerActionView
      val labelView = ownerLabelView
      if (null != actionView && null != labelView) {
        // The controls show only for a logged-in user whose id equals the ad author's id.
        // Otherwise both views are hidden, which also resets recycled rows.
        if (ConfigurationPreference.isUserLoggedIn() && ConfigurationPreference.getUserId() == ad.user.id) {
          OwnerViewUtils.showViews(actionView, labelView)
        } else {
          OwnerViewUtils.hideViews(actionView, labelView)
        }
      }
    }
  }

  private fun applyAspectRatio(ad: Ad, holder: AdViewHolder) {
    val photoView = holder.photoView
    // Only RatioImageView can take a ratio, and an ad without one gets 1f, a square frame.
    if (photoView !is RatioImageView) return
    photoView.setAspectRatio(ad.getAspectRatio() ?: 1f)
  }

  private fun loadLogoOrPlaceholder(ad: Ad, photo: ImageView, position: Int) {
    val userLogo = ad.user.logo
    if (userLogo != null) {
      (photo as? RatioImageView)?.setAspectRatio(1f)
      ImageLoader.freshLoader().load(ad.user.getLogo(photoSize))
        .into(photo)
    } else {
      // Random.nextInt(0, 2) gives 0 or 1 for the two icons, so the same ad may show a different
      // icon each time it is bound.
      val placeHolderIcon = noImageIcons.let { it[Random.nextInt(0, it.size)] }
      (photo as? RatioImageView)?.apply {
          val drawable = context.getDrawable(placeHolderIcon)
          if (drawable != null) {
            // The ratio follows the drawable's own size, for example a 200 by 100 drawable gives
            // 2.0, so the frame fits the icon without cropping.
            setAspectRatio(drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat())
          }
        }
      photo.scaleType = ImageView.ScaleType.FIT_CENTER
      photo.setImageResource(placeHolderIcon)

    }
  }

  protected open fun bindPhoto(photo: ImageView, viewHolder: AdViewHolder, position: Int, ad: Ad) {
    val adPhotos = ad.photos
    if (!adPhotos.isNullOrEmpty()) {
      // Clears a recycled row's old image so the placeholder colour shows until the new load
      // finishes.
      photo.setImageResource(android.R.color.transparent)
      applyAspectRatio(ad, viewHolder)

      photo.scaleType = ImageView.ScaleType.CENTER_CROP
      // The colour depends on the row position, the same index the base binding received.
      photo.setBackgroundColor(context.getPlaceholderColor(position))

      // Only the first photo is loaded, and each element is cast to AdPhoto.
      val imageUrl = (ad.photos[0] as AdPhoto).getUrlFor(photoSize)

      val request = ImageLoader.freshLoader()
        .load(imageUrl)
      request.withContext(photo.context)
      request.into(photo)
    } else {
      if (ad.isLogoAd()) {
        // When the fallback icon is used, loadLogoOrPlaceholder replaces CENTER with FIT_CENTER.
        photo.scaleType = ImageView.ScaleType.CENTER
        photo.setBackgroundColor(ContextCompat.getColor(photo.context, R.color.olx_grey1_opaque))
        loadLogoOrPlaceholder(ad, photo, position)
      } else {
        photo.setBackgroundColor(ContextCompat.getColor(context, R.color.olx_grey1_opaque))
        val placeHolderIcon = noImageIcons.let { it[Random.nextInt(0, it.size)] }

        (photo as? RatioImageView)?.apply {
          val drawable = context.getDrawable(placeHolderIcon)
          if (drawable != null) {
            setAspectRatio(drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat())
          }
        }
        photo.scaleType = ImageView.ScaleType.FIT_CENTER
        photo.setImageResource(placeHolderIcon)
      }
    }
    // Asks for a new layout so that any changed aspect ratio takes effect.
    photo.requestLayout()
  }

  protected val photoSize: PhotoSize
    get() = config.getPhotoSize(1)

  // Picks a category icon from the ad's key params: cars first, then real estate, otherwise none.
  private fun Ad.pickIconResource(): Int {
    return when {
      // Cars are checked first, so an ad with both car and real-estate keys gets the car icon.
      keyParams.any { it in carParamKeys } -> R.drawable.olx_ic_cars_thin
      keyParams.any { it in realEstateParamKeys } -> R.drawable.olx_ic_realestate_thin
      else -> 0
    }
  }

  companion object {
    val noImageIcons = listOf(R.drawable.olx_ic_o_noimg, R.drawable.olx_ic_x_noimg)

    private val carParamKeys = setOf(
        "model",
        "year",
        "enginesize",
        "petrol",
        "enginepower",
        "milage",
        "car_body",
        "transmission"
    )
    private val realEstateParamKeys = setOf(
        "floor_select",
        "furniture",
        "m",
        "rooms",
        "roomsize",
        "price_per_m",
        "rent"
    )
  }
}
