/*
 * Shows delivery lists as tabs in a view pager, covering sales, purchases, returns and KYC, and
 * picks the tab from the launching intent or any later one. Selecting the KYC tab may start a data
 * collection flow. The last non-KYC tab is remembered and kept across recreation. If that flow
 * ends incomplete while collection is required, the pager returns to the remembered tab, or the
 * activity closes when it was opened by the KYC action. Back presses go to the current pager
 * fragment first, then finish the activity.
 */
package com.norravia.delivery.pl.impl.ui.overview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.ui.setContentViewDataBinding
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.databinding.ActivityDeliveryOverviewBinding
import com.norravia.delivery.pl.impl.ui.overview.DeliveryPagerAdapter.TabType
import com.norravia.delivery.pl.impl.ui.webviewactivity.OnBackPressed
import com.norravia.delivery.returns.ReturnsProvider
import com.norravia.useraccounts.datacollection.DataCollectionContract
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeliveryOverviewActivity : Hilt_DeliveryOverviewActivity() {

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Read lazily on first use, after injection has set experimentHelper; the value then stays
     * fixed for this activity instance.
     */
    private val isDataCollectionRequired by lazy {
        experimentHelper.isFeatureFlagEnabled("UACC-418")
    }

    @Inject
    lateinit var dataCollectionUtils: DataCollectionUtils

    @Inject
    lateinit var returnsProvider: ReturnsProvider

    @Inject
    lateinit var tracker: Tracker

    lateinit var binding: ActivityDeliveryOverviewBinding
    lateinit var deliveryPagerAdapter: DeliveryPagerAdapter
    /**
     * Fallback tab position: updated on every non-KYC selection, restored after an incomplete data
     * collection, and written to the saved state bundle.
     */
    private var tabIndexPrecedingDataCollectionProcess: Int = 0
    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. Nothing happens unless collection is required and was not completed.
     */
    private val dataCollectionContract =
        registerForActivityResult(DataCollectionContract) { (isDataCollectionCompleted) ->
            if (isDataCollectionCompleted.not() && isDataCollectionRequired) {
                if (intent.isKycAction()) {
                    finish()
                } else {
                    binding.viewpager.currentItem = tabIndexPrecedingDataCollectionProcess
                }
            }
        }

    @Suppress("ComplexMethod")
    private fun changeTab(intent: Intent?) {
        val type = intent?.getSerializableExtra("list_type")
        // An explicit list type takes precedence over the KYC action; with neither, the method
        // returns and leaves the pager where it is.
        val index = when {
            type == TransactionListContract.Type.SALES -> getTabIndex(TabType.SALES)
            type == TransactionListContract.Type.PURCHASES -> getTabIndex(TabType.PURCHASES)
            type == TransactionListContract.Type.RETURNS -> getTabIndex(TabType.RETURNS)
            intent.isKycAction() -> getTabIndex(TabType.KYC)
            else -> null
        } ?: return
        if (binding.viewpager.currentItem != index) {
            binding.viewpager.currentItem = index
        }
    }

    private fun getTabIndex(type: TabType) = deliveryPagerAdapter.getTabIndex(type)

    /**
     * A null intent counts as not being a KYC action.
     */
    private fun Intent?.isKycAction() = this?.action == "com.norravia.delivery.KycData"

    // Fragments added by the pager adapter are tagged with the view pager id and position
    val currentFragment: Fragment?
        get() =
            supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:${binding.viewpager.currentItem}")

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val currentFragment = currentFragment
        // A fragment that reports it consumed the press ends all further handling.
        if (currentFragment is OnBackPressed && currentFragment.onBackPressed()) return
        // When no other activity sits below this one in the task, the homepage opens first so
        // finishing doesn't leave the app.
        if (isTaskRoot) {
            startActivity(Actions.homepageOpen(this))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_overview)
        // Created before binding because the page listener and changeTab look up tab indices
        // through it.
        deliveryPagerAdapter = DeliveryPagerAdapter(this, supportFragmentManager, returnsProvider)
        setContentViewDataBinding(ActivityDeliveryOverviewBinding::inflate) {
            binding = this
            setSupportActionBar(toolbar)
            viewpager.adapter = deliveryPagerAdapter
            tabs.setupWithViewPager(viewpager)
            viewpager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(position: Int) {
                    handleDataCollectionProcess(position)
                    // The KYC check runs inside the delayed task, so the app bar collapses about
                    // 300 ms after the KYC tab is selected.
                    appBar.postDelayed(
                        {
                            if (position == getTabIndex(TabType.KYC)) {
                                appBar.setExpanded(false)
                            }
                        },
                        DELAY
                    )
                }

                private fun handleDataCollectionProcess(position: Int) {
                    if (isKycTab(position)) {
                        // launchWhenStarted suspends this block while the activity is not started,
                        // so the declaration check and the launch happen only in a started
                        // activity.
                        lifecycleScope.launchWhenStarted {
                            val shouldShowDeclarationScreen =
                                dataCollectionUtils.shouldShowDeclarationScreen(
                                    isDataCollectionRequired
                                )

                            if (shouldShowDeclarationScreen) {
                                dataCollectionContract.launch(
                                    DataCollectionContract.Params(
                                        isDataCollectionRequired,
                                        PAGE_PAYOUT_DETAILS
                                    )
                                )
                            }
                        }
                    } else {
                        // KYC selections leave the fallback unchanged, so it always holds the tab
                        // that was shown before KYC.
                        tabIndexPrecedingDataCollectionProcess = position
                    }
                }

                private fun isKycTab(position: Int) = position == getTabIndex(TabType.KYC)
            })
            // Keep the content's bottom edge visible while the app bar collapses
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                content.setPadding(
                    content.paddingLeft,
                    content.paddingTop,
                    content.paddingRight,
                    appBarLayout.totalScrollRange + verticalOffset
                )
            })
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only a Boolean true extra triggers tracking; a missing or non-Boolean value is ignored.
        if (true == (intent.extras?.get("delivery.overview.menu") as? Boolean)) {
            tracker.trackEvent(TRACKING_DELIVERY_OVERVIEW_MENU_OPEN)
        }

        // On first creation the intent chooses the tab. On recreation the intent is not applied
        // again, and only the fallback tab is read back here.
        if (savedInstanceState == null) {
            changeTab(intent)
        } else {
            tabIndexPrecedingDataCollectionProcess =
                savedInstanceState.getInt(EXTRA_TAB_INDEX_PRECEDING_DATA_COLLECTION_PROCESS)
        }
    }

    /**
     * Later intents delivered to this existing instance switch the tab too.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        changeTab(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow follows the same path as a back press, including fragment
        // handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            EXTRA_TAB_INDEX_PRECEDING_DATA_COLLECTION_PROCESS,
            tabIndexPrecedingDataCollectionProcess
        )
    }

    companion object {

        /**
         * Milliseconds to wait before the KYC tab check that may collapse the app bar.
         */
        private const val DELAY = 300L
        private const val PAGE_PAYOUT_DETAILS = "payout_details"
        private const val EXTRA_TAB_INDEX_PRECEDING_DATA_COLLECTION_PROCESS =
            "EXTRA_TAB_INDEX_PRECEDING_DATA_COLLECTION_PROCESS"
        private const val TRACKING_DELIVERY_OVERVIEW_MENU_OPEN =
            "delivery_orders_navigation_click"
    }
}
