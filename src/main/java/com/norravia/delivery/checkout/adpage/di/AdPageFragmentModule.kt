/*
 * Makes any CheckoutAdPageWidget injected in a fragment resolve to CheckoutAdPageWidgetImpl, with
 * the binding taken from that fragment's own component graph.
 */
package com.norravia.delivery.checkout.adpage.di

import com.norravia.delivery.checkout.CheckoutAdPageWidget
import com.norravia.delivery.checkout.adpage.widget.CheckoutAdPageWidgetImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
internal interface AdPageFragmentModule {

    @Binds
    fun bindCheckoutAdPageWidget(
        impl: CheckoutAdPageWidgetImpl
    ): CheckoutAdPageWidget
}
