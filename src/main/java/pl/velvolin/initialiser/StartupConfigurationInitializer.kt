/*
 * Fetches the startup configuration from the REST API at launch and applies it. init starts a
 * main-dispatcher coroutine that initialises the API params, then fetches and maps the
 * configuration. Valid data updates categories, search parameters and ad targeting, is saved to
 * ConfigurationPreference, and then decides whether AppUpdateActivity opens.
 */
package pl.velvolin.initialiser

import android.app.Application
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ParameterHelper
import com.norravia.listing.AdTargeting
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.velvolin.app.appupdate.AppUpdateActivity
import pl.velvolin.app.startup.data.AppUpdateConfiguration
import pl.velvolin.app.startup.data.ConfigurationData
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.app.startup.response.mapToModel
import pl.velvolin.logic.connection.services.restapi.RestApiService

class StartupConfigurationInitializer @Inject constructor(
    private val parameterHelper: ParameterHelper,
    private val restApiService: RestApiService,
    private val adTargeting: AdTargeting,
    private val configurationPreference: ConfigurationPreference,
    @Named("app_version_code") private val  appVersionCode: Int,
    private val categoriesProvider: CategoriesProvider,
    dispatchers: AppCoroutineDispatchers
) : Initializer {
    /**
     * The scope runs on the main dispatcher and is never cancelled here, so the launched work
     * outlives the call to init.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatchers.main)

    private fun runAppUpdate(context: Context, startupConfigurationData: ConfigurationData) {
        // The state is derived from the stored next update version, the server's
        // appUpdateAvailable flag and this build's version code.
        val updateState = AppUpdateConfiguration.setUpdateState(
            nextUpdateVersion = configurationPreference.nextUpdateVersion,
            appUpdateAvailable = startupConfigurationData.appUpdateAvailable,
            appVersion = appVersionCode
        )

        when(updateState) {
            AppUpdateConfiguration.FORCE_UPDATE -> AppUpdateActivity.startActivity(context = context, forceUpdate = true)

            AppUpdateConfiguration.NOTIFY_UPDATE -> AppUpdateActivity.startActivity(context = context, forceUpdate = false)

            else -> { /* do nothing */ }
        }
    }

    @VisibleForTesting
    suspend fun fetchStartupConfiguration(context: Context) {
        // If the API call or the mapping throws, the result is null, or isDataValid is false, the
        // function returns early without applying anything.
        val startupConfigurationData = runCatching { restApiService.getStartupConfiguration() }
            .mapCatching { it.mapToModel() }
            .getOrNull()
            ?.takeUnless { !it.isDataValid } ?: return

        categoriesProvider.updateCategories(startupConfigurationData.versionsData.categories)
        parameterHelper.updateApiParams(startupConfigurationData.versionsData.searchParameters)
        adTargeting.setApplicationParameters(startupConfigurationData.user.targeting)

        // The data is persisted before runAppUpdate, so it is stored before any update screen is
        // launched.
        configurationPreference.saveConfigurationData(startupConfigurationData)

        runAppUpdate(context, startupConfigurationData)
    }

    override fun init(application: Application) {
        scope.launch {
            // initApiParams finishes before the fetch begins, because both run one after the other
            // in the same coroutine.
            parameterHelper.initApiParams()
            fetchStartupConfiguration(application)
        }
    }
}
