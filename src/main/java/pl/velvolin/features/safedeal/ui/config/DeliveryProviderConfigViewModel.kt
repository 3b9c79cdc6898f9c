/*
 * Loads shipping method configs when the view model is created and lets the UI update one of them.
 * Progress and the list are exposed through a state flow, and one-off events go through a channel.
 * Both operations set Loading first, run the use case on the io dispatcher, then publish Success
 * or Error. A failed update keeps the previous list and reports the error as an effect.
 */
package pl.velvolin.features.safedeal.ui.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import pl.velvolin.features.safedeal.extension.toDeliveryModelError

@HiltViewModel
internal class DeliveryProviderConfigViewModel @Inject constructor(
    private val useCase: DeliveryProviderConfigUseCase,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    /**
     * Null until the first load sets Loading.
     */
    private val _state = MutableStateFlow<LoadState?>(null)
    val state: StateFlow<LoadState?> = _state.asStateFlow()

    /**
     * A default channel is rendezvous, so each send suspends until the UI collects it, and each
     * effect reaches one collector once.
     */
    private val _effect = Channel<UiEffect>()
    val effect: Flow<UiEffect> = _effect.receiveAsFlow()

    init {
        fetchShippingMethodsConfig()
    }

    /**
     * The last list published. It is reused when the reload after an update fails, and again when
     * the update itself fails.
     */
    private var shippingMethodConfig = listOf<ShippingMethodConfig>()

    private fun fetchShippingMethodsConfig() = viewModelScope.launch {
        _state.value = LoadState.Loading

        val result = withContext(dispatchers.io) { useCase.loadShippingMethodsConfig() }
        result.onSuccess {
            shippingMethodConfig = it
            _state.value = LoadState.Success(data = shippingMethodConfig)
        }.onFailure {
            _state.value = LoadState.Error(error = it.toDeliveryModelError())
        }
    }

    fun updateShippingMethodConfig(newShippingMethod: ShippingMethodConfig, position: Int) = viewModelScope.launch {
        _state.value = LoadState.Loading

        val result = withContext(dispatchers.io) { useCase.updateShippingMethodsConfig(newShippingMethod) }
        result.onSuccess {
            // Reload the configs, falling back to the cached list if reloading fails
            val result = withContext(dispatchers.io) { useCase.loadShippingMethodsConfig() }

            // If the reload fails, the cached list is used instead. Either way, the entry with the
            // matching shippingId is replaced, so [A(id 1), B(id 2)] with an updated B' (id 2)
            // gives [A, B'].
            shippingMethodConfig = result.getOrElse { shippingMethodConfig }
                .map { shipping ->
                    when (shipping.shippingId == newShippingMethod.shippingId) {
                        true -> newShippingMethod
                        false -> shipping
                    }
                }

            _state.value = LoadState.Success(data = shippingMethodConfig)

            // The tooltip event is sent only when the method is now enabled.
            if (newShippingMethod.enabled) {
                _effect.send(UiEffect.ShowTooltip(position = position))
            }
        }.onFailure {
            // Leaves Loading by showing the unchanged list, so a failed update does not replace
            // the screen with an error state.
            _state.value = LoadState.Success(data = shippingMethodConfig)
            _effect.send(UiEffect.Error(error = it.toDeliveryModelError()))
        }
    }

    sealed class UiEffect {
        class ShowTooltip(val position: Int) : UiEffect()
        class Error(val error: DeliveryErrorModel) : UiEffect()
    }

    sealed class LoadState {

        object Loading : LoadState()

        class Error(val error: DeliveryErrorModel) : LoadState()

        class Success(val data: List<ShippingMethodConfig>) : LoadState()
    }
}
