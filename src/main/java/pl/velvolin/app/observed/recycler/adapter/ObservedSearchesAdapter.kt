/*
 * Binds paged observed searches to list rows. The paging base class supplies each ObservedSearch,
 * and onBindViewHolder fills in the new-ads badge, the label, the parameter map and the
 * invalid-search content. It also passes taps to the two nullable callbacks, which callers set;
 * while a callback is null, its taps do nothing. The companion comparator decides which rows are
 * redrawn when new paging data arrives.
 */
package pl.velvolin.app.observed.recycler.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.SearchParam
import javax.inject.Inject
import pl.velvolin.app.observed.fragment.InvalidSearch
import pl.velvolin.app.observed.recycler.viewholder.ObservedSearchViewHolder
import pl.velvolin.data.openapi.ObservedSearch

class ObservedSearchesAdapter @Inject constructor(
) : PagingDataAdapter<ObservedSearch, ObservedSearchViewHolder>(TRANSACTION_COMPARATOR) {

    /**
     * Called from both the remove button and the invalid-search content, so both remove the same
     * item.
     */
    var onRemoveClick: ((ObservedSearch) -> Unit)? = null
    var onSearchClick: ((ObservedSearch, position: Int) -> Unit)? = null

    // "query" and "user_id" are shown as the label, so they are left out of the params
    private fun addUpperParamsToMap(observedSearch: ObservedSearch, resultParamsMap: MutableMap<String, String>) {
        observedSearch.searchParameters?.forEach {
            // Parameters with a null or empty label are dropped. Keys are the label plus a colon,
            // so a repeated label keeps the last value, and a null valueLabel becomes "".
            if (!it.label.isNullOrEmpty()
                && it.name != "query"
                && it.name != "user_id"
            ) {
                resultParamsMap["${it.label}:"] = it.valueLabel.orEmpty()
            }
        }
    }

    private fun prepareLabel(observedSearch: ObservedSearch): String? =
        observedSearch.searchParameters?.find { listOf("query", "user_id").contains(it.name) }?.run {
            when (name) {
                "query" -> valueLabel
                "user_id" -> "${label}: ${valueLabel}"
                else -> null
            }
        }

    private fun prepareParamsMap(observedSearch: ObservedSearch): Map<String, String> =
        mutableMapOf<String, String>().apply {
            addUpperParamsToMap(observedSearch, this)
        }

    override fun onBindViewHolder(viewHolder: ObservedSearchViewHolder, position: Int) {
        // A null item is a paging placeholder, and its row's views are left as they were.
        val item = getItem(position) ?: return
        viewHolder.btnObs.setOnClickListener {
            onRemoveClick?.invoke(item)
        }

        val hasFoundNew = item.foundNew!=0
        with(viewHolder.foundAdsLabel.context) {
            viewHolder.foundAdsLabel.text = if (hasFoundNew) {
                // The count is capped for display: 1500 new ads becomes 1000, used both to choose
                // the plural form and as its format argument.
                val numberOfNew = item.foundNew.coerceAtMost(MAX_COUNT_LIMIT)
                resources.getQuantityString(com.norravia.ui.R.plurals.newItems, numberOfNew, numberOfNew)
            } else {
                getString(com.norravia.ui.R.string.no_new_items)
            }
            viewHolder.foundAdsLabel.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    if (hasFoundNew) pl.tablica.R.color.olx_red_tint_light else com.norravia.ui.R.color.olx_grey3_opaque
                )
            )
        }

        viewHolder.label = prepareLabel(item)
        viewHolder.params = prepareParamsMap(item)

        // The position passed is the one captured when this row was bound.
        viewHolder.itemView.setOnClickListener { onSearchClick?.invoke(item, position) }

        if (item.isInvalid) {
            viewHolder.invalidSearch.setContent {
                OlxTheme {
                    InvalidSearch { onRemoveClick?.invoke(item) }
                }
            }
        } else {
            // Clearing the content stops a recycled holder from still showing an earlier
            // invalid-search view.
            viewHolder.invalidSearch.setContent {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObservedSearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(pl.norravia.cee.R.layout.item_observed_search, parent, false)
        return ObservedSearchViewHolder(view)
    }

    fun isEmpty() = itemCount == 0

    companion object {
        private const val MAX_COUNT_LIMIT = 1000
        private val TRANSACTION_COMPARATOR = object : DiffUtil.ItemCallback<ObservedSearch>() {
            override fun areItemsTheSame(oldItem: ObservedSearch, newItem: ObservedSearch) =
                oldItem.id == newItem.id

            // Only these four fields are compared, so a change in searchParameters or isInvalid
            // alone does not rebind the row.
            override fun areContentsTheSame(
                oldItem: ObservedSearch,
                newItem: ObservedSearch
            ) =
                oldItem.id == newItem.id
                        && oldItem.foundAll == newItem.foundAll
                        && oldItem.foundNew == newItem.foundNew
                        && oldItem.isAlarm == newItem.isAlarm
        }
    }
}
