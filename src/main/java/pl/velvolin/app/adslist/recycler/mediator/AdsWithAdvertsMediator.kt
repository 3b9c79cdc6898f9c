/*
 * Adds list rows for AdvertisementForGrid items and renders advert slots into them. When a row is
 * bound, it first tries the slot stored in slotsByPosition for its adapter position, then
 * defaultSlot. Each try passes the current category value from the injected ParamFieldsController.
 * A row that renders is shown and spans the full width, while a row with no creative is hidden.
 * Callers fill slotsByPosition and defaultSlot, which are read only at bind time, so changes apply
 * when rows are next bound.
 */
package pl.velvolin.app.adslist.recycler.mediator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import common.android.ui.recycler.factory.ItemViewFactory
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.android.util.ViewUtils
import pl.tablica.R
import pl.velvolin.app.adslist.viewholder.advert.AdvertViewHolder
import pl.velvolin.data.AdListItem
import pl.velvolin.data.ParamFieldsController
import pl.velvolin.data.adverts.Slot
import pl.velvolin.fragments.recycler.AdvertisementForGrid

open class AdsWithAdvertsMediator(context: Context,
                                  itemsHolder: List<AdListItem>?,
                                  adInterface: AdInterface
) : BaseMediator(context, itemsHolder, adInterface), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which is the first bind of an advert row.
     */
    private val paramFields: ParamFieldsController by inject()

    init {
        // The factory is registered during construction, and it reads defaultSlot and
        // slotsByPosition, declared below, only when a row is bound.
        registerFactory(AdvertisementForGrid::class.java, object : ItemViewFactory<AdvertViewHolder, AdvertisementForGrid>() {
            override fun createViewHolder(viewGroup: ViewGroup): AdvertViewHolder {
                val layout: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.advertisement_list, viewGroup, false)
                return AdvertViewHolder(layout)
            }

            override fun populateViewHolder(holder: AdvertViewHolder, position: Int, item: AdvertisementForGrid) {

                //hide layout when the ad view reports its request status
                holder.adView().adRequestStatusListener = { ViewUtils.hide(holder.itemView) }

                //if there is slot provided for this position, render it
                val sidebarSlot = slotsByPosition[holder.getAdapterPosition()]

                // The && skips rendering for a missing slot, and a false result falls through to
                // defaultSlot. For example, if the slot at position 5 returns false, the default
                // slot is tried next.
                if (sidebarSlot != null && sidebarSlot.renderInContainer(holder.adView(), paramFields.category.value)) {
                    holder.itemView.setFullSpan()
                    ViewUtils.show(holder.itemView)
                } else {
                    //otherwise fall back to the default slot
                    if (defaultSlot?.renderInContainer(holder.adView(), paramFields.category.value) == true) {
                        holder.itemView.setFullSpan()
                        ViewUtils.show(holder.itemView)
                    } else {
                        //hide layout if none of above provided any creative
                        ViewUtils.hide(holder.itemView)
                    }
                }
            }
        })
    }

    /**
     * When this is null, any row whose position slot is missing or fails to render stays hidden.
     */
    var defaultSlot: Slot? = null
    /**
     * This is keyed by adapter position at bind time, so inserting items earlier in the list does
     * not move the keys.
     */
    val slotsByPosition = HashMap<Int, Slot>()

    private fun View.setFullSpan() {
        val lp = layoutParams
        // Under other layout managers, the view keeps its layout params unchanged.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // The row spans every column in every display mode, Grid included.
            val params = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { isFullSpan = true }
            // This replaces the whole params object, so margins from the inflated layout are not
            // kept.
            layoutParams = params
        }
    }
}
