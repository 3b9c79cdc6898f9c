/*
 * Narrows a fixed list of cities to those whose name starts with the typed text, for an
 * autocomplete city adapter. performFiltering collects matches into one reused list and returns a
 * copy of it. publishResults then replaces the adapter's filteredCities with that copy and
 * notifies the adapter. A null or empty query yields every city.
 */
package pl.velvolin.features.safedeal.recycler.adapter

import android.widget.Filter
import pl.velvolin.features.safedeal.domain.model.City
import java.util.Locale

class CitiesFilter(
    private val adapter: AutoCompleteCityAdapter,
    private val originalList: List<City>,
) : Filter() {

    /**
     * One list is reused across calls; publishResults receives a copy, so the next filtering pass
     * does not change the results it is handed.
     */
    private val filteredList = ArrayList<City>()

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        filteredList.clear()
        val filterResults = FilterResults()
        if (constraint == null || constraint.isEmpty()) {
            filteredList.addAll(originalList)
        } else {
            // The query is lowercased with Locale.ROOT and trimmed of spaces and control
            // characters, so " KRA " becomes "kra".
            val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim { it <= ' ' }

            for (item in originalList) {
                // Only prefix matches count: "kra" matches a name beginning "Krak" but not one
                // merely containing "kra" later on.
                if (item.name.lowercase(Locale.ROOT).startsWith(filterPattern)) {
                    filteredList.add(item)
                }
            }
        }
        filterResults.values = ArrayList(filteredList)
        filterResults.count = filteredList.size
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.filteredCities.clear()
        // Results without a Collection leave the adapter's list empty after the clear above.
        if (results.values is Collection<*>) {
            adapter.filteredCities.addAll(results.values as Collection<City>)
        }
        adapter.notifyDataSetChanged()
    }
}
