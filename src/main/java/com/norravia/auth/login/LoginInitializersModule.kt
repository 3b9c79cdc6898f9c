/*
 * Builds one Dagger multibound Set<LoginInitializer> that LoginManagerImpl runs on login and
 * logout. Each @Binds @IntoSet method adds one implementation to that set.
 */
package com.norravia.auth.login

import com.norravia.common.auth.LoginInitializer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
interface LoginInitializersModule {

    @Binds
    @IntoSet
    fun bindBrazeLoginInitializer(imp: BrazeLoginInitializer): LoginInitializer

    @Binds
    @IntoSet
    fun bindDataCollectionLoginInitializer(impl: DataCollectionLoginInitializer): LoginInitializer

    @Binds
    @IntoSet
    fun bindFcmLoginInitializer(impl: FcmLoginInitializer): LoginInitializer

    @Binds
    @IntoSet
    fun bindMergeObservedAdsSearchLoginInitializer(impl: MergeObservedAdsSearchLoginInitializer): LoginInitializer

    @Binds
    @IntoSet
    fun bindCookieLoginInitializer(impl: CookieLoginInitializer): LoginInitializer

    @Binds
    @IntoSet
    fun bindUserInfoLoginInitializer(impl: UserInfoLaquesisLoginInitializer): LoginInitializer

    /**
     * LoginManagerImpl runs all set members concurrently, so no initializer here should rely on
     * the order of these methods.
     */
    @Binds
    @IntoSet
    fun bindHistoryStorageLoginInitializer(impl: HistoryStorageLoginInitializer): LoginInitializer
}
