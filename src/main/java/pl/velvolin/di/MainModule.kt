/*
 * Builds a Koin module of app-wide helpers, config-derived flags and tracking objects, then
 * gathers it with feature modules into one list for container startup. Most named values are read
 * from AppConfig's config(). A single binding caches the value from its first resolution for the
 * container's life, while a factory binding recomputes on every injection. Some bindings chain:
 * ParamFieldsController is fetched from the ParamFieldsProvider singleton, and the isSafedeal flag
 * reads a field through that controller. Koin resolves definitions lazily, so their order inside
 * the module does not matter.
 */
package pl.velvolin.di

import com.norravia.common.misc.delivery.DeliveryInfo
import com.norravia.common.misc.delivery.DeliveryInfoImpl
import com.norravia.common.provider.LocationProviderApi
import com.norravia.common.repository.CommonRepository
import com.norravia.common.repository.CommonRepositoryImpl
import com.norravia.common.repository.tracking.EventTracker
import com.norravia.common.repository.tracking.EventTrackerImpl
import com.norravia.common.util.CommonUtil
import com.norravia.common.util.CommonUtilImpl
import com.norravia.common.util.NotificationHelper
import com.norravia.common.util.PhotoProvider
import com.syletia.chat.getChatModule
import com.syletia.olx.jobs.di.getJobsAdModule
import com.syletia.olx.monetization.di.getMonetizationModule
import com.syletia.olx.shops.di.getShopsModule
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Date
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.norravia.data.ads.getAdsModule
import pl.norravia.data.myads.di.getMyAdsModule
import pl.norravia.data.search.getSearchModule
import pl.norravia.fundsexplanation.getFundsExplanationModule
import pl.norravia.location.provider.LocationProvider
import pl.norravia.myolx.getMyOlxModule
import pl.norravia.push.getModule
import pl.velvolin.app.feedthedog.getFeedTheDogModule
import pl.velvolin.app.newhomepage.TilesManager
import pl.velvolin.app.newhomepage.TilesManagerImpl
import pl.velvolin.app.newhomepage.di.getHomeModule
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.application.ApplicationInitializer
import pl.velvolin.config.ApiConfig
import pl.velvolin.config.AppConfig
import pl.velvolin.data.ParamFieldsController
import pl.velvolin.data.category.cmt.di.getCmtModule
import pl.velvolin.features.safedeal.utils.SafeDealHelper
import pl.velvolin.helpers.BuildConfigHelper
import pl.velvolin.helpers.FeatureHelper
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.helpers.paramfields.ParamFieldsProvider
import pl.velvolin.helpers.paramfields.ParamFieldsProviderImpl
import pl.velvolin.helpers.session.SessionHelper
import pl.velvolin.logic.myad.DeliveryHelper
import pl.velvolin.notifications.NotificationHelperImpl
import pl.velvolin.profile.login.di.getLoginModule
import pl.velvolin.sellerreputation.getKhonorModule
import pl.velvolin.sellerreputation.badges.getBadgesModule
import pl.velvolin.sellerreputation.collectpaymentdeliveryoptions.getCollectPaymentDeliveryModule
import pl.velvolin.sellerreputation.feedback.getFeedbackModule
import pl.velvolin.sellerreputation.ratings.getRatingModule
import pl.velvolin.tracker2.pageview.tracker.PageViewDispatcher
import pl.velvolin.tracker2.pageview.tracker.PageViewLogger
import pl.velvolin.tracker2.pageview.tracker.PageViewTracker
import pl.velvolin.util.AppUtils
import pl.velvolin.util.PhotoProviderFactory

