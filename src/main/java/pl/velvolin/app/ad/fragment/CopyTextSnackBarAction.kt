/*
 * Shows the fragment's copy-text snackbar, passing it the fragment's view, and does nothing while
 * the fragment has no view.
 */
package pl.velvolin.app.ad.fragment

internal class CopyTextSnackBarAction(
    private val fragment: AdFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.view?.let {
            fragment.showCopyTextSnackBar(it)
        }
    }
}
