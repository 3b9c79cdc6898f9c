/*
 * Keeps tracking state for one ViewModel lifetime: a posting ID fixed on first read, plus a
 * nullable trader type.
 */
package pl.velvolin.activities

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class PostAdTrackingViewModel @Inject constructor() : ViewModel() {
    val postingId by lazy { UUID.randomUUID().toString() }

    var traderType: String? = null
}
