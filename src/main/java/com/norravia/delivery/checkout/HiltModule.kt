package com.norravia.delivery.checkout

import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Checkout's public widgets, for the fragments that host them: absent unless a market's module binds
 * them, so hosts receive an Optional.
 */
@Module
@InstallIn(FragmentComponent::class)
interface HiltModule {

    @BindsOptionalOf
    fun bindCheckoutAdPageWidget(): CheckoutAdPageWidget
}
