/*
 * Registers general app utilities in the singleton component. Four optional bindings let other
 * modules supply data-collection, KYC flag and interceptor implementations, or leave consumers
 * with empty Optionals. Companion providers build resource-backed values and helpers, most of them
 * as singletons. TrackingHelper wraps the Tracker that TrackerModule binds to TrackerImpl, and
 * TransactionParameterProvider reuses the REST base URL that PostingModule also uses.
 */
package pl.velvolin.di.hilt

import android.content.Context

import com.norravia.common.data.CurrentAdsController
import com.norravia.common.preferences.MainPreferencesHelper
import com.norravia.common.util.FileHelper
import com.norravia.common.util.Tracker
import com.norravia.common.util.TrackingHelper
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider
import com.norravia.fcm.UpdateFcmTokenUseCase
import com.norravia.fcm.handler.FcmTokenHandler
import com.norravia.fcm.handler.FcmTokenHandlerImpl
import com.norravia.myads.impl.tracking.VasFlowTrackingHelper
import com.norravia.time.TimeProvider
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.norravia.useraccounts.datacollection.FormConfiguration
import com.syletia.olx.monetization.domain.provider.TransactionParameterProvider

import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor

import pl.norravia.cee.R
import pl.velvolin.tracker2.TrackingHelperImpl
import pl.velvolin.tracker2.extensions.VasFlowTrackingHelperImpl

@Module
@InstallIn(SingletonComponent::class)
interface UtilModule {

    @BindsOptionalOf
    fun bindDataCollectionUtils(): DataCollectionUtils

    @BindsOptionalOf
    fun bindFormConfiguration(): FormConfiguration

    @BindsOptionalOf
    fun bindUnifiedKycFlagProvider(): UnifiedKycFlagProvider

    @BindsOptionalOf
    @Named("DATA_COLLECTION_TRADER_INFO_INTERCEPTOR")
    fun bindDataCollectionInterceptor(): Interceptor

    @Binds
    fun bindVasFlowTrackingHelper(impl: VasFlowTrackingHelperImpl): VasFlowTrackingHelper

    companion object {

        @Provides
        @Singleton
        @Named("BRAND_NAME")
        fun provideBrandName(@ApplicationContext context: Context): String {
            // Singleton, so the brand string is read from resources once and then reused.
            return context.getString(R.string.brand_name)
        }

        @Provides
        @Singleton
        fun provideCurrentAdsController(): CurrentAdsController {
            // Singleton, so every consumer shares one CurrentAdsController and whatever state it
            // holds.
            return CurrentAdsController()
        }

        @Provides
        fun provideFileHelper(@ApplicationContext context: Context): FileHelper {
            // Unscoped: each injection gets a new FileHelper around the application context.
            return FileHelper(context)
        }

        @Provides
        @Singleton
        fun provideTransactionParameterProvider(
            @ApplicationContext context: Context,
            @Named("BASE_REST_API_URL") host: String
        ): TransactionParameterProvider {
            // Combines the REST base URL with the app package name and two string resources; all
            // four values are fixed when the singleton is first created.
            return TransactionParameterProvider(
                host = host,
                monetizationCallback = context.getString(R.string.monetization_callback),
                packageName = context.packageName,
                paymentScheme = context.getString(R.string.payment_schema)
            )
        }

        @Provides
        @Singleton
        fun provideTrackingHelper(
            tracker: Tracker
        ): TrackingHelper {
            // Wraps whatever Tracker is bound, which TrackerModule maps to TrackerImpl.
            return TrackingHelperImpl(tracker)
        }

        @Provides
        @Singleton
        fun provideFcmTokenHandler(
            mainPreferencesHelper: MainPreferencesHelper,
            updateFcmTokenUseCase: UpdateFcmTokenUseCase,
            timeProvider: TimeProvider
        ): FcmTokenHandler {
            // Named arguments pass the preferences helper, the update use case and the time source
            // straight through to FcmTokenHandlerImpl, which is shared as a singleton.
            return FcmTokenHandlerImpl(
                mainPreferencesHelper = mainPreferencesHelper,
                updateFcmTokenUseCase = updateFcmTokenUseCase,
                timeProvider = timeProvider
            )
        }
    }
}
