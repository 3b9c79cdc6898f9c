/*
 * Comparator that orders Compatibility values by the text their toString returns, so the sort
 * order depends only on that text.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import kotlin.comparisons.compareValues

private class AdFragmentCompatibilityComparator: Comparator<Compatibility> {
    override fun compare(first: Compatibility, second: Compatibility): Int {
        val firstText = first.toString()
        val secondText = second.toString()
        // Strings compare lexicographically, so a value rendered as "10" sorts before one rendered
        // as "9".
        return compareValues(firstText, secondText)
    }
}
