/*
 * Callback that shows the fragment's copy-text snackbar, anchored to the fragment's current root
 * view.
 */
package pl.velvolin.app.ad.fragment

private class AdFragmentAdDescriptionCopyAction(private val fragment: AdFragment): () -> Unit {
    override fun invoke() {
        val fragmentView = fragment.view
        // The fragment view is null before onCreateView and after onDestroyView, and then no
        // snackbar is shown.
        if(fragmentView != null) {
            fragment.showCopyTextSnackBar(fragmentView)
        }
    }
}
