/*
 * Checks the helpers that turn flat category responses into a tree, colour that tree from a
 * palette, and map the colour and promo responses. The response helper fills every other field
 * with fixed values and gives roots (parent 0) level 1 and the rest level 2.
 */
package com.norravia.category.data

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.norravia.category.response.CategoriesColorsResponse
import com.norravia.category.response.CategoryResponse
import com.norravia.category.response.PromoCategoryResponse
import com.norravia.category.response.toColorMap
import com.norravia.category.response.toPromoCategories
import com.norravia.common.category.model.CategoriesColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryTreeTest {

    private fun response(id: Int, parent: Int, position: Int, name: String = "c$id") = CategoryResponse(
        id = id, parent = parent, code = "code$id", position = position, treeRevision = 3, type = "t",
        name = name, isAddable = true, isSearchable = true, isOfferSeekable = false, isBusiness = false,
        level = if (parent == 0) 1 else 2, maxPhotos = 8, path = "p$id",
    )

    @Test
    fun `flat categories become a sorted tree with an all-ads root and an all-in child per parent`() {
        // The input is unsorted: roots 5 (position 2) and 8 (position 1), with children 6
        // (position 9) and 7 (position 1) under 5.
        val tree = listOf(response(5, 0, 2), response(6, 5, 9), response(7, 5, 1), response(8, 0, 1, "first"))
            .toCategoryTree(ApplicationProvider.getApplicationContext())

        // The added all-ads root, id "0", comes first, then the roots by position: 8 before 5.
        assertEquals(listOf("0", "8", "5"), tree.map { it.id })
        assertEquals("All ads", tree[0].name)
        val parent = tree[2]
        // The all-in child carries its parent's id, 5, and leads, followed by 7 (position 1) and
        // then 6 (position 9).
        assertEquals(listOf("5", "7", "6"), parent.children.map { it.id })
        assertEquals("All in c5", parent.children[0].name)
        // Children point back to the very parent object.
        assertSame(parent, parent.children[2].parent)
    }

    @Test
    fun `roots after the first take palette colours in turn and pass them down`() {
        val tree = listOf(response(1, 0, 1), response(2, 0, 2), response(3, 0, 3), response(4, 3, 1))
            .toCategoryTree(ApplicationProvider.getApplicationContext())
        val firstColor = tree[0].color

        tree.injectColors(CategoriesColors(foregroundColors = listOf(Color.RED), backgroundColors = listOf(Color.BLUE, Color.GREEN)))

        // The all-ads root keeps its colour; the palette starts at tree[1].
        assertEquals(firstColor, tree[0].color)
        // Backgrounds go in turn: tree[1] takes BLUE, tree[2] GREEN, and tree[3] wraps back to
        // BLUE; the single foreground gives RED.
        assertEquals(Color.BLUE, tree[1].color.background)
        assertEquals(Color.RED, tree[1].color.circleColor)
        assertEquals(Color.GREEN, tree[2].color.background)
        assertEquals(Color.BLUE, tree[3].color.background)
        // A child gets the colour of its root.
        assertEquals(tree[3].color, tree[3].children.last().color)
    }

    @Test
    fun `wrap cycles through the list and falls back when empty`() {
        // Index 4 in a list of three wraps to 4 mod 3 = 1, which is the value 2; an empty list
        // gives the default.
        assertEquals(2, listOf(1, 2, 3).wrapOrDefault(4, 0))
        assertEquals(0, emptyList<Int>().wrapOrDefault(4, 0))
    }

    @Test
    fun `responses map to colours and promo categories`() {
        val colors = CategoriesColorsResponse(
            CategoriesColorsResponse.Palette(
                foreground = listOf(CategoriesColorsResponse.Color(255, 1, 2, 3)),
                background = listOf(CategoriesColorsResponse.Color(128, 0, 0, 0)),
            )
        ).toColorMap()
        val promo = listOf(
            PromoCategoryResponse(PromoCategoryResponse.Icon("icon"), "Cars", PromoCategoryResponse.Link("https://x/d/cars", true))
        ).toPromoCategories().single()

        // Each colour's four numbers become Color.argb in the same order, alpha first.
        assertEquals(listOf(Color.argb(255, 1, 2, 3)), colors.foregroundColors)
        assertEquals(listOf(Color.argb(128, 0, 0, 0)), colors.backgroundColors)
        assertEquals("icon", promo.iconUrl)
        assertEquals("https://x/d/cars", promo.linkUrl)
        assertEquals(true, promo.isExternal)
    }
}
