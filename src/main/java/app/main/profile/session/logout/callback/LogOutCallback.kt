package app.main.profile.session.logout.callback

/** Told how a log-out ([pl.velvolin.fragments.dialogs.progress.LogOutDialogFragment]) ended. */
interface LogOutCallback {
    fun onLogOutFinished(result: Boolean?)
    fun onLogOutFailed(result: Exception?)
}
