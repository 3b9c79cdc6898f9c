/*
 * Checks three pure helpers without an Android runtime. They are the NIP separator transformation
 * with its cursor mapping, the outline priority of OlxOptionCardColors, and the lerp functions for
 * path nodes and float ranges.
 */
package com.norravia.design.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.AnnotatedString
import com.norravia.design.utils.lerp
import org.junit.Assert.assertEquals
import org.junit.Test

class DesignRulesTest {

    @Test
    fun `nip mask groups the digits and maps cursor offsets both ways`() {
        // Ten digits become groups of 3, 3, 2 and 2 joined by hyphens. Original offset 4 (after
        // 1234) maps to 5 in 123-4 because one separator is skipped, and mapping 5 back gives 4.
        val out = SeparatorVisualTransformation.NIP().filter(AnnotatedString("1234567890"))
        assertEquals("123-456-78-90", out.text.text)
        assertEquals(5, out.offsetMapping.originalToTransformed(4))
        assertEquals(4, out.offsetMapping.transformedToOriginal(5))
    }

    @Test
    fun `option card outline - error wins, disabled keeps the selection visible`() {
        val colors = OlxOptionCardColors(
            unselectedOutlineColor = Color.Gray,
            selectedOutlineColor = Color.Black,
            disabledUnselectedOutlineColor = Color.LightGray,
            disabledSelectedOutlineColor = Color.DarkGray,
            errorOutlineColor = Color.Red,
            hoverOutlineColor = Color.Blue,
            highlightOutlineColor = Color.Cyan,
            selectedContainerColor = Color.White,
        )
        // Priority shown case by case: error overrides selection and disabled state, then disabled
        // picks between its selected and unselected colours, then selection.
        assertEquals(Color.Red, colors.outlineColor(isSelected = true, isError = true, isDisabled = true))
        assertEquals(Color.DarkGray, colors.outlineColor(isSelected = true, isError = false, isDisabled = true))
        assertEquals(Color.LightGray, colors.outlineColor(isSelected = false, isError = false, isDisabled = true))
        assertEquals(Color.Black, colors.outlineColor(isSelected = true, isError = false, isDisabled = false))
    }

    @Test
    fun `path morph goes node by node and refuses different commands`() {
        val from = listOf(PathNode.MoveTo(0f, 0f), PathNode.LineTo(10f, 10f))
        val to = listOf(PathNode.MoveTo(10f, 0f), PathNode.LineTo(20f, 30f))
        // Nodes are blended coordinate by coordinate. At 0.5, MoveTo (0,0)→(10,0) gives (5,0) and
        // LineTo (10,10)→(20,30) gives (15,20).
        assertEquals(listOf(PathNode.MoveTo(5f, 0f), PathNode.LineTo(15f, 20f)), lerp(from, to, 0.5f))
        // The range lerp runs from start to end even when start is larger: 70 + (10 − 70) × 2/3 =
        // 30.
        assertEquals(30f, (70f..10f).lerp(2f / 3f), 0.001f)
        // A MoveTo paired with a LineTo at the same index throws IllegalArgumentException instead
        // of blending.
        runCatching { lerp(from, listOf(PathNode.LineTo(0f, 0f), PathNode.LineTo(1f, 1f)), 0.5f) }
            .also { assertEquals(IllegalArgumentException::class.java, it.exceptionOrNull()?.javaClass) }
    }
}
