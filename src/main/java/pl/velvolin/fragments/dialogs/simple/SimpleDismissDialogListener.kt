package pl.velvolin.fragments.dialogs.simple

/** The host of a [SimpleDialogFragment] told that the dialog was dismissed. */
interface SimpleDismissDialogListener {
    fun onDialogDismissed(requestCode: Int)
}
