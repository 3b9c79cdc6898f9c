/*
 * Hosts the buying-options screen for one ad. On first creation it sends a page view, then renders
 * BuyOptionsScreen in the theme and hands it callbacks for back, failure, tracking, checkout,
 * phone and chat. Every tracking call attaches the ad page parameters read from the launching
 * intent, so that extra must be present. The phone action fetches numbers through the phone view
 * model, waits for the first loaded state, and then shows either a snackbar with the error or the
 * contact dialog.
 */
package com.norravia.buyoptions

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.lifecycleScope
import com.norravia.ad.phone.AdPhoneViewModelImpl
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.phone.PhonesErrorResponse
import com.norravia.common.network.mappers.getErrorBodyAs
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.DefaultTouchPointPageTracker
import com.norravia.common.util.Tracker
import com.norravia.delivery.checkout.CheckoutLauncher
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.chat.ChatConversationContract
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.velvolin.app.ad.views.PhoneViewState
import retrofit2.HttpException

@AndroidEntryPoint
class BuyOptionsActivity : Hilt_BuyOptionsActivity() {
    private val viewModel by viewModels<BuyOptionsScreenViewModelImpl>()

    private val adPhoneViewModel by viewModels<AdPhoneViewModelImpl>()

    private val snackbarHostState = SnackbarHostState()

    private lateinit var _tracker: Tracker

    var tracker: Tracker
        get() = _tracker
        @Inject set(value) {
            // The injected tracker is wrapped so its events are tied to the buying page touch
            // point; the getter returns the wrapper, not the injected instance.
            _tracker = DefaultTouchPointPageTracker(value, EVENT_BUYING_PAGE)
        }

    @Inject
    lateinit var checkoutLauncherFactory: Optional<CheckoutLauncher.Factory>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start sends the page view, so recreation after rotation or process restore
        // does not count it again.
        if(savedInstanceState == null)
        {
            tracker.pageview(EVENT_BUYING_PAGE, null) {
                parametersBuilder(this)
                viewModel.touchPointPage?.let { touchPointPage(it) }
            }
        }

        setUpDecorFitsSystemWindowAndBarColors(this)
        // The factory is optional in the graph; without it the screen cannot check out, so it
        // closes. The page view has already been sent by this point.
        if (!checkoutLauncherFactory.isPresent) {
            finish()
            return
        }
        val checkoutLauncher =
            checkoutLauncherFactory.get()
                .build(viewModel.ad, lifecycleScope)


        withOlxTheme {
            BuyOptionsScreen(
                onBackClick = onBackPressedDispatcher::onBackPressed,
                onIrrecoverableFailure = ::trackErrorAndFinish,
                viewModel = viewModel,
                adPhoneViewModel = adPhoneViewModel,
                trackEvent = { name -> tracker.event(name, ::parametersBuilder) },
                checkoutLauncher = checkoutLauncher,
                onPhoneButtonClicked = ::launchPhone,
                onMessageButtonClicked = ::launchChat,
                snackbarHostState = snackbarHostState,
            )
        }
    }

    private fun launchChat() {
        tracker.event("reply_chat_click", ::parametersBuilder)
        val intent = ChatConversationContract.createIntent(
            this@BuyOptionsActivity,
            ChatConversationContract.Params(
                adId = viewModel.ad.id,
                touchPointPage = EVENT_BUYING_PAGE
            )
        )
        startActivity(intent)
    }

    private fun launchPhone() {
        lifecycleScope.launch {
            adPhoneViewModel.fetchPhones(viewModel.ad.id)

            // suspends until the first loaded (success or failure) state
            val stateResult = adPhoneViewModel.phoneState
                .filterIsInstance<PhoneViewState.Loaded<ArrayList<String>>>()
                .first()
                .result

            // On failure the snackbar text prefers the server's error detail from an HTTP error
            // body, then the exception message, then a default string; return@launch skips the
            // dialog.
            val phones = stateResult.fold(
                onSuccess = { it },
                onFailure = { e ->
                    val errorBodyAs = (e as? HttpException)?.getErrorBodyAs(PhonesErrorResponse.serializer())
                    snackbarHostState.showSnackbar(errorBodyAs?.error?.detail ?: e.message ?: getString(com.norravia.ui.R.string.error_default))
                    return@launch
                },
            )

            // commitAllowingStateLoss lets the dialog be added even if the coroutine resumes after
            // the activity state was saved, at the cost of the dialog not being restored.
            supportFragmentManager.beginTransaction()
                .add(
                    ContactDialogFragment.newInstance(
                        ContactDialogFragment.Params(
                            phoneNumbers = phones,
                            ad = viewModel.ad,
                            trackingTouchPointPage = EVENT_BUYING_PAGE,
                            adPageTrackingParams = getAdPageParameters(),
                        ),
                    ),
                    "ContactDialogFragment",
                ).commitAllowingStateLoss()
        }
    }

    /**
     * The extra must be a serializable map; if it is missing or of another type this throws
     * IllegalArgumentException, which fails every tracking call that builds parameters, including
     * the page view in onCreate.
     */
    private fun getAdPageParameters(): MutableMap<String, Any> =
        (intent.getSerializableExtra(EXTRA_AD_PAGE_PARAMETERS) as? MutableMap<String, Any>)
            ?: throw IllegalArgumentException("Required value was null.")

    private fun parametersBuilder(builder: TrackerData) {
        builder.extraData(getAdPageParameters())
    }

    /**
     * Passed as onIrrecoverableFailure: records the error page event with the ad page parameters,
     * then closes the activity.
     */
    private fun trackErrorAndFinish() {
        tracker.event("buy_error_page", ::parametersBuilder)
        finish()
    }

    companion object {

        /**
         * Key for the serializable map read by getAdPageParameters.
         */
        const val EXTRA_AD_PAGE_PARAMETERS = "ad_page_parameters"

        const val EXTRA_IS_PHONE_AVAILABLE = "is_phone_available"
        const val EXTRA_IS_CHAT_AVAILABLE = "is_chat_available"
        const val EXTRA_AD = "ad"

        const val EXTRA_TOUCH_POINT_PAGE = "touch_point_page"

        /**
         * Used as the page view name and as the touch point given to the tracker wrapper, the chat
         * intent and the contact dialog.
         */
        private const val EVENT_BUYING_PAGE = "buying_page"
    }
}
