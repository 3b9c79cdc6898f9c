/*
 * Adds Hilt providers to the singleton component. The core is built from the injected
 * NotificationHubCoreConfig, and the repository is read from that core.
 */
package com.syletia.comms.notificationhub.core.di

import com.syletia.comms.notificationhub.core.NotificationHubCore
import com.syletia.comms.notificationhub.core.NotificationHubCoreConfig
import com.syletia.comms.notificationhub.core.domain.NotificationHubRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dependency injection module for the core component.
 * For internal use only.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object NotificationHubCoreModule {
    @Provides
    fun provideNotificationHubCore(
        notificationHubCoreConfig: NotificationHubCoreConfig,
    ): NotificationHubCore = NotificationHubCore(notificationHubCoreConfig)

    /**
     * This provider has no scope annotation, so each injection of the repository calls
     * provideNotificationHubCore again. That builds a new core, with its own service, every time.
     */
    @Provides
    fun provideNotificationHubRepository(
        notificationHubCore: NotificationHubCore,
    ): NotificationHubRepository = notificationHubCore.repository
}
