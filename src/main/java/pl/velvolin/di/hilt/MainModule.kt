/*
 * Registers the app-wide Hilt singleton bindings: JSON, locale and number formatting, cookies,
 * preferences, country and language settings, build flags, service hosts and feature switches,
 * plus interface-to-implementation bindings. Several providers form one chain: the country_code
 * string resource picks a Country, which picks the supported languages, which feed
 * PreferredLanguageResolver, whose result sets the connection language and then api_version.
 * Bindings marked @Singleton are computed once per application component. Unscoped ones are
 * computed again for each injection, so they re-read DevUtils or ConfigurationPreference every
 * time.
 */
package pl.velvolin.di.hilt

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.LocaleList
import com.solrarel.plush.PlushConfig
import com.norravia.common.core.Country
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.AppIdentity
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.enums.DeliveryType
import com.norravia.common.models.SupportedLanguages
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ParamFieldsControllerManager
import com.norravia.common.parameter.ParametersController
import com.norravia.common.preferences.MainPreferences
import com.norravia.common.provider.UserTypeProvider
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.optin.PayAndShipCategoriesProvider
import com.norravia.delivery.pl.ad.AskForDeliveryFragmentProvider
import com.norravia.tracker.BrazeTracker
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import pl.norravia.cee.BuildConfig
import pl.norravia.cee.R
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.bugtracker.CrashlyticsBugTracker
import pl.velvolin.config.AppConfig
import pl.velvolin.config.ConfigFactory
import pl.velvolin.config.ConnectionConfig
import pl.velvolin.config.PreferredLanguageResolver
import pl.velvolin.data.deeplinking.tracking.DeepLinkTracker
import pl.velvolin.data.deeplinking.tracking.DeepLinkTrackerImpl
import pl.velvolin.di.annotations.AdjustSchema
import pl.velvolin.features.safedeal.utils.SafeDealHelper
import pl.velvolin.helpers.DevUtils
import pl.velvolin.helpers.UserSessionImpl
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.tracker.braze.BrazeTrackerImp
import pl.velvolin.util.AppIdentityImpl
import pl.velvolin.util.ExperimentHelperImpl
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.Optional
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface MainModule {
    companion object {
        @Provides
        @Singleton
        fun provideJson(): Json {
            // isLenient accepts relaxed input such as unquoted strings, and ignoreUnknownKeys
            // skips server fields that no model declares instead of throwing.
            return Json {
                isLenient = true
                ignoreUnknownKeys = true
            }
        }

        @Provides
        @Singleton
        fun provideAppConfig(): AppConfig = ConfigFactory.generateConfig()

        @Provides
        fun providePlushConfig(app: Application): PlushConfig {
            return PlushConfig(app)
        }

        @Provides
        @Singleton
        fun provideResources(@ApplicationContext context: Context): Resources {
            return context.resources
        }

        @Provides
        @Singleton
        fun provideCookieManager(): CookieManager {
            // Scoped as a singleton, so the process-wide default CookieHandler is installed once,
            // when the manager is first injected. ACCEPT_ALL keeps cookies from any host.
            return CookieManager().apply {
                setCookiePolicy(CookiePolicy.ACCEPT_ALL)
                CookieHandler.setDefault(this)
            }
        }

        @Provides
        @Singleton
        fun provideAppCoroutineDispatchers(): AppCoroutineDispatchers {
            return AppCoroutineDispatchers(
                io = Dispatchers.IO,
                ui = Dispatchers.Main
            )
        }

        @Provides
        @Singleton
        fun provideNumberFormat(locale: Locale): NumberFormat {
            return NumberFormat.getInstance(locale)
        }

        @Provides
        @Singleton
        fun provideLocale(@ApplicationContext context: Context): Locale {
            // Because runCatching is inline, the inner return leaves provideLocale directly. For
            // example, "pl-PL" splits into ["pl", "PL"] and gives Locale("pl", "PL"). A value
            // without a '-' makes locale[1] throw, the exception is caught, and the device default
            // locale is used.
            return runCatching {
                val locale = context.resources.getString(R.string.locale_bcp_47).split('-')
                return Locale(locale[0], locale[1])
            }.getOrDefault(Locale.getDefault())
        }

        @Provides
        @Reusable
        fun providePreferredLanguageResolver(
            @Named("supported_languages") supportedLanguages: Array<String>
        ): PreferredLanguageResolver = PreferredLanguageResolver(supportedLanguages) {
            LocaleList.getDefault().run { List(size()) { get(it) } }
        }

        @Provides
        @Named("configuration_preferences")
        @Singleton
        fun provideSharedPref(@ApplicationContext context: Context): SharedPreferences {
            // A private file kept apart from the main preferences below; it holds the startup
            // configuration read through ConfigurationPreference.
            return context.getSharedPreferences("start_preference", Context.MODE_PRIVATE)
        }

        @Singleton
        @Provides
        fun provideConfigurationPreference(
            @Named("configuration_preferences") preference: SharedPreferences
        ): ConfigurationPreference = ConfigurationPreference(preference)

        @Provides
        @Named("main_preferences")
        fun provideMainSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
            // Unscoped, so it asks MainPreferences for the preferences object on every injection.
            return MainPreferences.getPreferences(context)
        }

        @Singleton
        @Provides
        fun provideCountry(@ApplicationContext context: Context): Country {
            // Matches the country_code string resource against each Country's code. If no code
            // matches, Country.None is returned, which also gives DeliveryType.None and the
            // languages found for its code.
            return Country.values().firstOrNull {
                it.code == context.getString(R.string.country_code)
            } ?: Country.None
        }

        @Provides
        @Singleton
        @Named("country_code")
        fun provideCountryCode(country: Country): String {
            return country.code
        }

        @Provides
        @Named("supported_languages")
        @Singleton
        fun provideSupportedLanguages(
            @Named("country_code") countryCode: String
        ): Array<String> = SupportedLanguages.findByCountryCode(countryCode)

        @Provides
        @Named("isDeveloperMode")
        @Singleton
        fun provideIsDeveloperMode(): Boolean = BuildConfig.DEV

        /**
         * The debug, release and extra-log switches below are fixed constants here, unlike
         * isDeveloperMode, which follows BuildConfig.DEV.
         */
        @Provides
        @Named("isDebugMode")
        @Singleton
        fun provideIsDebugMode(): Boolean = false

        @Provides
        @Named("isRelease")
        @Singleton
        fun provideIsRelease(): Boolean = true

        @Provides
        @Named("extraLogs")
        @Singleton
        fun provideExtraLogs(): Boolean = false

        @Provides
        @Named("google_api_key")
        fun provideGoogleApiKey(
            @ApplicationContext context: Context,
            @Named("isRelease") isRelease: Boolean
        ): String {
            // With the isRelease binding fixed to true above, the release key name is the one that
            // is looked up.
            val googleApiKeyName = if (isRelease) {
                "google_api_key"
            } else {
                "google_api_key_debug"
            }
            // Resolved by name at runtime
            val resources = context.resources
            // If no string has that name, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException.
            return resources.getString(resources.getIdentifier(googleApiKeyName, "string", context.packageName))
        }

        @Provides
        @Named("CurrentSystemMillis")
        fun provideCurrentSystemMillis(): Date {
            // Unscoped, so each injection captures the time at which its consumer is created, not
            // the app start time.
            return Date()
        }

        @Provides
        @Named("DELIVERY_AVAILABLE")
        @Singleton
        fun provideDeliveryAvailableFlag(
            payAndShipCategoriesProvider: Optional<PayAndShipCategoriesProvider>,
            configurationPreference: ConfigurationPreference
        ): Boolean {
            // Singleton, so this is decided once. It is true if the optional
            // PayAndShipCategoriesProvider binding yields a value or if SafeDealHelper reports
            // availability from the startup configuration.
            return payAndShipCategoriesProvider.getOrNull() != null ||
                    SafeDealHelper.isAvailable(configurationPreference)
        }

        @Provides
        @Named("is_logging_enabled")
        fun provideIsLoggingEnabled(): Boolean {
            return BuildConfig.DEV
        }

        @Provides
        @Named("is_dev_enabled")
        fun provideIsDevEnabled(devUtils: DevUtils): Boolean {
            return devUtils.isDevEnabled
        }

        @Provides
        @Named("RATING_HOST")
        fun provideRatingHost(devUtils: DevUtils): String {
            // The DevUtils host bindings are unscoped, so each injection reads the host value
            // DevUtils holds at that moment.
            return devUtils.ratingHost
        }

        @Provides
        @Named("USERACCOUNTS_HOST")
        fun provideUserAccountsHost(devUtils: DevUtils): String {
            return devUtils.useraccountsHost
        }

        @Provides
        @Named("MARKETPLACE_PL_HOST")
        fun provideMarketplacePlHost(devUtils: DevUtils): String {
            return devUtils.marketplacePLHost
        }

        @Provides
        @Named("AD_REPORT_URL")
        fun provideAdReportUrl(devUtils: DevUtils): String {
            return devUtils.adReportUrl
        }

        @Provides
        @Named("anonymous_user_disabled")
        @Singleton
        fun provideIsAnonymousUserDisabled(
            configurationPreference: ConfigurationPreference
        ): Boolean {
            // Singleton, so the flag is read once. A later change in ConfigurationPreference does
            // not reach holders that have already been injected.
            return configurationPreference.isAnonymousUserDisabled
        }

        @Provides
        @Named("ACCURATE_LOCATION_ENABLED")
        fun provideAccurateLocationEnabled(
            configurationPreference: ConfigurationPreference
        ): Boolean {
            // Unscoped, unlike the flag above, so each injection reads the current preference
            // value.
            return configurationPreference.accurateLocation
        }

        @Provides
        @Named("CURRENCY_MAP")
        fun provideCurrencyMap(parametersController: ParametersController): Map<String, String> {
            return parametersController.currenciesAsHashMap
        }

        @Provides
        @Named("is_staging")
        @Singleton
        fun provideIsStaging(devUtils: DevUtils): Boolean {
            // Singleton, so staging mode and the rating switch below are captured on first use and
            // then kept for the process.
            return devUtils.isStaging
        }

        @Provides
        @Named("is_dev_rating")
        @Singleton
        fun provideIsDevRating(devUtils: DevUtils): Boolean {
            return devUtils.rateSellerButton
        }

        @Provides
        @Named("delivery_type")
        fun provideDeliveryType(country: Country): DeliveryType {
            // Only these four countries get their own delivery type; Country.None and every other
            // country get DeliveryType.None.
            return when (country) {
                Country.Ukraine -> DeliveryType.Ukraine
                Country.Poland -> DeliveryType.Poland
                Country.Portugal -> DeliveryType.Portugal
                Country.Romania -> DeliveryType.Romania
                else -> DeliveryType.None
            }
        }

        @Provides
        @Named("isSafedeal")
        fun provideIsSafeDeal(
            configurationPreference: ConfigurationPreference,
            paramFieldsControllerHelper: ParamFieldsControllerHelper
        ): Boolean {
            // When SafeDeal is unavailable, the parameter controller is not consulted. Otherwise
            // the current is_safe_deal field must hold exactly the string "true"; a missing field
            // or any other value gives false.
            val isAvailable = SafeDealHelper.isAvailable(configurationPreference)
            if (!isAvailable) return false
            return paramFieldsControllerHelper.currentParamFieldsController["is_safe_deal"]?.value == "true"
        }

        @Provides
        @Singleton
        @AdjustSchema
        fun provideAdjustSchema(@ApplicationContext context: Context): String {
            return context.getString(R.string.adjust_deep_link_schema)
        }

        @Provides
        @Named("DELIVERY_PL_HOST")
        fun provideDeliveryPLHost(devUtils: DevUtils): String {
            return devUtils.deliveryPLHost
        }

        @Provides
        @Named("connection_config_language")
        fun provideLanguageConfig(preferredLanguageResolver: PreferredLanguageResolver): String {
            return preferredLanguageResolver.resolve()
        }

        /** The app's API version, from its connection configuration (the chat's download links carry it). */
        @Provides
        @Named("api_version")
        fun provideApiVersion(@Named("connection_config_language") language: String): String {
            // A new ConnectionConfig is built for the resolved language on each injection, only to
            // read its apiVersion.
            return ConnectionConfig(language).apiVersion
        }

        @Provides
        @Named("app_version_name")
        fun provideAppVersionName(): String {
            return "5.112.5"
        }

        @Provides
        @Named("app_version_code")
        fun provideAppVersionCode(): Int {
            return 6343
        }
    }

    @BindsOptionalOf
    fun bindAskForDeliveryFragmentProvider(): AskForDeliveryFragmentProvider

    @BindsOptionalOf
    fun bindDeliveryAdViewFactory(): com.norravia.delivery.ad.DeliveryAdViewFactory

    @BindsOptionalOf
    fun bindPhoneVerificationIntegration(): com.norravia.phoneverification.contract.PhoneVerificationIntegration

    /**
     * Qualified suspend lambdas: consumers inject Optional<suspend () -> Boolean> or
     * Optional<suspend () -> Int> under these names and call the lambda from a coroutine.
     */
    @BindsOptionalOf
    @Named("delivery")
    fun bindIsDeliveryAvailableProvider(): suspend () -> Boolean

    @BindsOptionalOf
    @Named("number_of_pending_transactions")
    fun bindNumberOfPendingTransactionsProvider(): suspend () -> Int

    @Binds
    @Singleton
    fun bindUserNameProvider(impl: UserNameManager): UserNameProvider

    @Binds
    @Singleton
    fun bindUserTypeProvider(impl: UserNameManager): UserTypeProvider

    @Binds
    @Singleton
    fun bindUserSession(impl: UserSessionImpl): UserSession

    @Binds
    @Singleton
    fun bindBugTrackerInterface(impl: CrashlyticsBugTracker): BugTrackerInterface

    @Binds
    @Singleton
    fun bindBrazeTrackerInterface(impl: BrazeTrackerImp): BrazeTracker

    @Binds
    @Singleton
    fun bindExperimentHelper(impl: ExperimentHelperImpl): ExperimentHelper

    @Binds
    @Singleton
    fun bindAppIdentity(impl: AppIdentityImpl): AppIdentity

    @Binds
    @Singleton
    fun bindParamFieldsControllerHelper(impl: ParamFieldsControllerManager): ParamFieldsControllerHelper

    @Binds
    @Singleton
    fun bindDeepLinkTracker(impl: DeepLinkTrackerImpl): DeepLinkTracker
}
