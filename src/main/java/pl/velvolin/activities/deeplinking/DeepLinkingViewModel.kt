/*
 * Turns an incoming deep link into exactly one outcome: a redirection, a request to open a
 * browser, or a request to log in. initialize normalizes the URI and tries local handlers in a
 * fixed order. The first handler that claims the link stops the chain, and queryDeeplink asks the
 * remote decoding use case only when none does. Redirections and browser requests go out on
 * replayed shared flows, and login requests go out on a channel. A response that needs a login
 * while the user is logged out is parked in pendingRedirection until the screen calls
 * launchPendingRedirection after login.
 */
package pl.velvolin.activities.deeplinking

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.deeplink.DeepLinkingRedirection
import com.norravia.common.deeplink.model.DeepLinkingDataResponse
import com.norravia.common.deeplink.response.DeepLinkingResponse
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.extraData
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.norravia.listing.shops.api.ShopsService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import pl.norravia.cee.R
import pl.velvolin.data.deeplinking.RedirectionMapper
import pl.velvolin.data.deeplinking.data.DeepLinkingDataUserAd
import pl.velvolin.data.deeplinking.tracking.DeepLinkTracker
import pl.velvolin.data.deeplinking.usecase.EmployerPanelDeepLinkUseCase
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.di.annotations.AdjustSchema
import pl.velvolin.logic.connection.services.restapi.RestApiService
import pl.velvolin.tracker2.client.NinjaDelegate
import javax.inject.Inject

