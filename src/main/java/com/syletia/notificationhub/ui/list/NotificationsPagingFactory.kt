/*
 * Builds a new NotificationsPagingSource around the injected use case on each create call, with
 * one factory per ViewModel scope.
 */
package com.syletia.notificationhub.ui.list

import com.syletia.notificationhub.domain.usecase.GetNotificationsUseCase
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class NotificationsPagingFactory @Inject constructor(
    private val useCase: GetNotificationsUseCase
) {
    fun create() = NotificationsPagingSource(useCase)
}
