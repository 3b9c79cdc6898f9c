/*
 * Caches the category tree, category colours and promo categories in local data stores and
 * refreshes them from the CMT service. The category and promo flows each run a refresh when their
 * first value arrives, so a consumer gets stored data at once and fresh data after a fetch.
 * updateCategories stores colours and categories independently but records the new version only
 * when both fetches succeed. The synchronous getters either read the current category snapshot or
 * block until the colour flow emits.
 */
package com.norravia.category

import android.content.Context
import android.graphics.Color

import com.norravia.category.data.CategoriesDataStore
import com.norravia.category.data.PromoCategoriesDataStore
import com.norravia.category.data.wrapOrDefault
import com.norravia.category.friendlylinks.FriendlyLinksResolverUseCase
import com.norravia.category.response.toColorMap
import com.norravia.category.response.toPromoCategories
import com.norravia.category.utils.onFirstValue
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.CategoryEntity
import com.norravia.common.category.model.findById
import com.norravia.common.category.model.findParents
import com.norravia.common.category.model.toCategoryEntity
import com.norravia.common.domain.AppCoroutineDispatchers

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Date

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn

@Singleton
class Categories @Inject constructor(
    @ApplicationContext private val context: Context,
    private val cmtService: CMTService,
    @Named("BRAND_NAME") private val brandName: String,
    private val categoryDataStorage: CategoriesDataStore,
    private val promoCategoriesDataStore: PromoCategoriesDataStore,
    private val friendlyLinksResolverUseCase: FriendlyLinksResolverUseCase,
    dispatchers: AppCoroutineDispatchers,
) : CategoriesProvider {

    /**
     * Runs the eager collection of categoriesState for the lifetime of this singleton.
     */
    private val scope = CoroutineScope(dispatchers.main)

    /**
     * Eagerly starts collecting at construction. Callers see an empty list until the store emits a
     * non-null value. A null or empty first value calls updateCategories("0"), which fetches
     * nothing if the stored version is already "0".
     */
    private val categoriesState = categoryDataStorage.getCategories()
        .onFirstValue { categories ->
            if (categories.isNullOrEmpty()) updateCategories("0")
        }
        .filterNotNull()
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    override val categoriesColors = categoryDataStorage.getColors()

    override fun categoriesFlow(): StateFlow<List<Category>> {
        return categoriesState
    }

    /**
     * Whenever this flow produces its first value, updatePromoCategories runs, subject to its
     * same-day check.
     */
    override val promoCategories = promoCategoriesDataStore.getPromoCategories()
        .onFirstValue {
            updatePromoCategories()
        }

    private fun getCmtLanguage() = context.getString(R.string.cmt_language)

    /**
     * Only updates when the date has changed since the last sync.
     */
    private suspend fun updatePromoCategories() {
        val now = Date(System.currentTimeMillis())

        val lastSyncTimestamp = promoCategoriesDataStore.getPromoCategoriesDate()
        // If the last sync happened earlier on the current day, the method returns without
        // touching the network.
        if (isSameDay(now, Date(lastSyncTimestamp))) return

        // Any failure while fetching or converting is swallowed, and nothing is written to the
        // store.
        runCatching {
            cmtService.getPromoCategories(brandName, getCmtLanguage()).toPromoCategories()
        }.onSuccess { promoCategories ->
            promoCategoriesDataStore.setPromoCategories(
                promoCategories.map { promoCategory ->
                    if (!promoCategory.isExternal) {
                        // Non-external entries are resolved one after another inside map, so each
                        // resolver call suspends before the next entry is handled.
                        friendlyLinksResolverUseCase(promoCategory.linkUrl).fold(
                            onSuccess = { friendlyLinks ->
                                promoCategory.copy(friendlyLinksResult = friendlyLinks)
                            },
                            onFailure = {
                                // fall back to handling the link as external
                                promoCategory.copy(isExternal = true)
                            },
                        )
                    } else {
                        promoCategory
                    }
                },
            )
        }
    }

    override suspend fun updateCategories(version: String) = coroutineScope {
        val oldVersion = categoryDataStorage.getVersion()

        // Refetches only when the requested version differs from the stored one.
        if (version != oldVersion) {
            val colors = runCatching {
                cmtService.getCategoriesColors().toColorMap()
            }

            if (colors.isSuccess) {
                categoryDataStorage.setColors(colors.getOrThrow())
            }

            val categories = runCatching {
                val cmtLanguage = getCmtLanguage()
                // An empty language string is sent as null rather than as "".
                cmtService.getCategories(brandName, cmtLanguage.ifEmpty { null })
            }

            if (categories.isSuccess) {
                categoryDataStorage.setCategories(categories.getOrThrow())
            }

            // The version is saved only when both parts succeed. For example, if colours fail and
            // categories succeed, the categories are stored but the version stays old, so the next
            // call with the same version fetches both again.
            if (colors.isSuccess && categories.isSuccess) {
                categoryDataStorage.setVersion(version)
            }
        }
    }

    override fun getFrontendColor(idx: Int): Int {
        // Blocks the calling thread until the colour flow emits. When there are no colours, or
        // wrapOrDefault yields null, the block ends as null and Color.GRAY is returned.
        return runBlocking {
            val colors = categoriesColors.firstOrNull()

            colors?.foregroundColors
                ?.wrapOrDefault(idx, defaultValue = null)
                ?.let { return@runBlocking it }
        } ?: Color.GRAY
    }

    override fun getBackgroundColor(idx: Int): Int {
        // Same lookup as getFrontendColor, but it reads the background list and falls back to
        // Color.WHITE.
        return runBlocking {
            val colors = categoriesColors.firstOrNull()

            colors?.backgroundColors
                ?.wrapOrDefault(idx, defaultValue = null)
                ?.let { return@runBlocking it }
        } ?: Color.WHITE
    }

    override fun findCategory(id: String): Category? {
        // Searches the current snapshot only, which is an empty list until the store has emitted.
        return findById(categoriesState.value, id)
    }

    override fun getCategory(id: String): CategoryEntity? {
        return findCategory(id)?.toCategoryEntity()
    }

    override fun checkCategoryForExperiment(
        selectedCategoryId: String?,
        experimentCategories: List<String>,
    ): Boolean {
        // A null selectedCategoryId never matches here, because experimentCategories holds only
        // non-null strings.
        return if (experimentCategories.any { it == selectedCategoryId }) {
            true
        } else {
            // Checks the ancestors, using the first element of each pair from findParents as its
            // id. For example, with experiment list ["10"] and a selected "12" whose parent is
            // "10", the result is true.
            selectedCategoryId?.let { categoryId ->
                categories
                    .findParents(categoryId).map { category -> category.first }
                    .any { parentId ->
                        experimentCategories.contains(parentId)
                    }
            } ?: false
        }
    }
}
