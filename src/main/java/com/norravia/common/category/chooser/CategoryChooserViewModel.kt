package com.norravia.common.category.chooser

import com.norravia.common.category.model.Category
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.category.toSimpleCategory

/**
 * Both "0" and an empty id count as the root category id.
 */
private fun String.isRootCategoryId(): Boolean = this in arrayOf("0", "")

/**
 * Unlike the id check above, only "0" marks a root category here.
 */
private fun Category.isRootCategory(): Boolean = this.id == "0"

private fun List<Category>.toSimpleCategory(): List<SimpleCategory> = map { category -> category.toSimpleCategory() }
