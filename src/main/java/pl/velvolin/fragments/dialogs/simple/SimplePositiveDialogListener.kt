package pl.velvolin.fragments.dialogs.simple

/** The host of a [SimpleDialogFragment] told that its positive button was pressed. */
interface SimplePositiveDialogListener {
    fun onPositiveButtonClicked(requestCode: Int)
}
