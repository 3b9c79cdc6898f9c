/*
 * Parses rule strings into ExprNode and evaluates them against a params map. INCLUDES holds when
 * the param's value is one of the comma-separated values, and NOT INCLUDES holds in exactly the
 * opposite cases.
 */
package com.solrarel.advertising.baxterandroid.domain.rules2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExprNodeTest {

    @Test
    fun `INCLUDES and NOT INCLUDES rules are evaluated against the page params`() {
        val params = mapOf("tags" to "red")

        assertTrue(ExprNode("tags INCLUDES red, green").evaluate(params))
        assertFalse(ExprNode("tags INCLUDES blue").evaluate(params))
        assertTrue(ExprNode("tags NOT INCLUDES blue").evaluate(params))
        assertFalse(ExprNode("tags NOT INCLUDES red").evaluate(params))
    }
}
