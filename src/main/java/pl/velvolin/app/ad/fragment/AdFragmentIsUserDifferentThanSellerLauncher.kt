/*
 * No-argument action that starts the stored activity result launcher with a Unit input through the
 * launch extension.
 */
package pl.velvolin.app.ad.fragment

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch

private class AdFragmentIsUserDifferentThanSellerLauncher(private val launcher: ActivityResultLauncher<Unit>): () -> Unit {
    override fun invoke() {
        launcher.launch()
    }
}
