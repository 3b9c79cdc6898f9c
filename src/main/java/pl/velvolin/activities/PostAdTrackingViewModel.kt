package pl.velvolin.activities

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
@StabilityInferred(parameters = 0)
class PostAdTrackingViewModel @Inject constructor() : ViewModel() {
    /**
     * Generated on first read and then kept for the lifetime of this ViewModel, so it stays the
     * same across configuration changes.
     */
    val postingId by lazy { UUID.randomUUID().toString() }

    var traderType: String? = null
}
