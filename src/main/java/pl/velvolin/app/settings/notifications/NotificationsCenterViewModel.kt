/*
 * Publishes notification settings to the UI through two LiveData holders. Each holder is first set
 * to Loading on the calling thread and later gets a Success posted from a coroutine on the
 * background dispatcher. Fetching fills notificationItems, and saving sends a key/value map to the
 * update use case and publishes its result in saveResult. Both coroutines run in viewModelScope,
 * so they are cancelled when the ViewModel is cleared.
 */
package pl.velvolin.app.settings.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import shared.core.common.coroutines.Dispatchers2
import kotlinx.coroutines.launch
import app.main.domain.notifications.NotificationSettingsUpdateResult
import app.main.feature.settings.usecase.NotificationsFetchUseCase
import app.main.feature.settings.usecase.NotificationsUpdateUseCase
import app.main.state.ViewState
import pl.velvolin.settings.models.NotificationDefinition

class NotificationsCenterViewModel(
    private val notificationsFetchUseCase: NotificationsFetchUseCase,
    private val notificationsUpdateUseCase: NotificationsUpdateUseCase,
    private val dispatchers: Dispatchers2
): ViewModel() {

    val notificationItems = MutableLiveData<ViewState<NotificationDefinition>>()
    val saveResult = MutableLiveData<ViewState<NotificationSettingsUpdateResult>>()

    fun fetchNotificationItems() {
        // Setting value directly only works on the main thread, so callers must call this from
        // there. The coroutine uses postValue because it runs on the background dispatcher.
        notificationItems.value = ViewState.Loading()
        viewModelScope.launch(context = dispatchers.background()) {
            notificationItems.postValue(
                ViewState.Success(notificationsFetchUseCase.execute())
            )
        }
    }

    fun saveNotificationSettings(data: Map <String, String>) {
        saveResult.value = ViewState.Loading()
        viewModelScope.launch(context = dispatchers.background()) {
            saveResult.postValue(
                ViewState.Success(notificationsUpdateUseCase.execute(data))
            )
        }
    }
}
