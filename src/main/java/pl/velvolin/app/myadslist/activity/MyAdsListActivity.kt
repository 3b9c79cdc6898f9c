/*
 * Shows one list of the signed-in user's ads. On creation it opens the login screen for a
 * logged-out user, reads the requested list type from the intent extra, and titles the action bar
 * with that type's label. On a first creation only, it records a page view and adds a list
 * fragment for that type. Back press runs the default handling and then navigates up.
 */
package pl.velvolin.app.myadslist.activity

import android.os.Bundle

import com.norravia.actions.Actions
import com.norravia.common.util.NavigateUtils
import com.norravia.common.util.Tracker
import com.norravia.myads.MyAdListType

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import pl.velvolin.fragments.myads.MyAdsListFragment
import pl.velvolin.helpers.managers.UserNameProvider

@AndroidEntryPoint
class MyAdsListActivity : WhiteToolbarColoredActivity() {

    companion object {

        const val EXTRAS_MY_AD_LIST_TYPE = "my_ad_list_type"
    }

    @Inject
    @Named("CIAM_LOGIN_ENABLED")
    lateinit var ciamEnabledProvider: Provider<Boolean>

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userNameProvider: UserNameProvider

    /**
     * Only starts the login activity: this activity is not finished, so onCreate carries on and
     * still builds the list underneath.
     */
    private fun checkIfLogged() {
        if (!userNameProvider.isLoggedIn()) {
            val ciamEnabled = ciamEnabledProvider.get()
            startActivity(Actions.openLogin(this, ciamEnabled))
        }
    }

    /**
     * Default back handling runs first, and navigateUp is called afterwards as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        NavigateUtils.navigateUp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkIfLogged()

        // A missing extra, or a value that is not a MyAdListType, falls back to Active.
        val myAdListType =
            intent?.getSerializableExtra(EXTRAS_MY_AD_LIST_TYPE) as? MyAdListType ?: MyAdListType.Active

        supportActionBar?.title = myAdListType.label
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy and log a duplicate page view.
        if (savedInstanceState == null) {
            // The when has no else branch, so a new MyAdListType value will not compile until it
            // is given a screen name here.
            val trackingScreenName = when (myAdListType) {
                MyAdListType.Moderated -> "my_ads_moderated"
                MyAdListType.Unpaid -> "my_ads_unpaid"
                MyAdListType.Waiting -> "my_ads_awaiting"
                MyAdListType.Archive -> "my_ads_archived"
                MyAdListType.Active -> "my_ads_active"
            }

            tracker.pageview(trackingScreenName)

            // commitNow applies the add synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction().apply {
                add(contentView.id, MyAdsListFragment.newInstance(myAdListType))
            }.commitNow()
        }
    }
}
