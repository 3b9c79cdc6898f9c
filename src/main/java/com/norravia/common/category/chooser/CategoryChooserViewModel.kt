/*
 * Drives a hierarchical category picker. On the first read of state it loads query-based
 * suggestions and per-category ad counters, filters the provider's root categories, and builds a
 * stack of levels leading to the starting category. Each stack entry pairs a parent with its
 * displayable children, and currentStackIndex marks the level shown. navigateBack moves that index
 * down. selectCategory either pushes a new level for a category with children or emits the final
 * choice together with its parents. Posting mode, detected from a non-null query, skips counters
 * and lists only addable categories.
 */
package com.norravia.common.category.chooser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.chooser.data.CategoryChooserService
import com.norravia.common.category.chooser.data.CategorySuggestion
import com.norravia.common.category.chooser.data.mapWithCategory
import com.norravia.common.category.chooser.tracking.CategoryChooserTracker
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.category.model.asMap
import com.norravia.common.category.model.findById
import com.norravia.common.category.model.findCategoryWithParents
import com.norravia.common.category.responses.mapToModel
import com.norravia.common.category.toSimpleCategory
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.toStringMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * An empty id is treated the same as "0", so both start the picker at the top level.
 */
private fun String.isRootCategoryId(): Boolean = this in arrayOf("0", "")

private fun Category.isRootCategory(): Boolean = this.id == "0"

private fun List<Category>.toSimpleCategory(): List<SimpleCategory> = map { category -> category.toSimpleCategory() }