@HiltViewModel
class DeepLinkingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userSession: UserSession,
    private val tracker: Tracker,
    private val ninjaDelegate: NinjaDelegate,
    private val dispatchers: AppCoroutineDispatchers,
    private val deepLinkTracker: DeepLinkTracker,
    private val shopsService: ShopsService,
    private val restApiService: RestApiService,
    private val deepLinkUrlUtils: DeepLinkUrlUtils,
    private val deepLinkingUseCase: DeepLinkingUseCase,
    private val employerPanelDeepLinkUseCase: EmployerPanelDeepLinkUseCase,
    private val bugTrackerInterface: BugTrackerInterface,
    private val redirectionMapper: RedirectionMapper,
    @AdjustSchema private val adjustSchema: String,
) : ViewModel() {

    /**
     * Holds at most one parked redirection. A later login-gated link overwrites an earlier one,
     * and only launchPendingRedirection clears it.
     */
    private var pendingRedirection: PendingRedirection? = null

    /**
     * replay = 1 lets a collector that subscribes after the emission, such as a recreated
     * activity, still receive the latest redirection.
     */
    private val _onRedirection = MutableSharedFlow<DeepLinkingRedirection>(replay = 1)
    val onRedirection = _onRedirection.asSharedFlow()

    /**
     * A rendezvous channel delivers each login request to one collector only, never replays it,
     * and suspends the sender until it is received.
     */
    private val _onLoginRequest = Channel<Unit>()
    val onLoginRequest = _onLoginRequest.receiveAsFlow()

    /**
     * Replays the last browser request for the same reason as _onRedirection.
     */
    private val _onBrowserRequest = MutableSharedFlow<BrowserRequest>(replay = 1)
    val onBrowserRequest = _onBrowserRequest.asSharedFlow()

    /**
     * The redirection is emitted first and tracked afterwards. The tracking call therefore runs
     * only once emit has returned.
     */
    private suspend fun emitRedirection(url: String, data: DeepLinkingResponse? = null) {
        val redirection = redirectionMapper.getRedirection(
            url = url,
            data = data,
        )
        _onRedirection.emit(redirection)
        deepLinkTracker.trackRedirection(
            deeplink = url,
            redirection = redirection
        )
    }

    /**
     * Claims links whose path holds a "buy-options" segment followed by an all-digit segment. It
     * answers locally without a network call.
     */
    private fun handleAdLocalDeeplink(url: String): Boolean {
        val localAdRegex = Regex("^\\d+$")
        val pathSegments = Uri.parse(url).pathSegments
        // For /x/buy-options/123 the pairs are (x, buy-options) and (buy-options, 123), so adId
        // becomes "123". findLast picks the last such pair, and a path with fewer than two
        // segments yields no pairs and returns false.
        val adId = pathSegments.windowed(size = 2, step = 1)
            .findLast { (path, id) -> path == "buy-options" && localAdRegex.matches(id) }
            ?.last()
        if (adId != null) {
            viewModelScope.launch {
                emitRedirection(
                    url = url,
                    data = DeepLinkingResponse(
                        type = "ad:buyoptions",
                        data = Json.encodeToString(
                            Json.serializersModule.serializer(),
                            DeepLinkingDataResponse(adId = adId)
                        ),
                        needLogin = false,
                    )
                )
            }
            return true
        }
        return false
    }

    /**
     * Matches if the schema string appears anywhere in the URL, not only as its scheme. It always
     * sends the user to the index with "[]" as data.
     */
    private fun handleAdjustDeepLink(url: String): Boolean {
        if (url.contains(adjustSchema)) {
            viewModelScope.launch {
                emitRedirection(
                    url = url,
                    data = DeepLinkingResponse(
                        type = "index:index",
                        data = emptyList<String>().toString(),
                        needLogin = false,
                    )
                )
            }
            return true
        }
        return false
    }

    /**
     * Checks the raw intent URI rather than the normalized URL. A null URI is never claimed.
     */
    private fun handleBrowserLink(uri: Uri?): Boolean {
        return if (uri != null && shouldOpenInBrowser(uri)) {
            viewModelScope.launch {
                _onBrowserRequest.emit(BrowserRequest(uri))
            }
            true
        } else {
            false
        }
    }

    /**
     * split turns each type into two segments, and containsAll only needs both to appear somewhere
     * in the path, in any order. "answer" and "answers" are distinct segments, so
     * /myaccount/answers skips the first branch.
     */
    private fun handleChat(url: String): Boolean {
        val answerType = "myaccount:answer".split(":")
        val answersType = "myaccount:answers".split(":")
        val pathSegments = Uri.parse(url).pathSegments
        // Takes the last segment matching the conversation pattern. Without one, a single-answer
        // link is not claimed here unless it also carries an "answers" segment.
        val conversationUUID = pathSegments.findLast { path ->
            deepLinkUrlUtils.conversationUUIDRegex.matches(path)
        }
        if (pathSegments.containsAll(answerType) && conversationUUID != null) {
            redirectWithLogin(
                url = url,
                data = DeepLinkingResponse(
                    type = "myaccount:answer",
                    data = Json.encodeToString(
                        Json.serializersModule.serializer(),
                        DeepLinkingDataResponse(conversationId = conversationUUID)
                    ),
                    needLogin = true,
                )
            )
            return true
        } else if (pathSegments.containsAll(answersType)) {
            redirectWithLogin(
                url = url,
                data = DeepLinkingResponse(
                    type = "myaccount:answers",
                    data = "",
                    needLogin = true,
                )
            )
            return true
        }
        return false
    }

    /**
     * A null result from the use case means the URL is not an employer panel link. A non-null
     * response always goes through the login check, whatever its needLogin says.
     */
    private fun handleEmployerPanel(url: String): Boolean {
        val deeplinkPanelResponse = employerPanelDeepLinkUseCase(url)

        return if (deeplinkPanelResponse != null) {
            redirectWithLogin(url, deeplinkPanelResponse)
            true
        } else {
            false
        }
    }

    private fun handleHelpPage(url: String): Boolean {
        // Requires an exact host match with the configured help host. The redirection carries no
        // response data, so the mapper works from the URL alone.
        if (context.getString(R.string.host_help_page) == Uri.parse(url).host) {
            viewModelScope.launch {
                emitRedirection(url)
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Returns true before any network work finishes, so later handlers never run for a non-empty
     * subdomain even if the lookup fails.
     */
    private fun handleSubdomain(url: String): Boolean {
        val host = Uri.parse(url).host
        val subDomain = deepLinkUrlUtils.getSubDomain(host = host)
        if (subDomain != null && subDomain.isNotEmpty()) {
            viewModelScope.launch {
                runCatching {
                    val userId =
                        shopsService.getShopProfileBySubdomain(subdomain = subDomain).data.ownerId.toString()
                    val response = restApiService.getUserProfile(userId)
                    // check throws when the owner is not a business page, which turns that case
                    // into a failure and sends the link to the remote decoder.
                    check(response.data.mapToModel().isBusinessPage)
                    userId
                }.onSuccess { userId ->
                    val data = DeepLinkingDataUserAd(userId = userId)
                    emitRedirection(
                        url = url,
                        data = DeepLinkingResponse(
                            type = "ads:user",
                            data = Json.encodeToString(
                                Json.serializersModule.serializer(),
                                data
                            ),
                            needLogin = false,
                        )
                    )
                }.onFailure {
                    // Every failure lands here: shop lookup, profile fetch, the business-page
                    // check or a null in the chain. The link then falls back to remote decoding.
                    queryDeeplink(url)
                }
            }
            return true
        } else {
            return false
        }
    }

    private fun queryDeeplink(url: String) {
        // Runs on the IO dispatcher because the use case is called directly inside this coroutine.
        viewModelScope.launch(dispatchers.io) {
            val response = deepLinkingUseCase.execute(url)
            if (response.isFailure) {
                val error = response.exceptionOrNull()
                // The !! is backed by isFailure, which guarantees an exception. Serialization
                // errors are still logged to the bug tracker below, even though trackError skips
                // them.
                trackError(error = error!!, url = url)
                bugTrackerInterface.log(
                    error.toDeepLinkError(
                        url = url,
                        category = "error_response_from_url_decoding_service"
                    )
                )
                // On failure the user is still redirected using only the URL, so the mapper
                // decides the target without decoded data.
                emitRedirection(url)
            } else {
                val data = response.getOrThrow()
                // Parks the response only when it needs a login and the user is logged out.
                // Otherwise it redirects at once.
                if (data.needLogin && !isUserLoggedIn()) {
                    pendingRedirection = PendingRedirection(
                        url = url,
                        data = data,
                    )
                    _onLoginRequest.send(Unit)
                } else {
                    emitRedirection(url, data)
                }
            }
        }
    }

    /**
     * Ignores data.needLogin and always requires a login. Login state is read when the coroutine
     * runs, not when this is called.
     */
    private fun redirectWithLogin(
        url: String,
        data: DeepLinkingResponse,
    ) {
        viewModelScope.launch {
            if (!isUserLoggedIn()) {
                pendingRedirection = PendingRedirection(
                    url = url,
                    data = data,
                )
                _onLoginRequest.send(Unit)
            } else {
                emitRedirection(url, data)
            }
        }
    }

    /**
     * Any one of the three URL checks is enough to send the link to the browser.
     */
    private fun shouldOpenInBrowser(intentUri: Uri) = with(deepLinkUrlUtils) {
        isLandingPageExtended(intentUri) || isLandingPage(intentUri) || isPaymentTransaction(
            intentUri
        )
    }

    /**
     * Track normal errors, ignore SerializationException.
     *
     * @param error Throwable error which occurred.
     */
    private fun trackError(error: Throwable, url: String) {
        if (error is SerializationException)
            return
        tracker.event("deeplink_error") {
            extraData(
                "deeplink_url" to url,
                "deeplink_error_type" to "error_response_from_url_decoding_service"
            )
        }
    }

    /**
     * Registers UTM parameters as super properties before routing, so they are set even when no
     * handler claims the link.
     */
    fun initialize(intentUri: Uri?) {
        intentUri?.let {
            ninjaDelegate.registerSuperProperties(deepLinkUrlUtils.getUtmParams(it))
        }
        // A null intent URI becomes an empty string before normalization. Every handler except the
        // browser check then sees this normalized string.
        val url = intentUri?.toString().orEmpty().let { url ->
            deepLinkUrlUtils.normalizeUrl(
                url = url,
            )
        }
        // The || chain short-circuits, so the order here is the priority order and only the first
        // claiming handler runs.
        val shouldStop = handleBrowserLink(intentUri) ||
            handleHelpPage(url) ||
            handleSubdomain(url) ||
            handleEmployerPanel(url) ||
            handleAdLocalDeeplink(url) ||
            handleChat(url) ||
            handleAdjustDeepLink(url)
        if (!shouldStop) {
            queryDeeplink(url)
        }
    }

    /**
     * Reads the session on every call, so it reflects a login that finished after the link
     * arrived.
     */
    fun isUserLoggedIn() = userSession.isUserLoggedIn

    fun launchPendingRedirection() {
        pendingRedirection?.let { pendingRedirection ->
            if (isUserLoggedIn() || !pendingRedirection.data.needLogin) {
                viewModelScope.launch {
                    emitRedirection(
                        url = pendingRedirection.url,
                        data = pendingRedirection.data,
                    )
                }
                // Cleared right after launching, so a second call cannot emit the same redirection
                // twice.
                this.pendingRedirection = null
            }
        }
    }

    fun trackDeeplink(activity: Activity) {
        ninjaDelegate.trackDeeplink(activity)
    }

    /**
     * Pairs the original URL with its decoded response so tracking after login still reports the
     * source link.
     */
    class PendingRedirection(
        val url: String,
        val data: DeepLinkingResponse,
    )

    /**
     * Only uri is set by this class. isWebView and title keep their defaults.
     */
    class BrowserRequest(
        val uri: Uri,
        val isWebView: Boolean = false,
        val title: String? = null,
    )

    companion object {
        private const val KEY_SOURCE_PUSH_NOTIFICATION = "source_push_notification"
    }
}
