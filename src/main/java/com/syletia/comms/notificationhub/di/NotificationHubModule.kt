/*
 * Hilt module installed in the singleton component that supplies LocalizedResources by wrapping
 * the language provider taken from the injected NotificationHubConfig, so consumers depend only on
 * the interface.
 */
package com.syletia.comms.notificationhub.di

import com.syletia.comms.notificationhub.NotificationHubConfig
import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.common.resources.LocalizedResourcesImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object NotificationHubModule {

    /**
     * Unscoped, so Dagger builds a new LocalizedResourcesImpl for every injection request.
     */
    @Provides
    fun provideLocalizedResources(
        notificationHubConfig: NotificationHubConfig
    ): LocalizedResources = LocalizedResourcesImpl(
        languageProvider = notificationHubConfig.languageProvider
    )
}
