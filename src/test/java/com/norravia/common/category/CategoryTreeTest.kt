/*
 * Tests the tree lookups, path set-up and simple form of the app's Category model, and the path
 * set-up of the Category imported as CmtCategory. JUnit builds a new instance for each test, so
 * paths set by initializeCategories in one test do not carry into another.
 */
package com.norravia.common.category

import com.norravia.common.category.model.Category
import com.norravia.common.category.model.findById
import com.norravia.common.category.model.findCategoryWithParents
import com.norravia.common.category.model.findParents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.data.category.cmt.model.Category as CmtCategory

@RunWith(RobolectricTestRunner::class)
class CategoryTreeTest {

    private val cars = Category(id = "84", parentId = "5", name = "Cars")
    private val parts = Category(id = "85", parentId = "5", name = "Parts")
    private val auto = Category(id = "5", name = "Automotive", type = Category.TYPE_AUTOMOTIVE, children = listOf(cars, parts))
    private val jobs = Category(id = "4", name = "Jobs", type = Category.TYPE_JOB)
    private val tree = listOf(jobs, auto)

    @Test
    fun `a category is found at any depth with its path from the root`() {
        assertEquals(parts, tree.findById("85"))
        // The path runs from the root down and ends with the category itself.
        assertEquals(listOf(auto, cars), tree.findCategoryWithParents("84"))
        // Only the ancestors come back, as id and name pairs, without the category.
        assertEquals(listOf("5" to "Automotive"), tree.findParents("84"))
    }

    @Test
    fun `an unknown id finds nothing and a root has no parents`() {
        assertNull(tree.findById("999"))
        assertNull(tree.findCategoryWithParents("999"))
        // A root is found but has no parents: the result is an empty list, not null.
        assertTrue(tree.findParents("4").isEmpty())
    }

    @Test
    fun `initializing the tree gives children the path of names above them and the ids down to their own`() {
        auto.initializeCategories()

        // The names exclude the category's own, while the ids include it: cars gets "Automotive"
        // but {5, 84}.
        assertEquals("Automotive", cars.fullPathStr)
        assertEquals(setOf("5", "84"), cars.fullPathIds)
        assertTrue(auto.isAuto() && jobs.isJob())
    }

    @Test
    fun `the cmt tree gives its first child the parent id as well`() {
        fun node(id: String, parentId: String, children: MutableList<CmtCategory> = mutableListOf()) = CmtCategory(
            id = id, parentId = parentId, code = "c$id", position = 0, treeRevision = 1, type = "t", name = "n$id",
            isAddable = true, isSearchable = true, isOfferSeekable = false, isBusiness = false, level = 1,
            maxPhotos = 8, path = "p$id", children = children,
        )
        val first = node("84", "5")
        val second = node("85", "5")
        // Called on the root only, it sets the paths of both children.
        node("5", "0", mutableListOf(first, second)).initializeCategories()

        assertEquals(setOf("5", "84"), first.fullPathIds)
        assertEquals(setOf("5", "85"), second.fullPathIds)
    }

    @Test
    fun `the simple category keeps the colours and counts the direct children`() {
        val simple = auto.toSimpleCategory()

        assertEquals("5", simple.id)
        // Two direct children, cars and parts.
        assertEquals(2, simple.childrenCount)
        assertEquals(auto.color, simple.color)
        assertTrue(simple.hasChildren())
    }
}
