/*
 * Binds CheckoutAdPageWidget to CheckoutAdPageWidgetImpl in the fragment component, so any
 * fragment-scoped injection of the interface gets the implementation.
 */
package com.norravia.delivery.checkout.adpage.ad.di

import com.norravia.delivery.checkout.CheckoutAdPageWidget
import com.norravia.delivery.checkout.adpage.CheckoutAdPageWidgetImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface AdPageFragmentModule {

    @Binds
    fun bindCheckoutAdPageWidget(it: CheckoutAdPageWidgetImpl): CheckoutAdPageWidget
}
