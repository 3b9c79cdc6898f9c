/*
 * Turns a chosen Step into a progress strategy through the use case and exposes it to observers as
 * read-only state.
 */
package pl.velvolin.features.safedeal.ui.buyer.progress

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ProgressViewModel @Inject constructor(
    private val progressStrategyUseCase: ProgressStrategyUseCase
) : ViewModel() {

    /**
     * Null until setProgressStep first runs, so collectors must handle having no strategy yet.
     */
    private val _progress: MutableStateFlow<ProgressStrategy?> = MutableStateFlow(null)
    val progress: StateFlow<ProgressStrategy?> = _progress.asStateFlow()

    /**
     * Each call replaces the previous strategy outright.
     */
    fun setProgressStep(step: Step) {
        _progress.value = progressStrategyUseCase(
            ProgressStrategyUseCase.Params(
                step = step
            )
        )
    }

}
