/*
 * Binds one search-suggestion row, showing the suggestion text with the typed query in bold,
 * category labels beneath it and a remove button for removable entries. The row click passes this
 * param together with every SearchParamListItem param in the list to onSuggestionSelected. For
 * removable entries, setRemoveButton runs after the labels are written, so its filter-count text
 * or hiding of subText overrides them.
 */
package com.norravia.searchsuggestion

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.norravia.common.parameter.ParameterHelper
import com.norravia.common.parameter.tracker.keyword
import com.norravia.common.util.Tracker
import com.norravia.listing.tracker.adPosition

class HistorySuggestionsViewHolder(
    itemView: View,
    private val parameterHelper: ParameterHelper,
    private val historyStorage: HistoryStorage,
    private val tracker: Tracker,
    private val searchItemRemoveListener: (SearchParam) -> Unit,
    private val onSuggestionSelected: ((SearchParam, List<SearchParam>) -> Unit)?
) : BaseSuggestionsViewHolder(itemView) {

    private val text: TextView = itemView.findViewById<TextView>(R.id.text)
    private val subText: TextView = itemView.findViewById<TextView>(R.id.subtext)
    private val clearHistoryButton: ImageView = itemView.findViewById<ImageView>(R.id.clear_history)

    fun bind(suggestions: List<ListItem>, position: Int) {
        // The cast throws ClassCastException if the item at position is not a SearchParamListItem.
        val searchItem = (suggestions[position] as SearchParamListItem).param
        val suggestionParams = suggestions.filterIsInstance<SearchParamListItem>().map { it.param }
        itemView.setOnClickListener {
            onSuggestionSelected?.invoke(
                searchItem,
                suggestionParams
            )
        }

        with(text) {
            val spannableText = SpannableStringBuilder()
            spannableText.append(searchItem.value)

            // Bold the part of the suggestion that matches the typed query
            if (searchItem.value.contains(searchItem.originalQuery)) {
                // The match is case-sensitive and uses the first occurrence, e.g. value "red
                // shoes" with query "shoes" gives start 4 and end 9. With the default empty
                // originalQuery, contains is true and the span has zero length at 0, so nothing is
                // bolded.
                val startPosition = searchItem.value.indexOf(searchItem.originalQuery)
                val endPosition = startPosition + searchItem.originalQuery.length

                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startPosition,
                    endPosition,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            text = SpannedString(spannableText)
        }

        val labels = searchItem.getLabels()

        with(subText) {
            // Parent and category labels are joined with " / ", e.g. ["Home", "Garden"] gives
            // "Home / Garden".
            visibility = if (labels.isNotEmpty()) View.VISIBLE else View.GONE
            text = labels.joinToString(" / ")
        }

        with(clearHistoryButton) {
            visibility = if (searchItem.removable) View.VISIBLE else View.GONE

            if (searchItem.removable) {
                // Only removable items get the remove listener and the stored-filter lookup.
                setRemoveButton(searchItem)
            }
        }
    }

    private fun setRemoveButton(item: SearchParam) {
        clearHistoryButton.setOnClickListener {
            searchItemRemoveListener(item)
            // The tracking event is sent after the remove callback, with the item's value and
            // position.
            tracker.event("remove_search_click") {
                keyword(item.value)
                params()
                adPosition(item.position)
            }
        }

        // Stored params for this query replace the label text with a filter count when the count
        // is above zero. Otherwise subText is hidden, including when nothing is stored.
        historyStorage.getSearchParamsForQuery(item.value)?.let {
            val filtersCount = parameterHelper.getFiltersCount(it)
            val filtersTextVisible = filtersCount > 0

            if (filtersTextVisible) {
                subText.text = subText.context.getString(com.norravia.ui.R.string.contains_filters, filtersCount)
            }
            subText.isVisible = filtersTextVisible
        } ?: run {
            subText.isVisible = false
        }
    }
}
