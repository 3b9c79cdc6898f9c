/*
 * Embeds a Flutter screen in this fragment and answers the Dart side's requests over method
 * channels. Dart uses the "routing" channel to open a saved search or an ad, "tracking" to send
 * analytics events, and "delivery" and "priceFormat" to have an ad JSON string decoded and
 * evaluated natively. Every channel is bound to the engine returned by getOrInitObservedEngine.
 * Handlers are registered when the Flutter child is first added and again on each resume, and all
 * four are cleared in onDestroy. The engine is created in onAttach, before Hilt field injection
 * runs, so it exists before any view work starts.
 */
package pl.velvolin.fragments

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norravia.actions.Actions
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getHasDelivery
import com.norravia.common.data.openapi.extension.getPreviousPrice
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.isOlxInDarkTheme
import com.norravia.listing.SearchParam
import com.norravia.listing.fragments.FavoritesTabFragmentDirections
import com.norravia.listing.mappers.mapToModel
import com.norravia.listing.observed.ObservedSearchLogic
import com.norravia.listing.observed.search.ObservedSearch
import com.norravia.listing.recycler.viewholder.BasicAd
import com.norravia.listing.responses.AdDataResponse
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.flutter.embedding.android.FlutterFragment
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.json.JSONObject
import pl.norravia.cee.R
import pl.velvolin.activities.navigateSafe
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.initialiser.FlutterInitializer
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

/**
 * Hilt fills the lateinit fields below during super.onAttach, so none of them may be read before
 * that call returns.
 */
@AndroidEntryPoint
class FlutterObservedTabsFragment : Hilt_FlutterObservedTabsFragment() {

