package pl.velvolin.app.startup.data

/**
 * Whether the start-up configuration asks for an app update, and how: "force" blocks the app until
 * it is updated; any other value offers the update once per app version (AppUpdateActivity records
 * the version it was offered for as the next update version).
 */
object AppUpdateConfiguration {
    const val NO_UPDATE = 0
    const val NOTIFY_UPDATE = 1
    const val FORCE_UPDATE = 2

    private const val FORCE = "force"

    fun setUpdateState(nextUpdateVersion: Int, appUpdateAvailable: String?, appVersion: Int): Int = when {
        appUpdateAvailable.isNullOrBlank() -> NO_UPDATE
        appUpdateAvailable.equals(FORCE, ignoreCase = true) -> FORCE_UPDATE
        nextUpdateVersion >= appVersion -> NO_UPDATE
        else -> NOTIFY_UPDATE
    }
}
