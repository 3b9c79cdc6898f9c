/*
 * Hosts a two-tab pager backed by DeliveryConfigAdapter. onCreate sets the binding root as content
 * and hands the toolbar to the base class. It then attaches the adapter and a TabLayoutMediator
 * that labels each tab from getTabName.
 */
package pl.velvolin.features.safedeal.ui.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.norravia.actions.Actions
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import pl.norravia.cee.databinding.ActivityDeliveryConfigBinding

/**
 * Entry point activity for delivery providers and cards configuration by the user.
 * Displays two tabs containing the fragment with list of providers to setup and
 * fragment with user cards
 */
@Suppress("UnnecessaryAbstractClass")
@AndroidEntryPoint
class DeliveryConfigActivity : Hilt_DeliveryConfigActivity() {

    /**
     * Inflated on first access inside onCreate, so layoutInflater is not used before the activity
     * is created.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeliveryConfigBinding.inflate(layoutInflater)
    }

    /**
     * Up navigation goes to the intent built by Actions instead of a declared parent activity.
     */
    override fun getParentActivityIntent(): Intent {
        return Actions.myOlxOpen(this)
    }

    override fun getScreenTitle(): Int {
        return com.norravia.ui.R.string.delivery_ua_delivery_methods_screen_title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setToolbar(binding.toolbar)
        DeliveryConfigAdapter(this).apply {
            binding.pager.adapter = this
            // The pager needs its adapter before attach, because the mediator reads the item count
            // to create the tabs.
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.setText(getTabName(position))
            }.attach()
        }
    }

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, DeliveryConfigActivity::class.java)
        }
    }
}
