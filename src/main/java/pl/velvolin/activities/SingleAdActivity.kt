/*
 * Hosts the details screen for a single ad. onCreate inflates the layout, starts collecting
 * observed-ad snackbar and favorite events, and sets up the action bar. On first creation it
 * places a SingleAdLoadableFragment in the container, passing the launching intent's extras as its
 * arguments. If the intent sets a flag, Back opens the homepage and finishes this activity.
 */
package pl.velvolin.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.Tracker
import com.norravia.listing.actions.ListingActions
import com.norravia.listing.observed.ObservedAdsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.velvolin.app.ad.fragment.AdDetailsInterface
import pl.velvolin.fragments.myaccount.SingleAdLoadableFragment
import pl.velvolin.receivers.collectAdDetailsFavoriteEvents
import pl.velvolin.receivers.collectObservedAdsSnackbarEvents

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SingleAdActivity : Hilt_SingleAdActivity() {

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var observedAdsManager: ObservedAdsManager

    @Inject
    lateinit var userSession: UserSession

    /**
     * Returns false when there are no extras or the key is absent; otherwise the stored boolean
     * decides.
     */
    private fun shouldGoBackToMainActivity(): Boolean = intent.extras?.let {
        it.containsKey("back_to_main_activity") && it.getBoolean("back_to_main_activity")
    } ?: false

    private fun showLoginWall() {
        val intent = ListingActions.favoritesLogin(this)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advert_single)
        // The login check is passed as a lambda, so the current state is read each time it is
        // invoked.
        collectObservedAdsSnackbarEvents(
            observedAdsManager = observedAdsManager,
            viewForFindingParent = findViewById(R.id.snackbarContainer),
            isUserLoggedOut = { !userSession.isUserLoggedIn() },
            loginWall = ::showLoginWall
        )
        // The provider finds the fragment again on every call and returns an empty list if the
        // container holds no AdDetailsInterface.
        collectAdDetailsFavoriteEvents(observedAdsManager = observedAdsManager,
            activity = this,
            adDetailsInterfaceProvider = {
                listOfNotNull(supportFragmentManager.findFragmentById(R.id.container) as? AdDetailsInterface)
            })

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // replacing it would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.container, SingleAdLoadableFragment().apply {
                        arguments = intent.extras
                    }
                )
                commit()
            }
        }

        // The callback is registered only when the flag is set, so otherwise Back keeps its
        // default behaviour.
        if (shouldGoBackToMainActivity()) {
            onBackPressedDispatcher.addCallback {
                startActivity(Actions.homepageOpen(this@SingleAdActivity, true))
                finish()
            }
        }
    }

}
