package pl.velvolin.fragments.dialogs.simple

/** The host of a [SimpleDialogFragment] told that its negative button was pressed. */
interface SimpleNegativeDialogListener {
    fun onNegativeButtonClicked(requestCode: Int)
}
