/*
 * Shows a category tree the user drills into level by level to pick a filter category, leaving
 * loading, the navigation stack, counters and saved state to a CategoryStructureHelper.
 * newInstance packs the arguments, and onCreate reads them back and builds the helper, which every
 * later lifecycle callback uses. The helper reports progress through helperListener, and each tap
 * goes through onCategorySelected. A tap on a parent pushes it onto the stack and lists its
 * children, while a tap on a leaf publishes the choice to a CategorySelectionListener and sends a
 * tracking event. The breadcrumb header follows the depth of the helper's stack.
 */
package pl.velvolin.filtering

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import core.platform.common.messaging.publisher.SendMessage
import core.platform.common.tracking.Tracker
import core.platform.common.viewbinding.viewBinding
import core.platform.ui.color.ColorResolver
import pl.tablica.R
import pl.velvolin.data.category.SimpleCategory
import pl.velvolin.data.category.cmt.model.Category
import pl.velvolin.fragments.categories.v2.CategoryStructureHelper
import pl.velvolin.logic.Categories
import shared.core.app.databinding.CategoryFilteringFragmentBinding
import shared.ui.category.BaseFragment
import shared.ui.category.CategoryAdapter
import shared.ui.listener.CategorySelectionListener
import shared.ui.posting.category.tracking.categorySuggested
import shared.ui.tracking.extensions.categoryPathPosition
import shared.ui.tracking.extensions.postingCategory
import shared.ui.tracking.extensions.postingId
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class CategoryFilteringFragment : BaseFragment(R.layout.category_filtering_fragment) {

    private val binding: CategoryFilteringFragmentBinding by viewBinding(CategoryFilteringFragmentBinding::bind)

    /**
     * Replaced with a new adapter on every level change; onAdsCountUpdated checks isInitialized
     * because counters can arrive before any level is shown.
     */
    private lateinit var adapter: CategoryAdapter
    /**
     * Fixed at false, so hasChildren(false) and the best-match branch of buildSimpleCategories are
     * the paths that run.
     */
    val isAdding: Boolean = false
    private var counterParams: Map<String, String>? = null
    private var categoryFacets: Map<String, Int>? = null
    private var visibleCategories: List<String>? = null
    /**
     * Fixed at false and sent as the suggested flag of the suggested-click event.
     */
    private val suggested: Boolean = false
    /**
     * Public lateinit that this class never assigns; it must be set from outside before any level
     * is displayed.
     */
    lateinit var categories: Categories
    lateinit var tracker: Tracker

    lateinit var categoryHelper: CategoryStructureHelper
    private var postingId: String? = null

    companion object {
        /**
         * Maps that are not already Serializable are copied into a HashMap so putSerializable
         * accepts them. A null map is left out of the bundle, so onCreate's containsKey checks
         * leave the matching field null.
         */
        fun newInstance(
            categoryId: String,
            counterParams: Map<String, String>?,
            categoryFacets: Map<String, Int>?,
            querySuggestCategory: String?,
            postingId: String?,
            visibleCategories: Array<String>? = null
        ) = CategoryFilteringFragment().apply {
            val args = Bundle()
            args.putString("currentCategoryId", categoryId)
            args.putString("QUERY_SUGGEST_CATEGORY", querySuggestCategory)
            args.putString("posting_id", postingId)
            if (counterParams != null) {
                args.putSerializable("counterParams", counterParams as? Serializable ?: HashMap(counterParams))
            }
            if (categoryFacets != null) {
                args.putSerializable("categoryFacets", categoryFacets as? Serializable ?: HashMap(categoryFacets))
            }
            if (visibleCategories != null) {
                args.putStringArray("visibleCategories", visibleCategories)
            }

            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val currentCategoryId = it.getString("currentCategoryId")
            val querySuggestCategory = it.getString("QUERY_SUGGEST_CATEGORY")

            // The as? cast only checks that the object is a Map; the element types are unchecked,
            // which is why the warning is suppressed.
            if (it.containsKey("counterParams")) {
                @Suppress("UNCHECKED_CAST")
                counterParams =
                    it.getSerializable("counterParams") as? Map<String, String>
            }
            if (it.containsKey("categoryFacets")) {
                @Suppress("UNCHECKED_CAST")
                categoryFacets =
                    it.getSerializable("categoryFacets") as? Map<String, Int>
            }
            if (it.containsKey("visibleCategories")) {
                visibleCategories = it.getStringArray("visibleCategories")?.toList()
            }

            // Read before initHelper because the helper's constructor takes postingId.
            postingId = it.getString("posting_id")

            // categoryHelper is only assigned here, so the fragment must be created with arguments
            // or the later callbacks that touch the helper fail.
            initHelper(currentCategoryId, querySuggestCategory)
        }

        // Restore runs after the helper exists; onViewCreated then rebuilds the list from the
        // restored stack.
        if (savedInstanceState != null) {
            categoryHelper.onRestoreInstanceState(savedInstanceState)
        }
    }

    private fun initHelper(categoryIdToStartWith: String?, query: String?) {
        categoryHelper = CategoryStructureHelper(requireContext(), helperListener, query, postingId)
        categoryHelper.setCurrentCategoryId(categoryIdToStartWith)
        categoryHelper.counterParams = counterParams
        categoryHelper.categoryFacets = categoryFacets
        categoryHelper.visibleCategories = visibleCategories
    }

    override fun onDestroy() {
        // The helper is released before the superclass tears the fragment down.
        categoryHelper.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        resumeHelper()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        categoryHelper.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // rebuild the displayed level from the restored category stack
            restoreStack()
        }
    }

    /**
     * Property initializers run during construction, so this listener already exists when
     * initHelper passes it on in onCreate.
     */
    private val helperListener = object : CategoryStructureHelper.Listener {

        // Writes each visible row's counter in place and then rebinds the whole list instead of
        // rebuilding the adapter.
        override fun onAdsCountUpdated() {
            if (::adapter.isInitialized) {
                adapter.data.forEach {
                    val counter = categoryHelper.getCategoryCounter(it.id)
                    it.counter = counter
                }
                adapter.notifyDataSetChanged()
            }
        }

        // Moves the helper to the chosen category, then redraws the header and list from the new
        // stack.
        override fun onCategoriesLoadedAfterBreadCrumbSelected(categoryIdToStartWith: String) {
            categoryHelper.goToCategoryById(categoryIdToStartWith)
            restoreStack()
        }

        override fun onSearchEmptyStart() {}

        override fun onSearchEmptyEnd() {}

        // Touches binding, so it expects the view to exist when the helper calls it.
        override fun onFullStackLoadStart() {
            binding.loadingWithCircle.loadIndicator.visibility = View.VISIBLE
        }

        override fun onFullStackLoadEnd() {
            binding.loadingWithCircle.loadIndicator.visibility = View.GONE
        }

        override fun onMainCategoriesLoaded() {
            prepareMainCategoryAdapter()
        }
    }

    /**
     * Shows the spinner before the helper resumes; hiding it is left to onFullStackLoadEnd.
     */
    private fun resumeHelper() {
        helperListener.onSearchEmptyEnd()
        helperListener.onFullStackLoadStart()
        categoryHelper.onResume()
    }

    /**
     * stackSize does not change inside the loop, so each updateHierarchy call takes the same
     * branch and the last category wins. With stack [A, B], level 2 shows A and then B.
     */
    private fun restoreStack() {
        if (categoryHelper.stackSize > 0) {
            categoryHelper.categoryStack.forEachIndexed { index, category ->
                updateHierarchy(category)
            }
            openNextLevel(categoryHelper.categories)
        } else {
            prepareMainCategoryAdapter()
        }
    }

    /**
     * Does nothing unless the helper is at the top level. Closing is disabled here and enabled
     * again in openNextLevel.
     */
    private fun prepareMainCategoryAdapter() {
        if (categoryHelper.isMainCategories) {
            val data = categories.getCategories(this.categoryHelper.categories)
            adapter =
                MainCategoryFilteringRecycler(requireContext(), data, 0) { listPosition ->
                    onCategorySelected(listPosition)
                }

            binding.recycler.layoutManager = LinearLayoutManager(context)
            binding.recycler.adapter = adapter
            binding.recycler.adapter?.notifyDataSetChanged()

            CategoryFilteringActivity.setAbleClose(false)
            lifecycleActivity?.invalidateOptionsMenu()
        }
    }

    /**
     * Ignores taps while the fragment is being removed, or when the position is beyond the
     * helper's current list. The row is matched by the id of the adapter item, and a missing match
     * is a no-op.
     */
    private fun onCategorySelected(listPosition: Int) {
        if (isRemoving) return
        val categories = categoryHelper.categories
        if (listPosition >= categories.size) {
            return
        }
        val selected = findCategoryById(categories, adapter.getItem(listPosition))

        selected ?: return
        if (!selected.hasChildren(isAdding)) {
            val recentCategories =
                this.categories.getRecentCategories(SimpleCategory(selected), categoryHelper.recentlyUsedCategories) ?: ArrayList(categoryHelper.categoryStack)
            categoryHelper.addCategoryToHierarchy(selected)
            publishCategorySelection(selected, recentCategories)
            categoryHelper.clearHelper()
            trackSelectedCategory(selected, listPosition)
            return
        }
        // A parent is pushed onto the stack, the header is redrawn and its children are listed.
        categoryHelper.addCategoryToHierarchy(selected)
        updateHierarchy(selected)
        openNextLevel(categoryHelper.categories)
    }

    /**
     * If the fragment is detached, the list is not rebuilt, but closing is still enabled and the
     * menu refreshed.
     */
    private fun openNextLevel(categoriesToShow: List<Category>) {
        context?.let {
            val data = this.categories.getCategories(categoriesToShow)
            adapter = CategoryAdapter(it, data, 0) { listPosition ->
                onCategorySelected(listPosition)
            }

            binding.recycler.layoutManager = LinearLayoutManager(it)

            binding.recycler.adapter = adapter
            binding.recycler.adapter?.notifyDataSetChanged()
        }

        CategoryFilteringActivity.setAbleClose(true)
        lifecycleActivity?.invalidateOptionsMenu()
    }

    /**
     * When adding, the parents are returned unchanged; otherwise Categories picks best matches
     * against the selected id.
     */
    private fun buildSimpleCategories(
        isAdding: Boolean,
        parents: List<Category>,
        selectedCatId: String?
    ): List<SimpleCategory> {
        val recCategories = parents.map { SimpleCategory(it) }.toMutableList()

        return when (isAdding) {
            true -> recCategories
            false -> this.categories.getBestMatchCategories(recCategories, selectedCatId)
        }
    }

    private fun findCategoryById(
        categories: List<Category>,
        simpleCategory: SimpleCategory
    ): Category? {
        return categories.firstOrNull { simpleCategory.id == it.id }
    }

    /**
     * The header follows stack depth. At 0 it is hidden; at 1 only the top name shows; at 2 or
     * more, line two also shows the current category's name.
     */
    private fun updateHierarchy(current: Category? = null) {
        when (categoryHelper.stackSize) {
            0 -> {
                binding.hierarchyContainer.root.isVisible = false
            }
            1 -> {
                updateHierarchyTitles(current)
                binding.hierarchyContainer.categoryNameL2.isVisible = false
            }
            else -> {
                updateHierarchyTitles(current)
                binding.hierarchyContainer.categoryNameL2.apply {
                    text = current?.name
                    isVisible = true
                }
            }
        }
    }

    private fun updateHierarchyTitles(current: Category?) {
        // Indexes the stack directly; updateHierarchy only calls this when stackSize is at least
        // 1.
        val topCategory = categoryHelper.categoryStack[0]

        binding.hierarchyContainer.categoryNameL1.text = topCategory.name
        // Tints, background and icon are set only with a context and a non-null current category.
        // The colours come from the top category, but the icon comes from current.
        context?.let { context ->
            current ?: return@let
            binding.hierarchyContainer.topCategoryIcon.apply {
                background?.setTint(ColorResolver.tintColor(context, topCategory.color.color_type))
            }
            binding.hierarchyContainer.root.apply {
                setBackgroundColor(ColorResolver.backgroundColor(context, topCategory.color.puddle_type))
            }
            current.icon?.let {
                Picasso.get().load(it.url).into(binding.hierarchyContainer.topCategoryIcon)
            }
        }
        binding.hierarchyContainer.root.isVisible = true
        binding.hierarchyContainer.categoryNameL1.isVisible = true
    }

    private fun publishCategorySelection(
        category: Category,
        parents: List<Category>
    ) {
        // Nothing is published while detached or when createPublisher returns null.
        context ?: return
        val publisher = SendMessage.createPublisher(this, CategorySelectionListener::class.java)
        val selectedCategory = SimpleCategory(category)
        val recCategories = buildSimpleCategories(isAdding, parents, selectedCategory.id)
        publisher?.addRecentCategories(selectedCategory, recCategories)
    }

    /**
     * In the posting flow, a valid event is sent, plus a suggested-click event when the tapped row
     * is the suggested one. Outside posting, one category_change_valid event carries the path from
     * getPath together with the list position.
     */
    private fun trackSelectedCategory(current: Category, listPosition: Int) {
        val categoryLevel = categoryHelper.getPath(current)

        if (categoryHelper.isPostingFlow) {
            tracker.setEvent("posting_category_valid") {
                postingCategory(listPosition)
                categoryClicked(current.id)
                postingId(postingId)
            }

            if (categoryHelper.isClickedItemSuggestedCategory(listPosition)) {
                tracker.setEvent("posting_category_suggested_click") {
                    categoryClicked(current.id)
                    postingCategory(listPosition)
                    categorySuggested(suggested)
                    postingId(postingId)
                }
            }
        } else {
            tracker.setEvent("category_change_valid") {
                categoryClicked(current.id)
                listForm()
                categoryPathPosition(categoryLevel, listPosition)
            }
        }
    }
}