    /**
     * Entry point that lets onAttach take the FlutterInitializer straight from the application
     * component before field injection has happened.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EarlyInject {
        fun getFlutterInitializer(): FlutterInitializer
    }

    @Inject
    lateinit var configurationPreference: ConfigurationPreference

    @Inject
    lateinit var credentialsManager: CredentialsManager

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var flutterManager: FlutterInitializer

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var currentAdsController: CurrentAdsController

    @Inject
    lateinit var observedSearchLogic: ObservedSearchLogic

    /**
     * Lenient parser that ignores unknown keys, so ad JSON from Dart with extra fields still
     * decodes. It is built on first use and shared by every channel handler and by openAd.
     */
    internal val json by lazy {
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    /**
     * Looks for the first search parameter named "user_id" and returns the entry under the same
     * key in its value map. For example, value {"user_id": 42} yields "42". The result is null
     * when there are no parameters, no such parameter, or no such key.
     */
    private fun checkIfSearchIsAboutUserAdsAndReturnId(observedSearch: ObservedSearch): String? {
        val userIdParams = observedSearch.searchParameters?.firstOrNull { it.name == "user_id" }
        return userIdParams?.value?.get("user_id")?.toString()
    }

    /**
     * Each setup call creates fresh MethodChannel objects, and a new handler replaces the previous
     * one for the same channel name. That is why calling this from both onCreateView and onResume
     * leaves exactly one handler per channel.
     */
    private fun setupChannels() {
        setupRouting()
        setupTracking()
        setupDelivery()
        setupPriceFormatter()
    }

    private fun setupDelivery() {
        val engine = flutterManager.getOrInitObservedEngine()
        val binaryMessenger = engine.dartExecutor.binaryMessenger
        // The argument is the ad as a JSON string, and the reply is the Boolean from
        // getHasDelivery. A null argument is answered with error code "1".
        MethodChannel(binaryMessenger, "delivery").setMethodCallHandler { call, result ->
            when (call.method) {
                "adHasDelivery" -> {
                    val ad = call.arguments<String>()
                    if (ad != null) {
                        val decodedAd = json.decodeFromString<Ad>(ad)
                        result.success(decodedAd.getHasDelivery())
                    } else {
                        result.error("1", "missing arguments", null)
                    }
                }
            }
        }
    }

    private fun setupPriceFormatter() {
        val engine = flutterManager.getOrInitObservedEngine()
        val binaryMessenger = engine.dartExecutor.binaryMessenger
        // Both methods take an ad JSON string. Error "2" means the argument was null, and error
        // "1" means no price was produced.
        MethodChannel(binaryMessenger, "priceFormat").setMethodCallHandler { call, result ->
            when (call.method) {
                "formatPrice" -> {
                    val ad = call.arguments<String>()
                    if (ad != null) {
                        val decodedAd = json.decodeFromString<Ad>(ad)
                        // getPrice returns a pair, and only its first element is sent back,
                        // converted to a string. context is null once the fragment is detached,
                        // which leads to error "1".
                        val price = context?.let { BasicAd.getPrice(decodedAd, it) }
                        if (price != null) {
                            result.success(price.first.toString())
                        } else {
                            result.error("1", "context not available", null)
                        }
                    } else {
                        result.error("2", "argument is missing", null)
                    }
                }

                "formatPreviousPrice" -> {
                    val ad = call.arguments<String>()
                    if (ad != null) {
                        val decodedAd = json.decodeFromString<Ad>(ad)
                        // A null returned by getPreviousPrice also ends in the "context not
                        // available" error below, exactly like a missing context.
                        val price = context?.let { decodedAd.getPreviousPrice(it) }
                        if (price != null) {
                            result.success(price)
                        } else {
                            result.error("1", "context not available", null)
                        }
                    } else {
                        result.error("2", "argument is missing", null)
                    }
                }
            }
        }
    }

    private fun setupRouting() {
        val engine = flutterManager.getOrInitObservedEngine()
        val binaryMessenger = engine.dartExecutor.binaryMessenger

        MethodChannel(binaryMessenger, "routing").setMethodCallHandler { call, result ->
            when (call.method) {
                "openSearch" -> {
                    // openSearch expects a map. The unchecked casts throw if Dart sends different
                    // types.
                    val arguments = call.arguments as Map<String, Any>
                    // Each parameter map must hold a String "name" and a map "value", while
                    // "label" and "valueLabel" may be null. If the whole list is absent, the
                    // search gets null parameters.
                    val newSearchParams =
                        (arguments["searchParameters"] as List<Map<String, Any>>?)?.map {
                            SearchParam(
                                label = it["label"] as String?,
                                name = it["name"] as String,
                                value = it["value"] as Map<String, Serializable>,
                                valueLabel = it["valueLabel"] as String?
                            )
                        }
                    // Missing keys fall back to defaults: the counts and lastSeenId become 0, both
                    // flags become false, and id becomes an empty string.
                    val foundAll = (arguments.getOrDefault("foundAll", 0) as Int)
                    val foundNew = (arguments.getOrDefault("foundNew", 0) as Int)
                    val lastSeenId = (arguments.getOrDefault("lastSeenId", 0) as Int)
                    val isAlarm = (arguments.getOrDefault("isAlarm", false) as Boolean)
                    val id = (arguments.getOrDefault("id", "") as String)
                    val isInvalid = (arguments.getOrDefault("isInvalid", false) as Boolean)

                    val observedSearch = ObservedSearch(
                        id = id,
                        isInvalid = isInvalid,
                        foundAll = foundAll,
                        foundNew = foundNew,
                        isAlarm = isAlarm,
                        lastSeenId = lastSeenId,
                        searchParameters = newSearchParams
                    )

                    // requireContext throws if the fragment is no longer attached when Dart calls.
                    requireContext().showSearch(observedSearch)
                }

                "openAd" -> {
                    // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when
                    // the fragment is destroyed. openAd switches threads itself.
                    runCatching {
                        lifecycleScope.launch {
                            openAd(call.arguments as? Map<String, Any?>)
                        }
                    }
                }
            }
        }
    }

    private fun setupTracking() {
        val engine = flutterManager.getOrInitObservedEngine()
        val binaryMessenger = engine.dartExecutor.binaryMessenger

        MethodChannel(binaryMessenger, "tracking").setMethodCallHandler { call, result ->
            when (call.method) {
                "trackObservedAdImpression" -> {
                    // Expects three strings: comma-separated ad ids, a start index, and the number
                    // of ids that were shown.
                    val argumentsFromFlutter = call.arguments<List<String>>()

                    if (argumentsFromFlutter != null) {
                        val adSavedIds = argumentsFromFlutter[0]
                        // The full first string is sent unchanged as ads_saved, while its split
                        // form is sliced for ad_impressions.
                        val adImpressions = argumentsFromFlutter[0].split(",")
                        val impressionsStart = argumentsFromFlutter[1].toInt()
                        // The end is clamped to the list size. For example, ids "a,b,c,d,e" with
                        // start 1 and count 10 give end min(11, 5) = 5, so impressions [b,c,d,e],
                        // position "[2:5]" and ads_count 5. With a start of 6 the end is 5, which
                        // is below the start, so no event is sent.
                        val impressionsEnd = min(
                            (argumentsFromFlutter[2].toInt() + impressionsStart),
                            adImpressions.size
                        )
                        val adCount = adImpressions.size
                        if (impressionsEnd >= impressionsStart) {
                            tracker.event("my_observed_ads") {
                                extraData(
                                    "ad_impressions",
                                    adImpressions
                                        .subList(impressionsStart, impressionsEnd)
                                        .joinToString(",", prefix = "[", postfix = "]")
                                )
                                extraData(
                                    "ad_position",
                                    "[${impressionsStart + 1}:${impressionsEnd}]"
                                )
                                extraData("ads_count", adCount)
                                extraData("ads_saved", "[$adSavedIds]")
                            }
                        }

                    }

                }

                "trackObservedSearchPageView" -> tracker.pageview("my_observed_searches")

                "trackDeletedObservedAd" -> {
                    tracker.event("favourite_ad_deleted") {
                        // A missing or undecodable ad is swallowed here. The deletion event is
                        // still sent, just without ad fields.
                        val ad = runCatching {
                            call.arguments<String>()?.let { json.decodeFromString<Ad>(it) }
                        }.getOrNull()
                        ad?.let {
                            ad(it)
                        }
                        touchPointButton(this, "single")
                    }
                }

                "trackDeletedObservedSearch" -> {
                    tracker.event("favourite_search_deleted") {
                        touchPointButton(this, "single")
                    }
                }
            }
        }
    }

    /**
     * Written as a Context extension so the Actions intent builders receive the context that the
     * routing handler passed in.
     */
    private fun Context.showSearch(observedSearch: ObservedSearch) {
        val foundNew = observedSearch.foundNew
        // The original count is kept in a local to decide lastSeenId below. The object itself is
        // zeroed before it is restored into the search fields.
        observedSearch.foundNew = 0

        val observedUserId = checkIfSearchIsAboutUserAdsAndReturnId(observedSearch)
        if (observedUserId != null) {
            // A non-empty subdomain in the search labels selects the business-user ads screen
            // instead of the plain user ads screen.
            val isShopUserSearch = !observedSearch.searchLabels?.subdomain.isNullOrEmpty()
            val intent = if (isShopUserSearch) {
                Actions.businessUserAdsOpen(this, observedUserId)
            } else {
                Actions.userAdsOpen(this, observedUserId)
            }
            this@FlutterObservedTabsFragment.startActivity(intent)
        } else {
            // Searches that are not about one user's ads are copied into the search state and then
            // opened in the results screen.
            observedSearchLogic.restoreSearchFieldsFromObservedSearch(observedSearch)
            findNavController().navigateSafe(
                FavoritesTabFragmentDirections.actionSearchResultFavorite()
                    .apply {
                        // Passes the last seen id only when there were new results. For example,
                        // foundNew 3 forwards lastSeenId, while 0 sends null.
                        lastSeenId = if (foundNew > 0) {
                            observedSearch.lastSeenId
                        } else {
                            null
                        }
                        campaignSource = "observed_search"
                    }
            )
        }
    }

    /**
     * The engine is created before super.onAttach because the injected flutterManager is not set
     * until that call has run.
     */
    override fun onAttach(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, EarlyInject::class.java)
        entryPoint.getFlutterInitializer().getOrInitObservedEngine()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_flutter_obs_tab, container, false) as ViewGroup
        val fragmentManager = childFragmentManager
        // When the fragment is recreated, the fragment manager restores the existing
        // FlutterFragment child. Adding it again would stack a second one.
        val activeFragments = fragmentManager.fragments.filterIsInstance<FlutterFragment>()
        // If a FlutterFragment is already attached as a child, the view is returned
        // without adding another fragment or registering channels.
        if (activeFragments.isNotEmpty()) {
            return view
        }

