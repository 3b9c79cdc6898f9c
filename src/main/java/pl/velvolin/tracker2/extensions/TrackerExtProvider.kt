package pl.velvolin.tracker2.extensions

import com.norravia.common.core.helpers.UserSession
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * Lets the tracker's common fields (additionalTrackerData) read the app-wide values from Hilt
 * through the application context.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface TrackerExtProvider {
    @get:Named("isDebugMode")
    val isDebugMode: Boolean

    @get:Named("connection_config_language")
    val connectionLanguage: String

    val userSession: UserSession
}
