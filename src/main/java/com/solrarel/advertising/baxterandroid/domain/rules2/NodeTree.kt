/*
 * Turns postfix tokens into a tree of boolean nodes using a stack. Each expression is pushed as an
 * ExprNode, and each And or Or token combines the top two nodes into one. A missing operand makes
 * the whole build return null.
 */
package com.solrarel.advertising.baxterandroid.domain.rules2

import com.solrarel.advertising.baxterandroid.domain.rules2.internal.Token
import com.solrarel.advertising.baxterandroid.domain.rules2.internal.pop
import com.solrarel.advertising.baxterandroid.domain.rules2.internal.push

internal object NodeTree {

    fun build(postfixTokens: List<Token>): BooleanNode? {
        val expressionNodes = mutableListOf<BooleanNode>()
        for (token in postfixTokens) {
            when (token) {
                is Token.Expr -> expressionNodes.push(ExprNode(token.data))
                is Token.Operator -> {
                    // The right operand is popped first because postfix order leaves it on top;
                    // e.g. Expr a, Expr b, And gives AndNode(a, b).
                    val rExpr = expressionNodes.pop()
                    val lExpr = expressionNodes.pop()
                    if (lExpr != null && rExpr != null) {
                        expressionNodes.push(
                            when (token) {
                                is Token.And -> AndNode(lExpr, rExpr)
                                else -> OrNode(lExpr, rExpr)
                            }
                        )
                    } else {
                        return null
                    }
                }
            }
        }
        // Only the top node is returned; any nodes left below it are not checked.
        return expressionNodes.pop()
    }
}
