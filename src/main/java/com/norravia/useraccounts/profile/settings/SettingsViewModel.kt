/*
 * Builds the list of settings menu items and exposes it, with a loading flag, as Compose state for
 * the settings screen. For a logged-in user it requests settings definitions from the API, maps
 * them and keeps only the items that the definition, country and developer mode allow. A
 * logged-out user gets a fixed local list. The login state used for the current list is
 * remembered, so checkLoggedState rebuilds only when that state changes.
 */
package com.norravia.useraccounts.profile.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.useraccounts.profile.data.model.SettingsDefinition
import com.norravia.useraccounts.profile.data.model.mapToModel
import com.norravia.useraccounts.profile.data.source.settings.model.SettingsApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsApi: SettingsApiService,
    private val userSession: UserSession,
    private val country: Country,
    @Named("isDeveloperMode") private val isDeveloperMode: Boolean,
    private val experimentHelper: ExperimentHelper
) : ViewModel() {

    /**
     * Login state the current list was built for; checkLoggedState compares against it.
     */
    private var itemsForLoggedInUser = false

    var isLoading by mutableStateOf(false)

    /**
     * Null until the first fetch; a failure carries the exception from the request or the mapping.
     */
    var settingsItems by mutableStateOf<Result<List<SettingsMenuItem>>?>(null)

    private fun getLoggedOutItems() = listOfNotNull(
        SettingsMenuItem.DARK_MODE,
        SettingsMenuItem.DEV_SETTINGS.takeIf { isDeveloperMode }
    )

    private fun isNewProfileEnabled(): Boolean = (country == Country.Poland || country == Country.Romania || experimentHelper.isFeatureFlagEnabled("UP-991"))

    /**
     * List order is menu order, and listOfNotNull drops skipped items; for example, a definition
     * allowing only password change, in Poland with developer mode off, gives PASSWORD and
     * DARK_MODE.
     */
    private fun toLoggedInItems(settingsDefinition: SettingsDefinition) = listOfNotNull(
        SettingsMenuItem.EDIT_PROFILE.takeIf {
            settingsDefinition.personalDetails && !isNewProfileEnabled()
        },
        SettingsMenuItem.CONTACT_DATA.takeIf {
            country == Country.Portugal && !isNewProfileEnabled()
        },
        SettingsMenuItem.PASSWORD.takeIf { settingsDefinition.changePassword },
        SettingsMenuItem.EMAIL.takeIf { settingsDefinition.changeEmail },
        SettingsMenuItem.NOTIFICATIONS.takeIf { settingsDefinition.changeNotifications },
        SettingsMenuItem.CV.takeIf { settingsDefinition.uploadCv },
        SettingsMenuItem.DARK_MODE,
        SettingsMenuItem.DELETE_ACCOUNT.takeIf { settingsDefinition.deleteAccount },
        SettingsMenuItem.DEV_SETTINGS.takeIf { isDeveloperMode }
    )

    fun checkLoggedState() {
        if (itemsForLoggedInUser != userSession.isUserLoggedIn) {
            fetchDefinitions()
        }
    }

    fun fetchDefinitions() {
        // Stored before the request starts, so a checkLoggedState call during loading does not
        // launch a second fetch.
        itemsForLoggedInUser = userSession.isUserLoggedIn
        if (itemsForLoggedInUser) {
            viewModelScope.launch {
                isLoading = true
                settingsItems = runCatching {
                    settingsApi.settings().mapToModel()
                }.map { toLoggedInItems(it) }
                isLoading = false
            }
        } else {
            // Set synchronously without touching isLoading.
            settingsItems = Result.success(getLoggedOutItems())
        }
    }
}
