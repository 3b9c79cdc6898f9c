/*
 * Loads category suggestions for an empty listing. On the io dispatcher it fetches per-category ad
 * counters, then all categories, sorts the categories by count and posts them as State.
 * categoryAdCount and getCategorySuggestionByIndex both read that one sorted list, so the same
 * index gives the same category in each.
 */
package pl.velvolin.fragments.recycler.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.asMap
import com.norravia.common.category.responses.mapToModel
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.norravia.data.categories.GetCategoriesUseCase
import pl.velvolin.logic.connection.services.restapi.RestApiService

@HiltViewModel
class EmptyListingViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val restApiService: RestApiService,
) : ViewModel() {

    val state = MutableLiveData<State>()
    /**
     * Pairs keep the sorted order. A category with no entry in countersMap gets a null count.
     */
    val categoryAdCount: LiveData<List<Pair<String, Int?>>?> = Transformations.map(state) { state ->
        state?.let {
            it.categories.map { category ->
                category.name to it.countersMap?.get(category.id)
            }
        }
    }

    fun getCategorySuggestionByIndex(index: Int): Category? {
        return state.value?.categories?.getOrNull(index)
    }

    fun loadCategorySuggestions() {
        viewModelScope.launch(dispatchers.io) {
            // A failed counter request is swallowed and nothing is posted, so state keeps its
            // previous value.
            runCatching {
                restApiService.getCategoryCounters(emptyMap()).mapToModel()
            }.onSuccess { countersList ->
                getCategoriesUseCase.execute()?.takeIf { it.isNotEmpty() }?.let { allCategories ->
                    val countersMap = countersList.asMap()
                    // Categories with the most ads come first
                    val categories = allCategories.sortedByDescending {
                        // A missing counter counts as 0. For example, A=5, B absent and C=9 sort
                        // as C, A, B.
                        countersMap[it.id] ?: 0
                    }
                    // postValue is used because this runs off the main thread. Null or empty
                    // categories post nothing.
                    state.postValue(State(categories, countersMap))
                }
            }
        }
    }

    class State(
        val categories: List<Category>,
        val countersMap: Map<String, Int>? = null,
    )
}
