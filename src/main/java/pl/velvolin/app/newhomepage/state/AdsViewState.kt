/*
 * Sealed view states of an ads list; loading, loaded and error also record whether it is the
 * initial load.
 */
package pl.velvolin.app.newhomepage.state

import pl.norravia.android.net.BaseError

sealed class AdsViewState {
    class Loading(val initialLoad: Boolean) : AdsViewState()
    class Loaded(val initialLoad: Boolean) : AdsViewState()
    class Error(val error: BaseError, val initialLoad: Boolean) : AdsViewState()
    class Empty : AdsViewState()
    class ExtendedSearch(val searchId: String?) : AdsViewState()
}
