/*
 * Checks that replaceVariables fills each {name} placeholder from the map and leaves placeholders
 * with no map entry exactly as written.
 */
package com.solrarel.advertising.baxterandroid.common

import org.junit.Assert.assertEquals
import org.junit.Test

class StringUtilsTest {

    @Test
    fun `an ad's tracking text takes the page's values and keeps unknown variables as written`() {
        assertEquals(
            "slot=top&cat=84&user={user_id}",
            "slot={slot}&cat={category}&user={user_id}".replaceVariables(mapOf("slot" to "top", "category" to "84"))
        )
    }
}