@HiltViewModel
class CategoryChooserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val apiService: CategoryChooserService,
    private val categoriesProvider: CategoriesProvider,
    private val dispatchers: AppCoroutineDispatchers,
    private val trackerHelper: CategoryChooserTracker,
) : ViewModel() {

    /**
     * A missing or empty saved id falls back to "0", which makes buildCategoryStack start without
     * the extra first-root entry.
     */
    private val initialCategoryId: String = savedStateHandle.get<String>("currentCategoryId")?.ifEmpty { "0" } ?: "0"
    /**
     * Stays -1 until initialLoad finishes; isHandlingBackButtonEnabled compares against it only
     * when navigation to parents is blocked.
     */
    private var initialCategoryStackIndex: Int = -1

    /**
     * Saved counter parameters win; otherwise the current param fields are copied into a HashMap
     * and converted to strings.
     */
    private val counterParams = savedStateHandle.get<Map<String, String>>("counterParams")
        ?: HashMap(paramFieldsControllerHelper.currentParamFieldsController.fields).toStringMap()
    val query = savedStateHandle.get<String>("QUERY_SUGGEST_CATEGORY")
    val postingId = savedStateHandle.get<String>("posting_id")
    private val visibleCategories = savedStateHandle.get<Array<String>>("visibleCategories")
    private val isNavigationToParentCategoryBlocked: Boolean =
        savedStateHandle.get<Boolean>("blockNavigationToParentCategory") ?: false
    private val trackingEventsForSelectedCategoryPerLevel = savedStateHandle.get<Map<Int,String>>("trackingEventsForSelectedCategoryPerLevel")
    /**
     * Posting mode restricts child lists to addable categories, makes loadCategoryCounters give
     * up, and is passed to tracking.
     */
    private val isPosting = query != null

    /**
     * Filled once in initialLoad. It also serves as the child list of the root category "0" in
     * getChildNodes and hasChildNodes.
     */
    private val rootCategories = mutableListOf<Category>()

    private val _onCategorySelected = MutableSharedFlow<CategoryResults>()
    val onCategorySelected = _onCategorySelected.asSharedFlow()

    private val hideCategoriesWithZeroResults by lazy {
        savedStateHandle.get<Boolean>("shouldFilterEmptyCategories") ?: false
    }

    class CategoryResults(
        val selectedCategory: SimpleCategory,
        val parentCategories: List<SimpleCategory>
    )

    data class CategoryStackEntry(
        val parent: SimpleCategory,
        val children: List<SimpleCategory>,
    )

    private val _uiState = MutableStateFlow(CategoryChooserState())

    // Loading starts on the first access to the state.
    val state by lazy {
        /**
         * initialLoad sets isLoading before the flow is returned, so the first collected value
         * already shows loading.
         */
        initialLoad()
        _uiState.asStateFlow()
    }

    /**
     * Stays empty in posting mode or when the counter request fails. In that case, with hiding
     * enabled, filterEmptyCategoriesAndFillCounters keeps no category.
     */
    private var numberOfAds = emptyMap<String, Int>()

    /**
     * When the start is not the root, an entry for the first root category comes first. Then each
     * category in the found hierarchy that has displayable children, or is the root, adds an
     * entry. A leaf start category adds none, so the stack ends at its parent's level.
     */
    private fun buildCategoryStack(): List<CategoryStackEntry> {
        val stack: List<CategoryStackEntry> = rootCategories.firstOrNull()?.let { categoryRoot ->
                if (initialCategoryId.isRootCategoryId()) {
                    emptyList()
                } else {
                    listOf(
                        CategoryStackEntry(
                            categoryRoot.toSimpleCategory(),
                            filterEmptyCategoriesAndFillCounters(categoryRoot.getChildNodes())
                        )
                    )
                }
            } ?: emptyList()
        val categoriesHierarchy = rootCategories.findCategoryWithParents(initialCategoryId)
        // A null hierarchy, meaning the id was not found, contributes nothing and leaves only the
        // prefix entry.
        val categoriesHierarchyStack = categoriesHierarchy?.asSequence()?.filter {
            it.hasChildNodes() || it.isRootCategory()
        }?.map {
            CategoryStackEntry(it.toSimpleCategory(), filterEmptyCategoriesAndFillCounters(it.getChildNodes()))
        }

        return stack + (categoriesHierarchyStack ?: emptySequence())
    }

    /**
     * Keeps every category when hiding is off, and otherwise only ids that have a counter. apply
     * sets counter on the passed objects themselves, to null for ids without a count.
     */
    private fun filterEmptyCategoriesAndFillCounters(categories: List<SimpleCategory>): List<SimpleCategory> {
        return categories.asSequence()
            .filter { category ->
                (hideCategoriesWithZeroResults && numberOfAds.containsKey(category.id)) || !hideCategoriesWithZeroResults
            }
            .map { category -> category.apply { counter = numberOfAds[category.id] } }
            .toList()
    }

    private fun Category.getChildNodes(): List<SimpleCategory> {
        // The root "0" uses the filtered root list as its children. Outside posting mode, every
        // child passes the filter.
        return (if (this.isRootCategory()) rootCategories else this.children).filter {
            it.isAddable || !isPosting
        }.toSimpleCategory()
    }

    private fun Category.hasChildNodes(): Boolean {
        // Applies the same addable rule as getChildNodes, so a category counts as a level only if
        // it would show children.
        val categories = if (this.isRootCategory()) rootCategories else this.children
        return categories.any { it.isAddable || !isPosting }
    }

    private fun initialLoad() {
        _uiState.update {
            it.copy(isLoading = true)
        }

        // Suggestions load concurrently with the counters and root filtering, and are awaited only
        // when the final state is written.
        viewModelScope.launch(dispatchers.io) {
            val suggestions = async { loadSuggestions() }
            numberOfAds = loadCategoryCounters()
            // The root category is always kept, even when not listed as visible.
            rootCategories.addAll(categoriesProvider.categories.filter { category ->
                visibleCategories?.let {
                    return@filter (it.isEmpty() || (it.contains(category.id) || category.id == "0"))
                } ?: return@filter true
            })
            val categoryStack = buildCategoryStack()
            // Remembers the starting level, so blocked navigation can later refuse to go above it.
            initialCategoryStackIndex = categoryStack.size - 1
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    suggestions = suggestions.await(),
                    categoryStack = categoryStack,
                    currentStackIndex = categoryStack.size - 1,
                    isBackButtonEnabled = isHandlingBackButtonEnabled(categoryStack.size - 1)
                )
            }
        }
    }

    /**
     * For example, with blocking on and a starting index of 2, index 3 gives true and index 2
     * gives false. Without blocking, any index above 0 enables back handling.
     */
    private fun isHandlingBackButtonEnabled(currentStackIndex: Int): Boolean {
        return if (isNavigationToParentCategoryBlocked) {
            currentStackIndex > initialCategoryStackIndex
        } else {
            currentStackIndex > 0
        }
    }

    private suspend fun loadCategoryCounters(): Map<String, Int> {
        return runCatching {
            // In posting mode the check throws; runCatching turns that, or any request failure,
            // into an empty map.
            check(!isPosting)
            apiService.getCategoryCounters(counterParams).mapToModel().asMap()
        }.getOrDefault(emptyMap())
    }

    private suspend fun loadSuggestions(): List<CategorySuggestion> {
        return runCatching {
            // A null query throws here and yields an empty list. Because tracking sits inside
            // runCatching, a tracker failure also discards the suggestions.
            checkNotNull(query)
            apiService.getCategorySuggestions(query).mapWithCategory(categoriesProvider::findCategory).also {
                trackerHelper.trackSuggestedCategories(
                    it,
                    postingId,
                    isPosting
                )
            }
        }.getOrDefault(emptyList())
    }

    fun navigateBack() {
        _uiState.value.run {
            // Only the index is guarded here. The blocking rule reaches the UI solely through
            // isBackButtonEnabled.
            if (currentStackIndex > 0) {
                _uiState.update { prevState ->
                    prevState.copy(
                        currentStackIndex = prevState.currentStackIndex - 1,
                        isBackButtonEnabled = isHandlingBackButtonEnabled(prevState.currentStackIndex - 1)
                    )
                }
            }
        }
    }

    fun selectCategory(categoryId: String) {
        viewModelScope.launch(dispatchers.io) {
            // Reads a snapshot of the state; the later update works from prevState, which may
            // differ.
            val categoryStack = state.value.categoryStack
            val currentStackIndex = state.value.currentStackIndex
            // An id unknown to the filtered roots ends the call silently, with no tracking.
            val category: Category = rootCategories.findById(categoryId) ?: return@launch
            // Prefers the entry from the current level, which carries the counter set by
            // filtering, and falls back to a fresh conversion.
            val simpleCategory: SimpleCategory =
                categoryStack[currentStackIndex].children.firstOrNull { it.id == categoryId }
                    ?: category.toSimpleCategory()

            trackerHelper.trackSelectedCategoryPerLevel(
                categoryId,
                category.level,
                currentStackIndex,
                trackingEventsForSelectedCategoryPerLevel
            )

            if (simpleCategory.hasChildren()) {
                _uiState.update { prevState ->
                    prevState.copy(
                        categoryStack = prevState.categoryStack
                            .take(prevState.currentStackIndex + 1)
                            .toMutableList()
                            .apply {
                                add(
                                    CategoryStackEntry(
                                        simpleCategory,
                                        filterEmptyCategoriesAndFillCounters(category.getChildNodes())
                                    )
                                )
                            },
                    ).run {
                        copy(
                            currentStackIndex = this.categoryStack.size - 1,
                            isBackButtonEnabled = isHandlingBackButtonEnabled(this.categoryStack.size - 1)
                        )
                    }
                }
            } else {
                // Parents are the found hierarchy minus the selected category itself, or empty if
                // it is not found.
                val selectedParentCategories =
                    rootCategories.findCategoryWithParents(simpleCategory.id)
                        ?.filterNot { it.id == simpleCategory.id }
                        ?.toSimpleCategory() ?: emptyList()
                // The shared flow has no replay, so an emission made while no collector is active
                // is lost.
                _onCategorySelected.emit(
                    CategoryResults(
                        selectedCategory = simpleCategory,
                        parentCategories = selectedParentCategories,
                    )
                )
                // Tracking runs after the result is emitted and uses the state as it is at that
                // moment.
                trackerHelper.trackSelectedCategory(state.value, category, isPosting, postingId)
            }
        }
    }
}
