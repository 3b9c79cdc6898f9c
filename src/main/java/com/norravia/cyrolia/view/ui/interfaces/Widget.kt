/*
 * Contract for a form widget backed by an Android View. It reports its id, its validity and
 * whether it is required, takes its value as a WidgetEntry, and can be cleared, disabled, made
 * read-only or shown an error message.
 */
package com.norravia.cyrolia.view.ui.interfaces

import android.view.View

interface Widget {

    val id: String
    val view: View
    val isValid: Boolean
    val isRequired: Boolean

    fun setReadOnly()

    fun setValue(entry: WidgetEntry)

    fun clear()

    fun showError(msg: String)

    /**
     * Every factory method takes one of these to choose which widget to build.
     */
    enum class Type {
        PART_NUMBER,
        PART_COMPATIBILITY,
        PART_SEARCH_INDEX,
        PART_SELECT_TREE,
        PART_SELECT_TREE_EXTENDED,
        PART_RELATED_ADS,
        PART_WARRANTY_INFORMATION,
        PART_COMPATIBILITY_AD_PAGE,
        PART_COMPATIBILITY_AD_PAGE_V2,
        PART_DONOR_VEHICLE
    }

    enum class State {
        PRISTINE, VALID, ERROR
    }

    fun setEnabled(enable: Boolean)

    companion object {
        const val ANIM_DURATION: Long = 120
    }
}
