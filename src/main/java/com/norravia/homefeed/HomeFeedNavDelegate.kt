package com.norravia.homefeed

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Opens the search results from the home feed, inside the home tab's navigation graph.
 */
interface HomeFeedNavDelegate {

    /** Opens the current search, tagged with the campaign source of the section that asked. */
    fun navigateToSearch(fragment: Fragment, campaignSource: String)

    /** Opens the search results with the arguments that the search suggestions screen returned. */
    fun navigateToSearch(fragment: Fragment, arguments: Bundle?)
}
