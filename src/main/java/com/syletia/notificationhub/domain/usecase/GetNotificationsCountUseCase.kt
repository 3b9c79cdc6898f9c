/*
 * Fetches the notification count from the service on the IO dispatcher and maps it to a display
 * string. Any exception is logged through FailureTracker and replaced by an empty string, so
 * callers never receive an error from it.
 */
package com.syletia.notificationhub.domain.usecase

import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.notificationhub.core.error.FailureTracker
import com.syletia.notificationhub.domain.mapper.NotificationsCountMapper
import com.syletia.notificationhub.network.NotificationHubService

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

import kotlinx.coroutines.withContext

@ViewModelScoped
class GetNotificationsCountUseCase @Inject constructor(
   private val service: NotificationHubService,
   private val failureTracker: FailureTracker,
   private val dispatchers: AppCoroutineDispatchers
) {

   internal suspend operator fun invoke(): String = withContext(dispatchers.io) {
      runCatching {
         NotificationsCountMapper.toDomain(service.getNotificationsCount())
      }.onFailure(failureTracker::log).getOrDefault(
         ""
      )
   }
}
