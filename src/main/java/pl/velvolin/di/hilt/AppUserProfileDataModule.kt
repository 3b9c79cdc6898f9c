/*
 * Supplies the single user-profile local data source for the app. It opens a private
 * SharedPreferences file and wraps it in a preferences-backed store. That store is wrapped again
 * together with the bug tracker and user-session events.
 */
package pl.velvolin.di.hilt

import android.content.Context
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.util.BugTrackerInterface
import com.norravia.useraccounts.profile.data.source.userprofile.local.SharedPreferencesUserProfileLocalDataSource
import com.norravia.useraccounts.profile.data.source.userprofile.local.UserProfileLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pl.norravia.cee.R
import pl.norravia.data.profile.AppUserProfileLocalDataSource

@InstallIn(SingletonComponent::class)
@Module
interface AppUserProfileDataModule {

    companion object {
        @Provides
        @Singleton
        fun provideUserProfileDataStore(
            @ApplicationContext context: Context,
            bugTracker: BugTrackerInterface,
            userSessionEvents: UserSessionEvents
        ): UserProfileLocalDataSource {
            // The file name comes from a string resource. Changing its value would open a
            // different file and leave previously stored profile data unread.
            val profilePreferences =
                context.getSharedPreferences(
                    context.resources.getString(R.string.app_user_preferences),
                    Context.MODE_PRIVATE
                )
            val dataStore = SharedPreferencesUserProfileLocalDataSource(profilePreferences)
            // Callers receive this outer data source, which holds the preferences store, the bug
            // tracker and the session events.
            return AppUserProfileLocalDataSource(dataStore, bugTracker, userSessionEvents)
        }
    }
}
