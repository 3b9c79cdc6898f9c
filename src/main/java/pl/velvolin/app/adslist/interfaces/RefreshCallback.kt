package pl.velvolin.app.adslist.interfaces

/**
 * Told by a dialog or child screen that the data behind its host changed, so the host reloads.
 */
interface RefreshCallback {
    fun refresh()
}
