/*
 * Declares delivery features that may be bound in other modules, plus a staging flag read from the
 * developer utilities.
 */
package pl.velvolin.di.hilt

import com.norravia.delivery.SafeDealLegalDocProvider
import com.norravia.delivery.checkout.CheckoutLauncher
import com.norravia.delivery.optin.DeliveryPostingProvider
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import pl.velvolin.helpers.DevUtils

@Module
@InstallIn(SingletonComponent::class)
interface DeliverySingletonModule {

    @BindsOptionalOf
    fun bindCheckoutLauncherFactory(): CheckoutLauncher.Factory

    @BindsOptionalOf
    fun bindSafeDealLegalDocProvider(): SafeDealLegalDocProvider

    @BindsOptionalOf
    fun bindDeliveryPostingProviderFactory(): DeliveryPostingProvider.Factory

    companion object {
        /**
         * Unscoped, so the flag is read from DevUtils again each time it is injected.
         */
        @Provides
        @Named("delivery_is_staging")
        fun provideIsStaging(devUtils: DevUtils): Boolean = devUtils.isAtlasStaging
    }
}
