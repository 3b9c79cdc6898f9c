/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException with the fragment named
 * when arguments are null.
 */
package pl.norravia.searchresult

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke() =
        checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
}
