/*
 * Shows paged MyAd items in MyAdViewHolder rows and adds bulk-selection state. A row is checked
 * when bulkSelectAll is true or its id is in checkedIds. Clicks go to onClick, and in bulk mode
 * the row is then rebound so its check mark updates.
 */
package pl.velvolin.fragments.myads.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.util.Tracker
import com.norravia.myads.actions.MyAdsActionsProvider
import com.norravia.myads.model.MyAdModel
import com.norravia.myads.preferences.MyAdsPreferences
import pl.norravia.cee.R
import pl.velvolin.fragments.myaccount.MyAdCellButtonsListener
import pl.velvolin.fragments.myads.domain.MyAd
import pl.velvolin.fragments.myads.list.MyAdViewHolder

class MyAdsAdapter(
    private val actionsListener: MyAdCellButtonsListener,
    private val actionsProvider: MyAdsActionsProvider,
    private val tracker: Tracker,
    private val myAdsPreferences: MyAdsPreferences,
    private val checkedIds: Set<Int>,
    private val onActionsCollapsed: (Boolean) -> Unit,
    private val onClick: (MyAdModel) -> Unit,
) : PagingDataAdapter<MyAd, MyAdViewHolder>(MyAdsModelComparator) {

    var bulkMode = false
        set(value) {
            // Only a real change triggers a full redraw, because the layout of every row depends
            // on bulk mode.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Null and false act the same here: only true checks every row, and otherwise membership in
     * checkedIds decides.
     */
    var bulkSelectAll: Boolean? = null

    /**
     * Returns only the items loaded so far, in list order, and an ad without an id gives a null
     * entry.
     */
    fun getLoadedIds(): List<Int?> = snapshot().items.map { ad -> ad.ad.id }

    override fun onBindViewHolder(
        holder: MyAdViewHolder,
        position: Int,
    ) {
        // Positions with no item yet are left unbound.
        val item = getItem(position) ?: return
        holder.bind(
            item.ad,
            item.jobCategory,
            item.polandDeliveryEnabled,
            bulkMode,
            isChecked = bulkSelectAll == true || item.ad.id in checkedIds,
            onClick = {
                onClick(it)
                val current = holder.bindingAdapterPosition
                if (bulkMode && current != RecyclerView.NO_POSITION) {
                    notifyItemChanged(current)
                }
            },
            onVasSuggesterClick = {
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    // The position is read at click time rather than captured at bind, because the
                    // row may have moved since then. The suggester is hidden on the loaded ad
                    // itself, so the rebound row no longer shows it.
                    snapshot()[current]?.ad?.vasSuggester?.setVisible(false)
                    notifyItemChanged(current)
                }
            },
            onActionsCollapsed = onActionsCollapsed,
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyAdViewHolder =
        MyAdViewHolder(
            actionsListener,
            actionsProvider,
            tracker,
            myAdsPreferences,
            LayoutInflater.from(parent.context).inflate(R.layout.listitem_my_account_ad, parent, false),
        )
}
