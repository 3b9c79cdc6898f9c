/*
 * Hosts the screen for posting or editing an ad. onCreate binds the views, restores two flags from
 * saved state and either shows the form fragment right away or launches login first. A successful
 * login attaches the form, and a cancelled login closes the activity. The form fragment is kept
 * under a fixed tag, so after recreation the copy restored by the FragmentManager is reused
 * instead of a second one being added. showSuccessScreen swaps the form for a success fragment and
 * sets a saved flag, so a recreated activity skips login and form setup. Both Up and back send a
 * "posting_cancel" tracking event built from the form's fields before leaving.
 */
package pl.velvolin.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.espresso.idling.CountingIdlingResource
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.legacy.fragments.FragmentUtils
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.android.util.hideKeyboardOnTouchOutside
import pl.norravia.cee.R
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.data.PostingResult
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.fragments.postad.PostAdFragment
import pl.velvolin.fragments.postad.PostAdSuccessFragment
import pl.velvolin.tracker2.extensions.postingData
import pl.velvolin.tracker2.extensions.postingEvent
import pl.velvolin.tracker2.extensions.postingFields
import pl.velvolin.tracker2.extensions.postingId
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class PostAdActivity : Hilt_PostAdActivity(), View.OnClickListener {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var configurationPreference: ConfigurationPreference

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var bugTracker: BugTrackerInterface

    /**
     * Nullable root of the fragment area; showContainer does nothing while it is null.
     */
    private var container: View? = null
    /**
     * Cached form fragment, found by BASE_FRAGMENT_TAG, so it can be null until attachFragment
     * creates it or the FragmentManager restores it.
     */
    private var baseFragment: PostAdFragment? = null
    /**
     * Set from whether the Intent has an "isEdit" extra at all, not from its value.
     * createPostAdFragment reads the boolean value itself, so an extra set to false still counts
     * as edit here and picks the edit title.
     */
    private var isEdit: Boolean = false

    /**
     * Injected by name and passed only to the cancel tracking event.
     */
    @Inject
    @Named("isSafedeal")
    @JvmField
    var isSafeDeal: Boolean = false

    private val viewModel: PostAdTrackingViewModel by viewModels()

    private fun showContainer(visibility: Boolean) {
        container?.let {
            it.isVisible = visibility
        }
    }

    private lateinit var loadIndicator: View
    private lateinit var postFormErrorLayout: View

    /**
     * Espresso idling counter for tests; showContent lowers it once the form is shown.
     */
    var countingIdlingResource: CountingIdlingResource = CountingIdlingResource("post_ad")

    /**
     * Written in onResume and saved and restored through the Bundle, so it survives recreation.
     */
    private var isTrackingEventSent = false
    private var isSuccessOrLimitScreen = false // if post ad is on success screen

    /**
     * Registered in a property initializer so registration happens before the activity is started.
     * OK attaches the form, and a cancelled login or RESULT_FIRST_USER closes the screen. Any
     * other result code is ignored.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { activityResult ->
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> attachFragment()
            Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER -> closeBecauseOfNotLogged()
        }
    }

    private fun closeBecauseOfNotLogged() {
        finish()
    }

    /**
     * For a new ad, this marks the flag on the first resume only. Because the flag is restored in
     * onCreate, a rotation does not reset it.
     */
    override fun onResume() {
        super.onResume()
        if (!isEdit) {
            if (!isTrackingEventSent) {
                isTrackingEventSent = true
            }
        }
    }

    /**
     * Hides the keyboard for touches outside the focused view, then still dispatches the event
     * normally so the touch is not consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.let {
            hideKeyboardOnTouchOutside(it, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hideError() {
        postFormErrorLayout.isVisible = false
    }

    private fun showContent() {
        // The decrement is guarded because a CountingIdlingResource throws when its counter would
        // go below zero.
        if (!countingIdlingResource.isIdleNow) {
            countingIdlingResource.decrement()
        }
        loadIndicator.isVisible = false
    }

    /**
     * Used by the error layout's retry button to run the login check again.
     */
    private fun checkUserLoggedIn() {
        if (!userSession.isUserLoggedIn) {
            loginLauncher.launch(Actions.openLogin(this))
        } else {
            attachFragment()
        }
    }

    private fun attachFragment() {
        // After recreation the FragmentManager has already restored the fragment under this tag,
        // so looking it up first avoids adding a duplicate.
        if (baseFragment == null) {
            baseFragment = supportFragmentManager
                .findFragmentByTag(BASE_FRAGMENT_TAG) as PostAdFragment?
        }
        if (baseFragment == null) {
            val currentFragment = createPostAdFragment()
            currentFragment.setToStartCheckCategoriesJob()
            hideError()

            // Committing after onSaveInstanceState throws IllegalStateException, so the add is
            // skipped in that state.
            if (!supportFragmentManager.isStateSaved) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, currentFragment, BASE_FRAGMENT_TAG)
                    .commit()

            }

            baseFragment = currentFragment
        } else if (baseFragment!!.isAdded) {
            baseFragment!!.setToStartCheckCategoriesJob()
        }

        // Every path ends with the error hidden, the loading indicator gone and the container
        // visible.
        hideError()
        showContent()
        showContainer(true)
    }

    /**
     * Public entry point for the success screen; it passes straight through
     * showSuccessScreenAfterPayment to proceedWithSuccessPage.
     */
    fun showSuccessScreen(postingResult: PostingResult, personalPostData: Map<String, String>) {
        showSuccessScreenAfterPayment(postingResult, personalPostData)
    }

    private fun showSuccessScreenAfterPayment(
        postingResult: PostingResult,
        personalPostData: Map<String, String>
    ) {
        proceedWithSuccessPage(postingResult, personalPostData)
    }

    private fun proceedWithSuccessPage(
        postingResult: PostingResult,
        personalPostData: Map<String, String>
    ) {
        replaceFragmentInContainerAndCommit(createPostAdSuccessFragment(postingResult, personalPostData))
        // Saved in onSaveInstanceState so that onCreate, after recreation, leaves the restored
        // success fragment alone.
        isSuccessOrLimitScreen = true
    }

    /**
     * replace removes whatever is in the container, including the form fragment. The transaction
     * is not added to the back stack, and it is skipped once state has been saved.
     */
    private fun replaceFragmentInContainerAndCommit(fragment: Fragment) {
        if (!supportFragmentManager.isStateSaved) {
            val fm: FragmentManager = supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.container, fragment)
            transaction.commit()
        }
    }

    private fun createPostAdSuccessFragment(
        postingResult: PostingResult,
        personalPostData: Map<String, String>
    ): Fragment {
        return PostAdSuccessFragment.Builder(postingResult, personalPostData).build()
    }

    /**
     * Builds the form from Intent extras, with defaults of false for the flags and 0 for adId.
     * Missing strings and photos stay null.
     */
    private fun createPostAdFragment(): PostAdFragment {
        val intent = intent
        val isEdit: Boolean = intent.getBooleanExtra("isEdit", false)
        val adId: Int = intent.getIntExtra("adId", 0)
        val category: String? = intent.getStringExtra("categoryId")
        val personalDataParsed =
            intent.getSerializableExtra("personalPostData")

        // The personal data is kept only if the serialized extra is a Map. The cast is unchecked,
        // so its key and value types are not verified here.
        val personalData = if (personalDataParsed is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            personalDataParsed as? Map<String, String>
        } else {
            null
        }
        val isDeliveryTurnedOn = intent.getBooleanExtra("isDeliveryTurnedOn", false)
        val isOpenedFromModeratedAds = intent.getBooleanExtra("isOpenedFromModeratedAds", false)
        val deliveryTouchPoint = intent.getStringExtra("touch_point_button")
        val scrollTo = intent.getStringExtra("scrollTo")

        val builder = PostAdFragment.Builder()
            .isEdit(isEdit)
            .adId(adId)
            .category(category)
            .personalData(personalData)
            .photosToInitialize(intent.getParcelableArrayListExtra(KEY_PHOTOS_TO_INIT))
            .isDeliveryTurnedOn(isDeliveryTurnedOn)
            .isOpenedFromModeratedAds(isOpenedFromModeratedAds)
            .deliveryTouchButton(deliveryTouchPoint)
            .scrollToKey(scrollTo)
        return builder.build()
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views must be bound before attachFragment runs, because hideError and showContent
        // use the lateinit fields.
        setContentView(R.layout.activity_postad)
        val errorButton = findViewById<View>(R.id.errorButtonMessage)

        errorButton.setOnClickListener(this)
        postFormErrorLayout = findViewById(R.id.adPostFormErrorLayout)
        loadIndicator = findViewById(R.id.loadIndicator)
        container = findViewById(R.id.container)
        val title = getString(
            if (intent.hasExtra("isEdit")) {
                R.string.ad_details_edit_ad
            } else {
                R.string.post_ad_activity_title
            }
        )

        setTitle(title)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(com.norravia.ui.R.drawable.olx_ic_close_thick)
        }
        isEdit = intent.hasExtra("isEdit")
        baseFragment = supportFragmentManager.findFragmentByTag(BASE_FRAGMENT_TAG)
            as PostAdFragment?

        savedInstanceState?.also {
            // The flags are restored before the branch below, which depends on
            // isSuccessOrLimitScreen.
            isTrackingEventSent = it.getBoolean(KEY_IS_TRACKING_EVENT_SENT)
            isSuccessOrLimitScreen = it.getBoolean(KEY_IS_SUCCESS_OR_LIMIT_SCREEN)
        }

        if (!isSuccessOrLimitScreen) {
            showContainer(false)
            val isUserLoggedIn: Boolean = userSession.isUserLoggedIn
            if (isUserLoggedIn) {
                attachFragment()
            } else if (!isUserLoggedIn && savedInstanceState == null) {
                loginLauncher.launch(Actions.openLogin(this))
            }
        } else {
            // On a restored success screen the FragmentManager has already brought the success
            // fragment back, so only the indicator and the error are cleared.
            showContent()
            hideError()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_TRACKING_EVENT_SENT, isTrackingEventSent)
        outState.putBoolean(KEY_IS_SUCCESS_OR_LIMIT_SCREEN, isSuccessOrLimitScreen)
    }

    override fun onClick(v: View) {
        // The only view this listener is attached to is the error retry button.
        if (v.id == R.id.errorButtonMessage) {
            checkUserLoggedIn()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        var result: Boolean
        // Up is treated as cancelling the post. It sends the same event as back, then finishes and
        // returns true to consume the item.
        result = if (id == android.R.id.home) {
            // backbutton up
            tracker.postingEvent(
                "posting_cancel",
                isEdit,
            ) {
                // Form fields are added only if the form fragment exists, and the category id is
                // read from the "category_id" field's value.
                baseFragment?.getPostFields()?.let {
                    postingFields(it)
                    postingData(it)
                    categoryId(it["category_id"]?.value)
                }
                location()
                params()
                locationNames()
                @Suppress("MagicNumber")
                safeDeal(isSafeDeal)
                postingId(viewModel.postingId)
            }

            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also forwarded to child fragments through FragmentUtils.
        FragmentUtils.passOnActivityResultToChildFragments(this, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Sends the cancel event before the default back handling leaves the screen.
        tracker.postingEvent(
            "posting_cancel",
            isEdit,
        ) {
            baseFragment?.getPostFields()?.let {
                postingFields(it)
                postingData(it)
                categoryId(it["category_id"]?.value)
            }
            location()
            params()
            locationNames()
            @Suppress("MagicNumber")
            safeDeal(isSafeDeal)
            postingId(viewModel.postingId)
        }
        super.onBackPressed()
    }

    /**
     * Keys for the Intent extra with the initial photos and for the two flags kept in saved state.
     */
    companion object {
        const val KEY_PHOTOS_TO_INIT = "photosToInit"
        const val KEY_IS_TRACKING_EVENT_SENT = "isTrackingEventSent"
        const val KEY_IS_SUCCESS_OR_LIMIT_SCREEN = "isSuccessOrLimitScreen"

        private const val BASE_FRAGMENT_TAG = "BASE_FRAGMENT_TAG"
    }


}
