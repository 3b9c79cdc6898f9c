@file:JvmName("LevelCategoryKt")

package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation

import com.norravia.common.category.model.Category

// Walks up the parent chain, prepending each category so the root ends up first.
fun getCategoryCodes(category: Category?, items: List<LevelCategory> = emptyList()): List<LevelCategory>{
    var currentCategory: Category? = category
    var result = items
    // A null category ends the loop at once, so null input returns items unchanged; a two-level
    // chain gives [root, child] + items.
    while(currentCategory != null){
        // Parent is read before prepending; the loop ends only when a category has no parent.
        val parent = currentCategory.parent
        result = listOf(LevelCategory(currentCategory.level, currentCategory.code)) + result
        currentCategory = parent
    }
    return result
}
