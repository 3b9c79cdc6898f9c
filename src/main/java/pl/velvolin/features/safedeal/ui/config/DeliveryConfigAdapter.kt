/*
 * Maps pager positions onto the Tabs enum, so the fragment and the title for a position come from
 * the same entry. Position 0 is provider setup and position 1 is card management.
 */
package pl.velvolin.features.safedeal.ui.config

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norravia.ui.R

class DeliveryConfigAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    enum class Tabs {
        PROVIDER_CONFIG,
        CARD_MANAGEMENT
    }

    /**
     * Declaration order of Tabs fixes the tab order and count. A position outside that range
     * throws from the array lookup.
     */
    private val items = enumValues<Tabs>()

    override fun createFragment(position: Int): Fragment {
        return when (items[position]) {
            Tabs.PROVIDER_CONFIG -> DeliveryProviderConfigFragment.newInstance()
            Tabs.CARD_MANAGEMENT -> CardManagementFragment.newInstance()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @StringRes
    fun getTabName(position: Int): Int {
        return when (items[position]) {
            Tabs.PROVIDER_CONFIG -> R.string.delivery_ua_delivery_methods_tab_title
            Tabs.CARD_MANAGEMENT -> R.string.delivery_ua_card_mgmt_tab_title
        }
    }
}
