/*
 * Hilt module that binds the checkout event handler interface to its implementation.
 */
package com.norravia.delivery.pl.impl.wiring

import com.norravia.delivery.pl.impl.ui.buyer.checkout.event.CheckoutEventHandler
import com.norravia.delivery.pl.impl.ui.buyer.checkout.event.CheckoutEventHandlerImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
interface CheckoutViewModule {

    /**
     * Activity-retained scope shares one handler per retained component, so its queue and
     * page-view flag survive configuration changes.
     */
    @Binds
    @ActivityRetainedScoped
    fun bindCheckoutEventHandler(impl: CheckoutEventHandlerImpl): CheckoutEventHandler
}
