/*
 * Drives a ViewPager2 of shop detail tabs from an ordered list of tab types, which decides the
 * page count, the fragment for each page, titles and stable ids. The list starts with items, plus
 * ratings when ownerUUID is non-blank. It grows when updateDetails or updateContact report about
 * or contact data; each rebuild keeps the tabs already present and notifies the pager. Because ids
 * are tab ordinals, FragmentStateAdapter can keep existing fragments across rebuilds.
 */
package com.norravia.listing.shops

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norravia.listing.shops.ShopDetailsTabType.ABOUT
import com.norravia.listing.shops.ShopDetailsTabType.CONTACT
import com.norravia.listing.shops.ShopDetailsTabType.ITEMS
import com.norravia.listing.shops.ShopDetailsTabType.RATINGS
import com.norravia.listing.shops.about.ContactFragment
import com.norravia.listing.shops.about.ShopAboutFragment
import com.norravia.listing.shops.list.ShopAdListFragment
import com.norravia.listing.shops.models.about.AboutSection
import com.norravia.listing.shops.rating.ShopRatingFragment
import com.norravia.ui.R

class ShopDetailsAdapter(
    private val ownerId: String,
    private val ownerUUID: String?,
    private val fragment: Fragment,
) : FragmentStateAdapter(
    fragment,
) {

    private var tabs: List<ShopDetailsTabType>

    /**
     * Each default reads the current list, so a call that sets one flag keeps the other tabs, and
     * the order stays items, ratings, about, contact.
     */
    private fun reCreateTabList(
        hasRatings: Boolean = hasTab(RATINGS),
        hasAbout: Boolean = hasTab(ABOUT),
        hasContact: Boolean = hasTab(CONTACT),
    ) {
        tabs = listOfNotNull(
            ITEMS,
            RATINGS.takeIf { hasRatings },
            ABOUT.takeIf { hasAbout },
            CONTACT.takeIf { hasContact },
        )
        this.notifyDataSetChanged()
    }

    init {
        tabs = listOfNotNull(
            ITEMS,
            RATINGS.takeIf { !ownerUUID.isNullOrBlank() },
        )
    }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        ITEMS -> ShopAdListFragment.newInstance(ownerId)
        // Ratings is only added when ownerUUID is non-blank, so requireNotNull holds here.
        RATINGS -> ShopRatingFragment.newInstance(requireNotNull(ownerUUID))
        ABOUT -> ShopAboutFragment()
        CONTACT -> ContactFragment()
    }

    // A tab's id is its type's ordinal, the same whichever tabs the shop has.
    override fun getItemId(position: Int): Long = tabs[position].ordinal.toLong()

    /**
     * Must match getItemId so the pager drops fragments of tabs no longer listed and reuses the
     * rest.
     */
    override fun containsItem(itemId: Long): Boolean = tabs.any { it.ordinal.toLong() == itemId }

    fun getTabType(position: Int) = tabs[position]

    fun getTitle(position: Int) = fragment.getString(
        when (tabs[position]) {
            ITEMS -> R.string.shop_listing_all_items
            RATINGS -> R.string.rm_seller_received_ratings_tab
            ABOUT -> R.string.about_us
            CONTACT -> R.string.contact
        },
    )

    /**
     * Gives null instead of -1 when the tab is not shown.
     */
    fun findTabPosition(tab: ShopDetailsTabType) = tabs.indexOf(tab).takeIf { it >= 0 }

    private fun hasTab(tabDetailsTabType: ShopDetailsTabType) = tabs.contains(tabDetailsTabType)

    /**
     * An empty list does nothing; no shown code removes the about or contact tab once it is added.
     */
    fun updateDetails(sections: List<AboutSection>) {
        val hasAbout = sections.isNotEmpty()
        if (hasAbout) {
            reCreateTabList(hasAbout = true)
        }
    }

    fun updateContact(contact: AboutSection.ContactSection?) {
        val hasContact = contact != null
        if (hasContact) {
            reCreateTabList(hasContact = true)
        }
    }
}
