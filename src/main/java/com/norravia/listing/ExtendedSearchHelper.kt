/*
 * Collects extended search suggestions from successive ad list responses and records where each
 * one falls in the combined list. onResponse checks a response's suggestion, pairs it with the
 * running item count, stores it and returns it. searchSuggestions and hasExtendedSearchSuggestion
 * expose what has accumulated. SearchSuggestionPair is the Parcelable record, written and read
 * field by field in the same order.
 */
package com.norravia.listing

import android.os.Parcel
import android.os.Parcelable

class ExtendedSearchHelper {

    /**
     * List of [SearchSuggestionPair]s collected from the consumed responses.
     */
    private val searchSuggestionList = ArrayList<SearchSuggestionPair>()

    /**
     * Returns the backing list itself, typed as read-only, so later additions show through the
     * same reference.
     */
    val searchSuggestions: List<SearchSuggestionPair>
        get() = searchSuggestionList

    private fun shouldAddExtendedSearchSuggestion(data: AdListModel): Boolean {
        // Requires both the model's own flag and an extended type; a null suggestion or null type
        // yields false.
        return data.hasSearchSuggestion() && data.searchSuggestion?.type?.isExtendedType() == true
    }

    fun hasExtendedSearchSuggestion(): Boolean {
        return searchSuggestionList.isNotEmpty()
    }

    /**
     * Consume response data.
     *
     * @return [SearchSuggestionPair] if data contains an extended one.
     */
    fun onResponse(data: AdListModel, oldSize: Int): SearchSuggestionPair? {
        val searchSuggestion = data.searchSuggestion
        return if (shouldAddExtendedSearchSuggestion(data) && searchSuggestion != null) {
            // Position is the index just past this response's items: with oldSize 20 and 10 new
            // ads it is 30, and null data counts as zero.
            val suggestion = SearchSuggestionPair(searchSuggestion, oldSize + (data.data?.size ?: 0))
            searchSuggestionList.add(suggestion)
            suggestion
        } else {
            null
        }
    }

    class SearchSuggestionPair : Parcelable {
        var searchSuggestion: SearchSuggestion? = null
        var position = 0

        constructor(searchSuggestion: SearchSuggestion, position: Int) {
            this.searchSuggestion = searchSuggestion
            this.position = position
        }

        /**
         * Reads the fields in the order writeToParcel writes them: the suggestion first, then the
         * position.
         */
        constructor(parcel: Parcel) {
            searchSuggestion = parcel.readParcelable(SearchSuggestion::class.java.classLoader)
            position = parcel.readInt()
        }

        fun getSearchSuggestionType() = searchSuggestion?.type

        fun getUrl() = searchSuggestion?.url

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(searchSuggestion, flags)
            dest.writeInt(position)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchSuggestionPair> = object : Parcelable.Creator<SearchSuggestionPair> {
                override fun createFromParcel(source: Parcel): SearchSuggestionPair {
                    return SearchSuggestionPair(source)
                }

                override fun newArray(size: Int): Array<SearchSuggestionPair?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
