/*
 * Chooses an ad view-holder factory from the current list item type each time a holder is created,
 * so one mediator serves gallery, job, compact and regular layouts. The four factories are lazy
 * and built on first use inside the object that produceViewHolder returns. That also defers each
 * lifecycleOwnerProvider.get() call until then. When binding, gallery and job holders are matched
 * by their class. Compact and regular holders are told apart only by the list type read at bind
 * time.
 */
package com.norravia.listing.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdInterface
import com.norravia.listing.ListItemType
import com.norravia.listing.ListItemType.Compact
import com.norravia.listing.ListItemType.Gallery
import com.norravia.listing.ListItemType.Job
import com.norravia.listing.recycler.viewholder.AdViewHolder
import com.norravia.listing.recycler.viewholder.GalleryAd
import com.norravia.listing.recycler.viewholder.GalleryAdViewHolder
import com.norravia.listing.recycler.viewholder.JobAd
import com.norravia.listing.recycler.viewholder.JobAdViewHolder
import com.norravia.listing.recycler.viewholder.RegularAd
import com.norravia.listing.recycler.viewholder.SmallAd
import javax.inject.Provider

@StabilityInferred(parameters = 0)
open class AdsMediatorForUserListType(
    context: Context,
    adInterface: AdInterface,
    lifecycleOwnerProvider: Provider<LifecycleOwner>,
    private val viewType: () -> ListItemType
) : AdsMediator(context, adInterface, lifecycleOwnerProvider) {

    /**
     * Each call returns a new object with its own lazily built factories, so no factory is shared
     * between calls.
     */
    override fun produceViewHolder(): ViewHolderFactory<AdViewHolder, Ad> {
        return object : ViewHolderFactory<AdViewHolder, Ad> {

            val galleryAdFactory by lazy {
                GalleryAd(
                    context, adInterface, lifecycleOwnerProvider.get()
                )
            }

            val regularAdFactory by lazy {
                RegularAd.produce(
                    context, adInterface, lifecycleOwnerProvider.get()
                )
            }
            val jobAdFactory by lazy {
                JobAd(
                    context, adInterface, lifecycleOwnerProvider.get()
                )
            }

            val compactAdFactory by lazy {
                SmallAd(
                    context, adInterface, lifecycleOwnerProvider.get()
                )
            }

            override fun getViewHolder(viewGroup: ViewGroup): AdViewHolder {

                // viewType is read on every call, so a change of list type only affects holders
                // created after it.
                return when (viewType.invoke()) {
                    Gallery -> {
                        galleryAdFactory.getViewHolder(viewGroup)
                    }
                    Job -> {
                        jobAdFactory.getViewHolder(viewGroup)
                    }
                    Compact -> compactAdFactory.getViewHolder(viewGroup)
                    else -> {
                        // Any list type other than Gallery, Job and Compact gets the regular
                        // layout.
                        regularAdFactory.getViewHolder(viewGroup)
                    }
                }
            }

            override fun populateViewHolder(viewHolder: AdViewHolder, position: Int, item: Ad) {

                when (viewHolder) {
                    is GalleryAdViewHolder -> {
                        galleryAdFactory.populateViewHolder(viewHolder, position, item)
                    }
                    is JobAdViewHolder -> {
                        jobAdFactory.populateViewHolder(viewHolder, position, item)
                    }
                    else -> {
                        // The check reads the list type now, not at creation. A holder built under
                        // Compact and bound after the type changed goes to regularAdFactory.
                        if (viewType.invoke() == Compact) {
                            compactAdFactory.populateViewHolder(viewHolder, position, item)
                        } else {
                            regularAdFactory.populateViewHolder(viewHolder, position, item)
                        }
                    }
                }
            }
        }
    }
}
