package com.norravia.adverification

import com.norravia.myads.impl.actions.AdVerificationRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Whether an ad waits for its owner's SMS verification, for the view models that act on an ad.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface AdVerificationModule {

    @Binds
    fun bindAdVerificationRepository(impl: AdVerificationRepositoryImpl): AdVerificationRepository
}
