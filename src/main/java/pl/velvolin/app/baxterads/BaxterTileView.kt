/*
 * Supplies RecyclerView view holders that display Baxter ad tiles. Each ad loads through a manager
 * that is built lazily from the page and lifecycle passed to the assisted factory. Binding hides
 * the tile first, and shows it spanning the full grid width only once the ad loads successfully.
 * flushAds and reset let the owner drop loaded ads, and reset also clears the listing targeting
 * parameters.
 */
package pl.velvolin.app.baxterads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.norravia.listing.AdTargeting
import com.norravia.listing.Paddable
import com.norravia.listing.recycler.ViewHolderFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.norravia.cee.R
import pl.velvolin.initialiser.isBaxterInitialized

class BaxterTileView @AssistedInject constructor(
    private val adTargeting: AdTargeting,
    private val baxterAdManagerFactory: BaxterAdManagerFactory,
    @Assisted private val page: String,
    @Assisted private val lifecycle: Lifecycle,
) : ViewHolderFactory<BaxterTileView.BaxterTileViewHolder, BaxterAdTile> {

    /**
     * Read only once, when baxterAdManager is first created. Set this and onAdvertShow before the
     * first bind or flush, because later changes do not reach the manager.
     */
    var adapter: (() -> RecyclerView.Adapter<*>)? = null

    var onAdvertShow: ((String?) -> Unit)? = null

    private val baxterAdManager: BaxterAdManager by lazy {
        baxterAdManagerFactory.create(page, lifecycle, true).also {
            it.setAdapter(adapter)
            it.tracker.setOnAdvertShow(onAdvertShow)
        }
    }

    override fun getViewHolder(viewGroup: ViewGroup): BaxterTileViewHolder {
        return BaxterTileViewHolder(LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.baxter_ad_tile, viewGroup, false))
    }

    override fun populateViewHolder(viewHolder: BaxterTileViewHolder, position: Int, item: BaxterAdTile) {
        // When Baxter is not initialised, the holder is left as it was and is not hidden either.
        if (!isBaxterInitialized()) {
            return
        }

        // Hiding before the load keeps a recycled holder from showing its previous ad and
        // full-span layout until the new ad succeeds.
        hide(viewHolder)

        baxterAdManager.loadAd(
            baxterAdView = viewHolder.baxterView,
            position = position,
            containers = item.containers,
            params = adTargeting.getTargetingParams(),
            success = {
                viewHolder.itemView.minimumHeight = if (item.headerTile) {
                    viewHolder.itemView.resources.getDimensionPixelSize(com.norravia.ui.R.dimen.olx_grid_1)
                } else {
                    0
                }
                show(viewHolder)
            }
        )
    }

    private fun hide(holder: BaxterTileViewHolder) {
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = false
        holder.baxterView.visibility = View.GONE
    }

    private fun show(holder: BaxterTileViewHolder) {
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        holder.baxterView.visibility = View.VISIBLE
    }

    fun flushAds() {
        // Accessing the manager creates it if no tile has been bound yet, and adapter and
        // onAdvertShow are read at that point.
        baxterAdManager.flushAds()
    }

    fun reset() {
        // Targeting is cleared before the flush, so ads loaded after this call get fresh
        // parameters from getTargetingParams.
        adTargeting.clearListingParameters()
        baxterAdManager.flushAds()
    }

    @AssistedFactory
    interface Factory {
        fun create(page: String, lifecycle: Lifecycle): BaxterTileView
    }

    class BaxterTileViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view), Paddable {

        override fun shouldAddPadding(): Boolean = false

        val baxterView: com.solrarel.advertising.baxterandroid.ui.BaxterAdView =
            view.findViewById(R.id.baxterAd)
    }
}
