package pl.velvolin.logic.connection.services

import android.content.Context
import android.os.Build
import com.norravia.common.network.UserAgentProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import pl.tablica.R

/**
 * The app's User-Agent: the app's name and platform, then its version; the development server gets
 * the same with a "dev" mark so that it can tell test builds apart.
 */
class UserAgentProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named("app_version_name") private val appVersionName: String,
) : UserAgentProvider {

    override fun getUserAgent(): String =
        "${context.getString(R.string.app_name)} Android (${Build.VERSION.RELEASE}; ${Build.MODEL})"

    override fun getUserAgentWithVersion(): String = "${getUserAgent()} App/$appVersionName"

    override fun getDevServerUserAgentWithVersion(): String = "${getUserAgent()} App/$appVersionName dev"
}
