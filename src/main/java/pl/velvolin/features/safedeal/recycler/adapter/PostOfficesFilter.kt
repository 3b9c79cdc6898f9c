/*
 * Narrows a fixed list of post offices to those whose name contains the typed text anywhere, for
 * an autocomplete post office adapter. performFiltering builds matches and publishResults copies
 * them into the adapter's filteredPostOffices before notifying it. A null or empty query yields
 * every post office.
 */
package pl.velvolin.features.safedeal.recycler.adapter

import android.widget.Filter
import pl.velvolin.features.safedeal.domain.model.PostOffice
import java.util.Locale

class PostOfficesFilter(
    private val adapter: AutoCompletePostOfficeAdapter,
    private val originalList: List<PostOffice>
) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A new list is built on each call, so a list already handed out is never changed by a
        // later pass.
        val filteredList = ArrayList<PostOffice>()
        val filterResults = FilterResults()
        if (constraint == null || constraint.isEmpty()) {
            filteredList.addAll(originalList)
        } else {
            val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim { it <= ' ' }

            for (item in originalList) {
                // Matching is by substring, unlike the city filter's prefix match: "rus" matches a
                // name containing "Brus" in any position.
                if (item.name.lowercase(Locale.ROOT).contains(filterPattern)) {
                    filteredList.add(item)
                }
            }
        }
        filterResults.values = filteredList
        filterResults.count = filteredList.size
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.filteredPostOffices.clear()
        if (results.values is Collection<*>) {
            // Results without a Collection leave the adapter's list empty after the clear above.
            adapter.filteredPostOffices.addAll(results.values as Collection<PostOffice>)
        }
        adapter.notifyDataSetChanged()
    }
}
