/*
 * Hilt module in the singleton component that binds LoginHelperImpl as the LoginHelper injected
 * across the app.
 */
package com.norravia.myads.utils

import com.norravia.myads.impl.utils.LoginHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface UtilsModule {

    @Binds
    fun bindLoginHelper(impl: LoginHelperImpl): LoginHelper
}
