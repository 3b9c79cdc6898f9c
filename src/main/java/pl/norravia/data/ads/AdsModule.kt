/*
 * Declares the Koin module that wires up the ads feature. A Retrofit AdsRestService is built once
 * from a named base URL, the shared REST OkHttp client and a kotlinx JSON converter factory.
 * Around it are registered repositories, view models, three Baxter ad managers that differ only in
 * their placement string, parameterised factories, singleton objects and named Boolean flags. Koin
 * resolves each definition lazily when it is requested, so the order of declarations here does not
 * matter.
 */
package pl.norravia.data.ads

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ads.data.remote.recommended.RecommendedAdsDataSource
import app.ads.data.remote.recommended.RecommendedAdsRepository
import app.ads.ui.AdsCallbackHandler
import app.common.state.ads.AdsStateHolder
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.common.extensions.addInUiInterceptorIfNotNull
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.adapters.adverts.AdsAdapter
import pl.velvolin.app.ad.AdPhoneViewModel
import pl.velvolin.app.ad.AdRestRepository
import pl.velvolin.app.ad.fragment.AdViewModel
import pl.velvolin.app.baxterads.BaxterAdsHelper
import pl.velvolin.app.baxterads.BaxterTileView
import pl.velvolin.app.observed.fragment.ObservedAdsPresenter
import pl.velvolin.app.recommended.viewmodel.RecommendedAdsViewModel
import pl.velvolin.app.userads.domain.UserAdsRepository
import pl.velvolin.app.userads.domain.UserAdsUseCase
import pl.velvolin.app.userads.domain.UserAdsViewModel
import pl.velvolin.config.AppConfig
import pl.velvolin.data.adverts.AdTargeting
import pl.velvolin.data.bus.CurrentAdsController
import pl.velvolin.fragments.recycler.list.EmptyListingViewModel
import pl.velvolin.helpers.managers.ObservedSearchesManager
import pl.velvolin.helpers.params.ParamsHelper
import pl.velvolin.logic.connection.adapter.SynchronousCallAdapterFactory
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * single gives one shared instance, factory builds a new instance on every resolution, and
 * viewModel ties the instance to its ViewModelStore owner.
 */
val adsModule = module {

    // REST Api
    single {
        // Koin throws at resolution if no String is registered under this qualifier.
        val baseUrl = get<String>(named("BASE_REST_API_URL"))
        // The interceptor is applied to a copy of the shared HTTP_REST_API client, before newBuilder
        // copies it, so the Ads client carries it while other consumers of that client are unaffected.
        val client = get<OkHttpClient>(named("HTTP_REST_API"))
                .addInUiInterceptorIfNotNull(get(named("CHUCKER_INTERCEPTOR")))
        // The factory comes from the ADS_KOTLIN_CONVERTER_FACTORY definition below, and it is
        // built only once because this service is a single.
        val converterFactories = arrayOf(get<Converter.Factory>(named("ADS_KOTLIN_CONVERTER_FACTORY")))
        // Interceptors added to this builder go only into the new client, which still shares the
        // source client's connection pool and dispatcher.
        val clientBuilder = client.newBuilder()
        // logging is only attached when a logging interceptor is registered
        getOrNull<HttpLoggingInterceptor>()?.let { clientBuilder.interceptors().add(it) }
        // Retrofit rejects a base URL with path segments unless it ends in a slash.
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl)
        converterFactories.forEach { retrofitBuilder.addConverterFactory(it) }
        // The single's bound type is the generated AdsRestService proxy, so consumers inject that
        // interface.
        retrofitBuilder
                .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
                .client(clientBuilder.build())
                .build()
                .create(AdsRestService::class.java)
    }

    // Because this is a factory, each injection reads the current tracker identities again, and
    // the value is null when there are no identities or no HydraTracker entry.
    factory(named("NINJA_SESSION_LONG")) {
        Ninja.getTrackerIdentities()?.get("HydraTracker")
    }

    // Unknown response fields are skipped, properties equal to their defaults are left out of
    // encoded bodies, and polymorphic JSON is told apart by its "type" field.
    factory(named("ADS_KOTLIN_CONVERTER_FACTORY")) {
        Json {
            ignoreUnknownKeys = true
            encodeDefaults = false
            isLenient = true
            classDiscriminator = "type"
        }.asConverterFactory("application/json".toMediaType())
    }

    // repositories
    factory {
        AdRestRepository(get())
    }

    // Ad phone view model
    viewModel {
        AdPhoneViewModel(get(), get())
    }

    viewModel {
        ObservedAdsPresenter()
    }

    single { ParamsHelper }

    factory {
        UserAdsRepository(get(), get())
    }

    // viewmodels
    viewModel {
        UserAdsViewModel(get(), get(), get(), get())
    }

    viewModel {
        EmptyListingViewModel(get(), get(), get())
    }

    viewModel {
        // The fourth argument is the nullable session value registered above under
        // NINJA_SESSION_LONG.
        RecommendedAdsViewModel(get(), get(), get(), get(named("NINJA_SESSION_LONG")))
    }

    viewModel {
        AdViewModel(get(), get())
    }

    factory {
        AdTargeting(get(), get())
    }

    // Callers must supply the Lifecycle through parametersOf, otherwise resolution fails; "ad",
    // "listing" and "home" are the only differences between the three managers.
    factory(named("BAXTER_MANAGER_AD")) { (lifecycle: Lifecycle) ->
        BaxterAdManager.Builder(get(), lifecycle, "ad", get<AppConfig>().baxterConfig()).build()
    }

    factory(named("BAXTER_MANAGER_LISTING")) { (lifecycle: Lifecycle) ->
        BaxterAdManager.Builder(get(), lifecycle, "listing", get<AppConfig>().baxterConfig()).build()
    }

    factory(named("BAXTER_MANAGER_HOME")) { (lifecycle: Lifecycle) ->
        BaxterAdManager.Builder(get(), lifecycle, "home", get<AppConfig>().baxterConfig()).build()
    }

    factory {
        BaxterAdsHelper(get())
    }

    factory { (callback: AdsCallbackHandler.Callback) ->
        AdsCallbackHandler(callback)
    }

    // The parameters are destructured by position, so callers must pass the fragment manager, the
    // list and then the position, in that order.
    factory { (fragmentManager: FragmentManager, ads: ArrayList<*>, position: Int) ->
        AdsAdapter(fragmentManager, ads, position)
    }

    // CurrentAdsController singleton
    single { CurrentAdsController }

    single { ObservedSearchesManager }

    // state flags, all initially false
    single(named("isRecommendedAdViewPrepared")) { false }

    single(named("isRecommendedAdJobsViewPrepared")) { false }

    single(named("isBadgesFetched")) { false }

    single(named("isViewsCountFetched")) { false }

    single(named("isSafeDealFetched")) { false }

    single(named("isRatingFetched")) { false }

    single(named("isAdPageWasTracked")) { false }

    single { AdsStateHolder }

    factory {
        RecommendedAdsRepository(get())
    }

    factory {
        RecommendedAdsDataSource(get())
    }

    factory {
        UserAdsUseCase(get())
    }

    // BaxterTileView
    factory { (onBound: () -> Unit) ->
        BaxterTileView(get(), get(), onBound)
    }
}
