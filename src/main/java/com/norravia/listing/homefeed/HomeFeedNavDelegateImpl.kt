package com.norravia.listing.homefeed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norravia.homefeed.HomeFeedFragmentDirections
import com.norravia.homefeed.HomeFeedNavDelegate
import javax.inject.Inject
import pl.velvolin.activities.navigateSafe

class HomeFeedNavDelegateImpl @Inject constructor() : HomeFeedNavDelegate {

    override fun navigateToSearch(fragment: Fragment, campaignSource: String) {
        val action = HomeFeedFragmentDirections.actionSearchResult()
        action.campaignSource = campaignSource
        fragment.findNavController().navigateSafe(action)
    }

    /**
     * The search result fragment reads the same argument names as the home graph's action declares,
     * so the returned bundle is passed as the action's arguments.
     */
    override fun navigateToSearch(fragment: Fragment, arguments: Bundle?) {
        val action = HomeFeedFragmentDirections.actionSearchResult()
        fragment.findNavController().navigateSafe(action.actionId, arguments)
    }
}
