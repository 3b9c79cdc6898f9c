/*
 * Drives the category bubble of a bubble bar. On construction it seeds the view model with a
 * default category if none is set, then collects the category flow for the owner's lifecycle and
 * relabels the bubble and its trailing button for each non-null value. The bubble is inflated and
 * added to the container lazily, on the first access of its label or button.
 */
package com.norravia.listing.shops.list.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.listing.shops.R
import com.norravia.listing.shops.list.LegacyShopAdListViewModel

class ShopBubbleBarController(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val container: ViewGroup,
    private val viewModel: LegacyShopAdListViewModel,
    private val defaultParameterFactory: DefaultParameterFactory
) {

    /**
     * The lazy block runs once, so the bubble is added to the container only once.
     */
    private val categoryBubble: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.ad_list_bubble_category_item, container, false)
            .apply {
                setOnClickListener { viewModel.onChooseCategorySelected() }
                container.addView(this)
            }
    }

    private val categoryBubbleLabel: TextView by lazy {
        categoryBubble.findViewById(R.id.bubble_item)
    }

    private val categoryClearButton: ImageButton by lazy {
        categoryBubble.findViewById(R.id.bubble_item_clear)
    }

    init {
        // Seeds a default before collecting, so the bubble has a category to show when none was
        // set yet.
        if (viewModel.categoryParameter.value == null) {
            viewModel.onCategoryChanged(defaultParameterFactory.createCategoryField())
        }
        collectLatestLifecycleFlow(lifecycleOwner, viewModel.categoryParameter) {
            it?.let { onCategoryChanged(it) }
        }
    }

    private fun onCategoryChanged(category: CategoryApiParameterField) {
        // Branch order matters: a null value shows the fallback label, and a value equal to
        // parentCategoryId shows its name with a clear button. Example: value "0" with an empty
        // displayValue gives the search_category string and a chevron.
        val showCategoryClearButton = when {
            category.value == null -> {
                setToAllCategories(categoryBubbleLabel, null)
                false
            }

            category.value == category.parentCategoryId -> {
                categoryBubbleLabel.text = category.displayValue
                true
            }

            category.value == "0" || category.value.isNullOrEmpty() -> {
                setToAllCategories(categoryBubbleLabel, category.displayValue)
                false
            }

            else -> {
                categoryBubbleLabel.text = category.displayValue
                true
            }
        }

        // Each emission replaces the listener. Clear resets to the default category, and the
        // chevron opens category choice.
        if (showCategoryClearButton) {
            categoryClearButton.apply {
                setImageResource(com.norravia.ui.R.drawable.olx_ic_close_thick)
                setOnClickListener { viewModel.onCategoryChanged(defaultParameterFactory.createCategoryField()) }
            }
        } else {
            categoryClearButton.apply {
                setImageResource(com.norravia.ui.R.drawable.olx_ic_chevron_down_thick_16dp)
                setOnClickListener { viewModel.onChooseCategorySelected() }
            }
        }
    }

    private fun setToAllCategories(view: TextView, categoryName: String?) {
        // An empty name counts as missing and falls back to the string resource.
        view.text = categoryName?.takeIf { it.isNotEmpty() }
            ?: view.context.getString(com.norravia.ui.R.string.search_category)
    }
}
