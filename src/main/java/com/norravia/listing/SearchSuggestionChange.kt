package com.norravia.listing

import android.os.Parcelable

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SearchSuggestion change holder
 */
abstract class SearchSuggestionChange<T> : Parcelable {
    /**
     * Type of change
     *
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SearchSuggestionChange.STRING_TYPE, SearchSuggestionChange.STRING_ARRAY_TYPE)
    annotation class ChangeType

    /**
     * Restricted at compile time to STRING_TYPE or STRING_ARRAY_TYPE; subclasses fix which one.
     */
    @field:SearchSuggestionChange.ChangeType
    val type: Int
    val value: T

    /**
     * Create change holder with type and value
     *
     * @param type  of change
     * @param value of change
     */
    constructor(@SearchSuggestionChange.ChangeType type: Int, value: T) {
        this.type = type
        this.value = value
    }

    /**
     * Subclasses write only the value to the parcel, so the type is re-supplied from these
     * constants when reading.
     */
    companion object {
        const val STRING_TYPE: Int = 0
        const val STRING_ARRAY_TYPE: Int = 1
    }
}
