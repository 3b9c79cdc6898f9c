/*
 * Hilt module that binds the two provider implementations in this package to their interfaces,
 * installed in the ViewModel component so view models can inject them.
 */
package com.norravia.monetization

import com.syletia.olx.monetization.domain.provider.AdActionsProvider
import com.syletia.olx.monetization.presentation.promote.VasesProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal interface MonetizationModule {
    @Binds
    fun bindAdActionsProvider(adActionsProvider: AdActionsProviderImpl): AdActionsProvider

    @Binds
    fun bindVasesProvider(vasesProvider: VasesProviderImpl): VasesProvider
}
