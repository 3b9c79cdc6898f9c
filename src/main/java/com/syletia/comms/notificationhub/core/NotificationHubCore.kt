/*
 * Builds the network service from the config, passing the staging flag, the site code header, the
 * authorization header provider and both error callbacks, then wraps that service in the
 * repository. The service field is private, so other code reaches the backend only through
 * repository.
 */
package com.syletia.comms.notificationhub.core

import com.syletia.comms.notificationhub.core.domain.NotificationHubRepository
import com.syletia.comms.notificationhub.core.domain.NotificationHubRepositoryImpl
import com.syletia.comms.notificationhub.core.network.NotificationHubService
import com.syletia.comms.notificationhub.core.network.NotificationHubServiceImpl

public class NotificationHubCore(config: NotificationHubCoreConfig) {
    private val service: NotificationHubService = NotificationHubServiceImpl(
        isStaging = config.isStaging,
        siteCodeHeader = config.siteCodeHeader,
        authorizationHeaderProvider = config.authorizationHeaderProvider,
        onAuthorizationHeaderError = config::onAuthorizationHeaderError,
        onAuthenticationError = config::onAuthenticationError
    ).instance

    internal val repository: NotificationHubRepository = NotificationHubRepositoryImpl(service)
}