        val transaction = fragmentManager.beginTransaction()
        flutterManager.getOrInitObservedEngine()
        // The child fragment renders whichever engine is registered in the engine cache under this
        // id.
        val fragment = FlutterFragment.withCachedEngine("olx_engine").build<FlutterFragment>()

        transaction.replace(R.id.rootView, fragment)
        transaction.commit()

        // Registering here ensures handlers exist before the newly added Flutter view can issue
        // its first calls.
        setupChannels()
        return view
    }

    override fun onResume() {
        super.onResume()
        setupChannels()
        val engine = flutterManager.getOrInitObservedEngine()
        // Reads the night-mode bit of the current UI configuration. It is used only when the
        // design module's dark-theme flag returns null.
        val isSystemInDarkThemeForAndroid =
            resources?.configuration?.uiMode?.and(UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
        flutterManager.setupEngine(
            engine,
            isOlxInDarkTheme() ?: isSystemInDarkThemeForAndroid,
            locale
        )
    }

    override fun onDestroy() {
        // Clears the handlers on all four channel names so later calls from Dart no longer reach
        // this destroyed fragment.
        val binaryMessenger = flutterManager.getOrInitObservedEngine().dartExecutor.binaryMessenger
        listOf("routing", "tracking", "delivery", "priceFormat").forEach {
            MethodChannel(binaryMessenger, it).setMethodCallHandler(null)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val engine = flutterManager.getOrInitObservedEngine()
        val binaryMessenger = engine.dartExecutor.binaryMessenger

        // Signals Dart once per view creation through the "initialization" channel. onResume does
        // not send this signal.
        MethodChannel(binaryMessenger, "initialization").invokeMethod("onResume", null)
    }

    private fun deserializeJsonAd(adAsJson: String): Ad {
        return json.decodeFromString<Ad>(adAsJson)
    }

    internal suspend fun openAd(
        arguments: Map<String, Any?>?
    ) {
        // JSON conversion and decoding run on the io dispatcher, and only the activity start
        // switches to main.
        withContext(dispatchers.io) {
            val adId = arguments?.get("adId") as? String
            // Each list element must be a HashMap whose "fullJson" entry is itself a map. That map
            // is turned back into JSON text with JSONObject so it can be decoded as
            // AdDataResponse.
            val areas = arguments?.get("adList") as? List<*>
            val ads = areas
                ?.map { (it as HashMap<String, Any>)["fullJson"] }
                ?.map {
                    val adJson = JSONObject(it as MutableMap<Any?, Any?>).toString()
                    val ad = mapToModel(json.decodeFromString<AdDataResponse>(adJson))
                    // Tags every ad so the ad screen can attribute where it was opened from.
                    ad.campaignSource = "observed_ad"
                    ad
                }

            // The decoded list is stored in the shared controller before the ad screen starts. It
            // is null when Dart sent no "adList".
            currentAdsController.adList = ads

            withContext(dispatchers.main) {
                // The ad screen opens only when an adId string was given, and it receives the list
                // size, or 0 when there is no list.
                if (adId != null) {
                    val intent = Actions.adOpen(
                        requireContext(),
                        adId,
                        null,
                        ads?.size ?: 0
                    )
                    startActivity(
                        intent
                    )
                }
            }
        }
    }
}
