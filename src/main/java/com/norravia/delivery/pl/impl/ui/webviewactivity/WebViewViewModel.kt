/*
 * Holds a return url, optional back-dialog resource ids and a nullable screen state flow that
 * starts at null.
 */
package com.norravia.delivery.pl.impl.ui.webviewactivity

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class WebViewViewModel @Inject constructor(): ViewModel() {
    var returnUrl: String? = null

    val state: MutableStateFlow<State?> = MutableStateFlow(null)

    var backDialogParams: Triple<Int, Int, Int>? = null

    sealed class State {
        object Loading : State()
        object Loaded : State()
        data class Load(val url: String) : State()
        object Refresh : State()
        object Error : State()
    }

    /**
     * Substring test like the activity's check, and false while returnUrl is still null.
     */
    fun isReturnUrl(url: String): Boolean {
        return returnUrl?.let { url.contains(it) } == true
    }
}
