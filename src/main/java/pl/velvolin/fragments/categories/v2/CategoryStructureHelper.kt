/*
 * Keeps the category list and drill-down stack behind a category picker, and loads the root list
 * plus any suggested categories for a search query. Loading runs on an IO coroutine scope.
 * Results, errors and counters are applied on the main dispatcher, which then drives the screen
 * through OnCategoryLoadListener callbacks. categoryStack is the navigation path: its last entry
 * decides which children getCurrentCategoryChildren returns, and an empty stack means the root
 * level. saveState and restoreState carry the lists across recreation. Once onDestroy cancels the
 * shared job, the scope is cancelled, so any later load started by this instance is cancelled too.
 */
package pl.velvolin.fragments.categories.v2

import android.content.Context
import android.os.Bundle
import com.norravia.category.Categories
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.ExtendedCategory
import com.norravia.common.category.model.asMap
import com.norravia.common.category.responses.mapToModel
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.toStringMap
import com.norravia.common.util.Tracker
import com.syletia.posting.models.i2.SuggestedCategory
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.Serializable
import javax.inject.Named
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R
import pl.velvolin.data.CategoriesLoaderData
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.logic.connection.services.restapi.RestApiService
import pl.velvolin.tracker2.extensions.categoryPosition
import pl.velvolin.tracker2.extensions.postingId

/**
 * Each instance serves one screen. A non-null query switches it into the posting flow.
 */
