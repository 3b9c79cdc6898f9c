/*
 * Builds ad rows for a list whose layout the user can switch. viewType() is read each time a
 * holder is created, so a change affects only holders created after it. Binding does not use
 * viewType(); it dispatches on the holder's runtime class. Each factory is built on first use from
 * the mediator's context, ad interface, photo config and configuration preference.
 */
package pl.velvolin.app.adslist.recycler.mediator.livedata

import android.content.Context
import android.view.ViewGroup
import com.norravia.common.data.openapi.Ad
import core.base.ui.list.adapter.ViewHolderFactory
import core.common.ads.list.recycler.holder.AdViewHolder
import core.common.ads.list.recycler.holder.GalleryAdViewHolder
import core.common.ads.list.recycler.holder.JobAdViewHolder
import core.common.ads.list.recycler.holder.factory.CompactAdViewHolderFactory
import core.common.ads.list.recycler.holder.factory.GalleryAdViewHolderFactory
import core.common.ads.list.recycler.holder.factory.JobAdViewHolderFactory
import core.common.ads.list.recycler.holder.factory.RegularAdViewHolderFactory
import core.common.ads.list.recycler.mediator.AdInterface
import core.common.ads.list.recycler.mediator.base.AdsMediator
import core.common.ads.settings.preference.ConfigurationPreference
import core.common.config.PhotoConfig
import pl.velvolin.enums.ListItemType

open class AdsMediatorForUserListType(
	context: Context,
	adInterface: AdInterface,
	photoConfig: PhotoConfig,
	configurationPreference: ConfigurationPreference,
	private val viewType: () -> ListItemType
) : AdsMediator(context, adInterface, photoConfig, configurationPreference) {
	override fun produceViewHolder(): ViewHolderFactory<AdViewHolder, Ad> = object : ViewHolderFactory<AdViewHolder, Ad>() {
		// Any ListItemType other than the three named ones falls back to the regular layout.
		override fun createViewHolder(viewGroup: ViewGroup): AdViewHolder = when (viewType()) {
			ListItemType.Gallery -> galleryAdFactory.createViewHolder(viewGroup)
			ListItemType.Job -> jobAdFactory.createViewHolder(viewGroup)
			ListItemType.Compact -> compactAdFactory.createViewHolder(viewGroup)
			else -> regularAdFactory.createViewHolder(viewGroup)
		}

		// Gallery and job holders go to their own factories. Every other holder, including those
		// that compactAdFactory creates, goes to regularAdFactory, unless that holder's class
		// extends one of the two checked here.
		override fun bindViewHolder(viewHolder: AdViewHolder, position: Int, item: Ad) {
			when (viewHolder) {
				is GalleryAdViewHolder -> galleryAdFactory.bindViewHolder(viewHolder, position, item)
				is JobAdViewHolder -> jobAdFactory.bindViewHolder(viewHolder, position, item)
				else -> regularAdFactory.bindViewHolder(viewHolder, position, item)
			}
		}

		// These lazy factories belong to the anonymous object, so each call to produceViewHolder
		// gets its own set.
		private val galleryAdFactory by lazy {
			GalleryAdViewHolderFactory(getContext(), getAdInterface(), getPhotoConfig(), getConfigurationPreference())
		}

		private val jobAdFactory by lazy {
			// Unlike the other three factories, this one receives no photo config.
			JobAdViewHolderFactory(getContext(), getAdInterface(), getConfigurationPreference())
		}

		private val compactAdFactory by lazy {
			CompactAdViewHolderFactory(getContext(), getAdInterface(), getPhotoConfig(), getConfigurationPreference())
		}

		private val regularAdFactory by lazy {
			RegularAdViewHolderFactory(getContext(), getAdInterface(), getPhotoConfig(), getConfigurationPreference())
		}
	}
}
