/*
 * Feeds a ViewPager2 with one page per ad, plus a trailing loading page while totalSize says more
 * ads exist than have been added. Ads arrive in batches through addData, which gives each entry a
 * stable item id. FragmentStateAdapter then uses getItemId and containsItem to decide which page
 * fragments to keep or discard. setTrackData should run before pages are created, since
 * createFragment reads isFromListing. A lifecycle observer records each live page fragment by its
 * position.
 */
package pl.velvolin.adapters.adverts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.isJobAd
import com.syletia.jobs.ad.helpers.JobAdFragmentHelper

import pl.norravia.cee.R
import pl.velvolin.app.ad.fragment.AdFragment

class AdFragmentAdapter(
    fragmentActivity: FragmentActivity,
    totalSize: Int = 0,
    private val jobAdFragmentHelper: JobAdFragmentHelper
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * Item id of the trailing loading page; containsItem reports it only while more ads are
         * expected.
         */
        private const val LOADING_ITEM_ID = 1001L
    }

    /**
     * Expected number of ads overall; when it exceeds the number already added, one extra loading
     * page is appended.
     */
    var totalSize = 0
    /**
     * Live page fragments keyed by adapter position, kept by FragmentListener from the fragment's
     * onCreate until its onDestroy.
     */
    private val fragments = HashMap<Int, Fragment>()
    private val data = ArrayList<AdEntry>()
    /**
     * Holds the same ids as data so containsItem can check membership without scanning the list.
     */
    private val itemIds = hashSetOf<Long>()

    init {
        this.totalSize = totalSize
    }

    fun addData(ads: List<Ad>) {
        for (ad in ads) {
            // Non-numeric ids fall back to the position of the entry
            val itemId = ad.id.toLongOrNull() ?: data.size.toLong()
            data.add(AdEntry(itemId, ad))
            itemIds.add(itemId)
        }

        // The whole set is refreshed, which also moves or removes the loading page: with totalSize
        // 50 and 20 ads, adding 30 more gives 50 pages and no loading page.
        notifyDataSetChanged();
    }

    fun clearFragmentsState() {
        // Clears the saved fragment states kept by FragmentStateAdapter via reflection
        try {
            // Reads the private field of FragmentStateAdapter, the direct superclass, and calls
            // clear on its value; any exception, such as the field being absent, is swallowed and
            // nothing is cleared.
            AdFragmentAdapter::class.java.superclass.getDeclaredField("mSavedStates").also {
                it.isAccessible = true
                it[this]!!.run { this::class.java.getDeclaredMethod("clear").invoke(this) }
            }
        } catch (ex: Throwable) {}
    }

    override fun containsItem(itemId: Long): Boolean {
        // Once data.size reaches totalSize the loading id is no longer reported, so the pager
        // drops that fragment.
        return if (itemId == LOADING_ITEM_ID) totalSize > data.size else itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = if (position < data.size) {
            val ad = data[position].ad
            if (ad.isJobAd) {
                jobAdFragmentHelper.getJobAdFragmentById(ad.id, position, true, isFromListing)
            } else {
                AdFragment.newInstance(ad.id, position, isFromListing)
            }
        } else {
            // Positions past the loaded ads get a plain fragment that inflates the loading layout.
            Fragment(R.layout.fragment_ad_loading)
        }
        fragment.lifecycle.addObserver(FragmentListener(fragment, position))
        return fragment
    }

    override fun getItemCount(): Int {
        // +1 because we add the loading indicator when we have page data left
        return data.size + if (totalSize > data.size) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        return if (position < data.size) {
            data[position].itemId
        } else LOADING_ITEM_ID
    }

    fun setTrackData(trackPresses: Boolean, isFromListing: Boolean) {
        this.trackPresses = trackPresses
        this.isFromListing = isFromListing
    }

    class AdEntry(val itemId: Long, val ad: Ad)

    private var trackPresses = false
    private var isFromListing = false

    inner class FragmentListener(private val fragment: Fragment, private val position: Int) :
        DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            fragments[position] = fragment
        }

        override fun onDestroy(owner: LifecycleOwner) {
            fragments.remove(position)
        }
    }
}
