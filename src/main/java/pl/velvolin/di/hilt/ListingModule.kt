/*
 * Maps listing-feature interfaces to their implementations in the app-wide graph, so callers
 * depend only on the interfaces. Four bindings are @Singleton and share one instance for the
 * component's lifetime. The map routing delegate is @Reusable instead.
 */
package pl.velvolin.di.hilt

import com.norravia.homefeed.HomeFeedNavDelegate
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.ViewTypeManagerImpl
import com.norravia.listing.favorites.search.ObservedSearchNavDelegate
import com.norravia.listing.filters.interfaces.DeliveryFilterHelper
import com.norravia.listing.homefeed.HomeFeedNavDelegateImpl
import com.norravia.listing.observed.search.ObservedSearchNavDelegateImpl
import com.norravia.listing.shops.MapRoutingDelegateImpl
import com.norravia.listing.shops.ui.tabs.contact.MapRoutingDelegate
import dagger.Binds
import dagger.Module
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pl.velvolin.helpers.DeliveryCategoriesHelper

@Module
@InstallIn(SingletonComponent::class)
interface ListingModule {

    @Binds
    @Reusable
    fun bindMapRoutingDelegate(impl: MapRoutingDelegateImpl): MapRoutingDelegate

    @Binds
    @Singleton
    fun bindHomeFeedNavDelegate(impl: HomeFeedNavDelegateImpl): HomeFeedNavDelegate

    @Binds
    @Singleton
    fun bindObservedSearchNavDelegate(impl: ObservedSearchNavDelegateImpl): ObservedSearchNavDelegate

    @Binds
    @Singleton
    fun bindViewTypeManager(impl: ViewTypeManagerImpl): ViewTypeManager

    @Binds
    @Singleton
    fun provideDeliveryFiltersProvider(impl: DeliveryCategoriesHelper): DeliveryFilterHelper
}
