/*
 * Loads the paid categories for a screen and exposes them, along with an optional buy-again
 * product, as state flows. Construction starts one load: state moves from Uninitialized to
 * Loading, then to Categories or Error depending on the use case result. In the same coroutine,
 * the last inactive product is fetched afterwards and published only on success. A touch-point
 * value is read from saved navigation state.
 */
package com.syletia.olx.monetization.presentation.categories.viewmodel

import androidx.annotation.ColorInt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.category.CategoriesProvider
import com.syletia.olx.monetization.data.model.PaidCategory
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.PaidProduct
import com.syletia.olx.monetization.domain.usecase.GetPaidCategoriesUseCase
import com.syletia.olx.monetization.domain.usecase.safeIOCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCategories: GetPaidCategoriesUseCase,
    private val categoriesProvider: CategoriesProvider,
    private val monetizationApi: MonetizationApi,
) : ViewModel() {

    sealed class UiState {
        object Uninitialized : UiState()
        object Loading : UiState()
        data class Categories(val items: List<CategoryUiState>) : UiState()
        data class Error(val message: String?) : UiState()
    }

    data class CategoryUiState(val id: Int, val name: String, @ColorInt val frontendColor: Int, @ColorInt val backgroundColor: Int)

    private val _state = MutableStateFlow<UiState>(UiState.Uninitialized)

    /**
     * Stays null until a successful last-inactive-product fetch emits into it.
     */
    private val _buyAgainProduct = MutableStateFlow<PaidProduct?>(null)
    val buyAgainProduct: StateFlow<PaidProduct?>
        get() = _buyAgainProduct

    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Colours come from the list position, not the category id. For example, the third category
     * (idx 2) gets the provider's colours for index 2.
     */
    private fun toUiState(category: PaidCategory, idx: Int) = CategoryUiState(category.id, category.name, categoriesProvider.getFrontendColor(idx), categoriesProvider.getBackgroundColor(idx))

    private fun loadCategories() {
        _state.value = UiState.Loading

        viewModelScope.launch {
            val result = getCategories()
            // A Result is either success or failure, so exactly one of this block and the error
            // line below updates the state.
            result.getOrNull()?.let { pricingPlansList ->
            _state.value = UiState.Categories(pricingPlansList.mapIndexed { index, paidCategory ->
                    toUiState(
                            paidCategory,
                            index
                    )
                })
            }
            // The message may be null when the exception carries none.
            result.exceptionOrNull()?.let { errorResponse -> _state.value = UiState.Error(errorResponse.message) }

            // Fetch previous product for the "buy again" button
            val lastInactiveProduct = safeIOCall { monetizationApi.getLastInactiveProduct() }
            // Runs whether categories loaded or failed. A failed lookup leaves buyAgainProduct
            // unchanged.
            lastInactiveProduct.getOrNull()?.let { result ->
                _buyAgainProduct.emit(result.product)
            }
        }
    }

    /**
     * Must stay below the flow fields, which have to be initialised before loadCategories writes
     * to them.
     */
    init {
        loadCategories()
    }

    /**
     * Null when navigation put no value under this key.
     */
    val originalTouchPointButton: String?
        get() = savedStateHandle["touch_point_button"]
}