private val mainModule = module {
    // Recomputed on each injection. It is true only when SafeDealHelper is enabled and the
    // "is_safe_deal" field's value is exactly the string "true". A missing field gives null
    // through ?., and null is not equal to "true", so the result is false.
    factory(named("isSafedeal")) { SafeDealHelper.isEnabled() && get<ParamFieldsController>().get("is_safe_deal")?.value == "true" }
    // This flag and the singles below it are computed once on first request, so later changes in
    // AppConfig are not seen by the instance already injected.
    single(named("phoneUsers")) { get<AppConfig>().config().isPhoneUsersEnabled }
    single(named("captcha_for_chat")) { get<AppConfig>().config().isCaptchaForChatEnabled }
    single(named("cv_upload_enabled")) { get<AppConfig>().config().isCvUploadEnabled }
    // A null key is mapped to an empty string, so the binding always provides a non-null String.
    single(named("recaptcha_key")) { get<AppConfig>().config().recaptchaKey() ?: "" }
    single(named("anonymous_conversion_prompt")) { get<AppConfig>().config().isAnonymousConversionPrompt}
    // The inner get() resolves whatever type isFbLoginAvailable's parameter declares, so that type
    // must also be bound somewhere in the module list.
    single (named("fb_login_available")){ get<AppConfig>().isFbLoginAvailable(get()) }
    single(named("should_show_observed_searches")) { get<AppConfig>().config().observedSearches().isShouldShowObservedSearches }
    factory<LocationProviderApi> { LocationProvider() }
    single(named("language_version_type")) { get<AppConfig>().languageVersionType() }
    single(named("api_version")) { get<AppConfig>().config().versions().apiVersion()}
    // Unlike the singles above, the country code is re-read from config on every injection.
    factory(named("country_code")) { get<AppConfig>().config().countryCode() }
    single<NotificationHelper> { NotificationHelperImpl(get(), get()) }
    // A factory, so each injection sees the login state at that moment instead of a cached value.
    factory(named("loggedIn")) { UserNameManager.isLoggedIn }
    factory<TilesManager> { TilesManagerImpl() }
    single<DeliveryInfo> { DeliveryInfoImpl() }
    single<EventTracker> { EventTrackerImpl() }
    single<CommonRepository> { CommonRepositoryImpl() }
    factory<PageViewTracker> { PageViewTracker() }
    factory<PageViewDispatcher> { PageViewDispatcher() }
    factory<PageViewLogger> { PageViewLogger() }
    // Each request creates a new Date, which captures the time of injection rather than any fixed
    // moment.
    factory(named("CurrentSystemMillis")) { Date() }
    // Not cached itself: each request asks the singleton provider, so the result is whatever
    // controller the provider holds at that time.
    factory<ParamFieldsController> { get<ParamFieldsProvider>().paramFieldsController }
    single<ParamFieldsProvider> { ParamFieldsProviderImpl(get()) }
    single<ApplicationInitializer> { ApplicationInitializer() }
    single<PhotoProvider> { PhotoProviderFactory.photoProvider() }
    // Also installed as the process-wide default cookie handler.
    single {
        // ACCEPT_ALL keeps cookies from every host. setDefault runs inside this lazy single, so
        // the process-wide handler is set only when something first requests a CookieManager.
        CookieManager().apply {
            cookiePolicy = CookiePolicy.ACCEPT_ALL
            CookieHandler.setDefault(this)
        }
    }
    single<CommonUtil> { CommonUtilImpl() }
    single(named("DELIVERY_PL_ENABLED")) { ConfigurationPreference.isDeliveryPlEnabled() }
    single(named("connection_config_language")) { get<AppConfig>().config().versions().connectionConfigLanguage() }
    single<ApiConfig> { get<AppConfig>().config().apiConfig() }
    factory { DeliveryHelper() }
    // Binds the existing SessionHelper instance itself rather than constructing a new one; the
    // AppUtils binding below does the same.
    single { SessionHelper }
    single { AppUtils }
    // Re-read from BuildConfigHelper on every injection.
    factory (named("staging")){ get<BuildConfigHelper>().isStaging }
    single { FeatureHelper(get(), get()) }
}

/**
 * mainModule is private, so this list is the only way its bindings reach the container.
 */
val modules = listOf(
    getNetworkModule(),
    getPostingModule(),
    getUseCaseModule(),
    getDataSourceModule(),
    getViewModelModule(),
    getHomeModule(),
    getChatModule(),
    mainModule,
    getSettingsModule(),
    getUtilModule(),
    getMonetizationModule(),
    getAdsModule(),
    getSearchModule(),
    getCollectPaymentDeliveryModule(),
    getMyAdsModule(),
    getModule(),
    getLocationModule(),
    getKhonorModule(),
    getBadgesModule(),
    getFeedbackModule(),
    getRatingModule(),
    getMyOlxModule(),
    getFundsExplanationModule(),
    getCmtModule(),
    getLoginModule(),
    getFeedTheDogModule(),
    getShopsModule(),
    getJobsAdModule()
)