class CategoryStructureHelper(
    private val context: Context,
    private val loadListener: OnCategoryLoadListener,
    private val query: String?,
    private val postingId: String?
) {

    /**
     * When this is null or empty, nothing is filtered. Otherwise only categories whose id is
     * listed are shown.
     */
    var visibleCategories: List<String>? = null
    /**
     * Fixed at construction and equal to isPostingFlow(). It selects the posting variant of the
     * child lookups.
     */
    private val isAdding = query != null

    /**
     * Every dependency below is resolved on first use through the Hilt entry point on the
     * application context.
     */
    private val dependenciesProvider: DependenciesProvider by lazy {
        EntryPoints.get(context.applicationContext, DependenciesProvider::class.java)
    }

    private val loadCategorySuggestionsUseCase by lazy { dependenciesProvider.loadCategorySuggestionsUseCase }

    private val restApiService by lazy { dependenciesProvider.restApiService }

    private val dispatchers by lazy { dependenciesProvider.appCoroutineDispatchers }

    private val categories: Categories by lazy { dependenciesProvider.categories }

    private val paramFieldControllers by lazy { dependenciesProvider.paramFieldsController }

    private val isSafeDealProvider by lazy { dependenciesProvider.getIsSafeDeal() }

    private val tracker by lazy { dependenciesProvider.tracker }

    private val job: CompletableJob = SupervisorJob()
    /**
     * Building the scope reads dispatchers, so constructing the helper already resolves the entry
     * point.
     */
    private val scope = CoroutineScope(dispatchers.io + job)

    private var isLoadedWithError = false
    private var isLoading = false
    private var suggestedCategoriesSize = 0
    private var categoryItems = arrayListOf<Category>()
    var categoryStack = arrayListOf<Category>()
    var categoryIdToStartWith: String? = null
    var numberOfAds: Map<String, Int>? = null
    var counterParams: Map<String, String>? = null

    // Inserts a copy of the item at [position] that carries the given section header
    private fun addHeaderToCategory(position: Int, header: String) {
        val extendedCategory =
            ExtendedCategory(categoryItems[position]).apply {
                this.header = header
            }
        // When position equals suggestedCategoriesSize, the copy is appended to the end instead of
        // being inserted at that index.
        if (position == suggestedCategoriesSize) {
            categoryItems.add(extendedCategory)
        } else {
            categoryItems.add(position, extendedCategory)
        }
    }

    /**
     * The deepest chosen category, or null at the root level.
     */
    private val currentCategory: Category?
        get() = if (hasCategoryStack) {
            categoryStack[categoryStack.size - 1]
        } else {
            null
        }

    fun addCategory(category: Category) {
        categoryStack.add(category)
    }

    /**
     * Returns the plural "number of ads" text for the id. Returns null if counters are not loaded
     * yet or the id has no entry.
     */
    fun getCountersForCategory(categoryId: String): String? {
        numberOfAds?.let {
            val quantity: Int? = it[categoryId]
            return quantity?.let {
                return context.resources.getQuantityString(R.plurals.numberOfAds, quantity, quantity)
            }
        }
        return null
    }

    private val hasCategoryStack: Boolean
        get() = categoryStack.isNotEmpty()

    fun getCategoryLevel(category: Category) = category.fullPathIds.size

    /**
     * Uses the children of the top stack entry. If the stack is empty or that lookup gives null,
     * it falls back to the root items, which are filtered for posting when a query is present. In
     * every case the visibleCategories filter is applied afterwards.
     */
    fun getCurrentCategoryChildren(): List<Category> {
        val categories =
            currentCategory?.getChildren(isAdding) ?: if (isAdding) {
                categories.filterPostAddingChildrenNormal(categoryItems)
            } else {
                categoryItems
            }

        return categories.filter {
            visibleCategories.isNullOrEmpty() || visibleCategories?.contains(it.id) == true
        }
    }

    fun getRootCategoryItems(): List<Category> {
        return categoryItems
    }

    fun hasCategories() = categoryItems.isNotEmpty()

    fun isPostingFlow() = query != null

    /**
     * Counts the headers added by handleResultsAndAddCategoryItems. For example, with 3
     * suggestions, positions 0 to 3 at the root level are treated as suggested.
     */
    fun isSuggestedCategory(position: Int): Boolean {
        return categoryStack.isEmpty() && position <= suggestedCategoriesSize
    }

    /**
     * Once a load has failed, this only shows the retry error again, because isLoadedWithError is
     * cleared only by a successful load. With items already present, it just hides the loader and
     * the error.
     */
    fun loadCategoryItems() {
        when {
            categoryItems.isEmpty() && !isLoadedWithError -> {
                loadListener.hideRetryError()
                startLoadingCategory()
            }
            isLoadedWithError -> {
                loadListener.showRetryError()
                loadListener.hideLoader()
            }
            else -> {
                loadListener.hideLoader()
                loadListener.hideRetryError()
            }
        }
    }

    fun onDestroy() {
        job.cancel()
    }

    /**
     * Does nothing when the stack is already empty.
     */
    fun removeLastCategory() {
        if (hasCategoryStack) {
            categoryStack.removeAt(categoryStack.size - 1)
        }
    }

    /**
     * A null bundle changes nothing. The items and the stack are replaced only when they were
     * saved. numberOfAds and categoryIdToStartWith are overwritten even with null.
     * visibleCategories, counterParams and the error flag are not restored.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            (it.getSerializable(KEY_CATEGORY_ITEMS) as ArrayList<Category>?)?.let {
                categoryItems = ArrayList(it)
            }
            (it.getSerializable(KEY_CATEGORY_STACK) as Collection<Category>?)?.let {
                categoryStack = ArrayList(it)
            }
            numberOfAds = it.getSerializable(KEY_NUMBER_OF_ADS) as? HashMap<String, Int>
            categoryIdToStartWith = it.getString(EXTRA_KEY_CATEGORY_ID)
            suggestedCategoriesSize = it.getInt(KEY_SUGGESTED_CATEGORIES_SIZE, 0)
        }
    }

    fun saveState(outState: Bundle) {
        outState.putSerializable(KEY_CATEGORY_ITEMS, categoryItems)
        outState.putSerializable(KEY_CATEGORY_STACK, categoryStack)
        // A map that is not Serializable is copied into a HashMap first. A null map is stored as
        // null.
        numberOfAds.let { outState.putSerializable(KEY_NUMBER_OF_ADS, it as? Serializable ?: it?.let { map -> HashMap(map) }) }
        outState.putString(EXTRA_KEY_CATEGORY_ID, categoryIdToStartWith)
        outState.putInt(KEY_SUGGESTED_CATEGORIES_SIZE, suggestedCategoriesSize)
    }

    /**
     * Rebuilds the stack from the hierarchy returned for the id. Only entries that have children
     * are pushed, so a leaf target is left off the stack. A null hierarchy leaves the stack empty.
     */
    fun setHierarchyWithParentsFrom(categoryId: String) {
        val hierarchy = categories.findNotRelatedCategoryWithParents(categoryId, categoryItems)
        categoryStack.clear()
        hierarchy?.forEach {
            if (it.hasChildren(isAdding)) {
                categoryStack.add(it)
            }
        }
    }

    fun sizeOfHierarchy() = categoryStack.size

    /**
     * Puts suggested categories first, each with its headers, and then the root categories. Only
     * the root categories go through the visibleCategories filter.
     */
    private fun handleResultsAndAddCategoryItems(data: CategoriesLoaderData) {
        if (data.suggestedCategories.isNotEmpty()) {
            val suggestedCategories = data.suggestedCategories
            trackSuggestedCategories(suggestedCategories)
            val mapToExtendedCategory = mapToExtendedCategory(suggestedCategories, categories)
            suggestedCategoriesSize = mapToExtendedCategory.size
            categoryItems.addAll(mapToExtendedCategory)

            if (suggestedCategoriesSize > 0) {
                addHeaderToCategory(0, context.getString(R.string.choose_sugested_category))
                addHeaderToCategory(suggestedCategoriesSize, context.getString(R.string.choose_category_from_list))
            }
        }
        val categoryItems = categoryItems
        categoryItems.addAll(
            data.categories.filter {
                visibleCategories.isNullOrEmpty() || visibleCategories?.contains(it.id) == true
            }
        )
    }

    /**
     * Runs on the main dispatcher so the flag and the listener calls happen on the UI thread.
     */
    private suspend fun loadCategoryError() {
        withContext(dispatchers.main) {
            isLoadedWithError = true
            loadListener.showRetryError()
            loadListener.hideLoader()
        }
    }

    /**
     * Clears the old items before rebuilding, so a repeated load does not duplicate entries. It
     * then either restores the start hierarchy or shows the first level. Counters are loaded only
     * outside the posting flow.
     */
    private suspend fun loadCategorySuccess(data: CategoriesLoaderData) {
        withContext(dispatchers.main) {
            isLoadedWithError = false
            categoryItems.clear()
            handleResultsAndAddCategoryItems(data)

            categoryIdToStartWith?.let {
                loadListener.setCategoryHierarchy(it)
            } ?: loadListener.setFirstCategoryLevel()
            if (!isAdding) {
                loadCounters()
            }
            loadListener.hideLoader()
            loadListener.hideRetryError()
        }
    }

    /**
     * Counters that are already known, for example after restoreState, are applied without a
     * request. Otherwise they are fetched with counterParams, or the current param fields when
     * that is null. A failed request is dropped silently, and injectCounterValues is then not
     * called.
     */
    private fun loadCounters() {
        numberOfAds?.let {
            categories.updateCounters(categoryItems, it, context.resources)
            loadListener.injectCounterValues()
        } ?: run {
            scope.launch {
                val innerCounterParams = counterParams ?: useLocationParams()
                val countersResult = runCatching {
                    mapToModel(
                        restApiService.getCategoryCounters(innerCounterParams)
                    )
                }.getOrNull()
                countersResult?.let {
                    withContext(dispatchers.main) {
                        val countersMap: Map<String, Int> = it.asMap()
                        categories.updateCounters(
                            categoryItems,
                            countersMap,
                            context.resources
                        )
                        numberOfAds = countersMap
                        loadListener.injectCounterValues()
                    }
                }
            }
        }
    }

    /**
     * The isLoading guard stops overlapping loads. It is reset on the main dispatcher after either
     * outcome.
     */
    private fun startLoadingCategory() {
        if (isLoading) return
        isLoading = true
        loadListener.showLoader()
        scope.launch {
            // The success handling runs inside runCatching too, so an exception thrown while
            // applying the results also leads to loadCategoryError.
            runCatching {
                loadCategorySuggestionsUseCase.execute(query).apply {
                    loadCategorySuccess(this)
                }
            }.exceptionOrNull()?.let {
                loadCategoryError()
            }
            withContext(dispatchers.main) {
                isLoading = false
            }
        }
    }

    /**
     * Sends one event per suggestion. Its position is the zero-based index in the suggestion list,
     * not in categoryItems, which also holds the header entries.
     */
    private fun trackSuggestedCategories(categories: List<SuggestedCategory>) {
        categories.forEachIndexed { position, category ->
            tracker.event(
                "posting_category_suggested"
            ) {
                categoryId(category.id)
                categoryPosition(position)
                safeDeal(isSafeDealProvider)
                postingId(postingId)
            }
        }
    }

    private fun useLocationParams(): Map<String, String> {
        // Copies the controller's fields into a HashMap before converting them to strings.
        return HashMap(paramFieldControllers.fields).toStringMap()
    }

    /**
     * Callbacks from a finished load arrive on the main dispatcher. showLoader and the calls made
     * by loadCategoryItems run on the caller's thread.
     */
    interface OnCategoryLoadListener {
        fun hideLoader()
        fun hideRetryError()
        fun injectCounterValues()
        fun setCategoryHierarchy(categoryIdToStartWith: String)
        fun setFirstCategoryLevel()
        fun showLoader()
        fun showRetryError()
    }

    /**
     * A Hilt entry point on the singleton component, because this helper is created directly and
     * not injected. The Named qualifiers pick the matching bindings.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DependenciesProvider {
        val categories: Categories
        val loadCategorySuggestionsUseCase: LoadCategorySuggestionsUseCase
        val restApiService: RestApiService
        val appCoroutineDispatchers: AppCoroutineDispatchers

        @get:Named("current_param_fields")
        val paramFieldsController: ParamFieldsController
        val tracker: Tracker

        @Named("isSafedeal")
        fun getIsSafeDeal(): Boolean
    }

    /**
     * These are the Bundle keys shared by saveState and restoreState.
     */
    companion object {
        private const val EXTRA_KEY_CATEGORY_ID = "category_id"
        private const val KEY_CATEGORY_ITEMS = "category_items"
        private const val KEY_CATEGORY_STACK = "category_stack"
        private const val KEY_NUMBER_OF_ADS = "number_of_ads"
        private const val KEY_SUGGESTED_CATEGORIES_SIZE = "suggested_categories_size"
    }
}
