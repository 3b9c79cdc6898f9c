package com.norravia.homefeed.di

import com.norravia.homefeed.notificationhub.OlxNotificationHubDesignSystem
import com.syletia.comms.notificationhub.NotificationHubDesignSystem
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The notification hub draws with the app's design system: its screens and the home feed's icon
 * get [OlxNotificationHubDesignSystem].
 */
@Module
@InstallIn(SingletonComponent::class)
interface NotificationHubModule {

    @Binds
    fun bindDesignSystem(designSystem: OlxNotificationHubDesignSystem): NotificationHubDesignSystem
}
