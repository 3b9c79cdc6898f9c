package com.solrarel.advertising.baxterandroid.domain.rules2

import com.solrarel.advertising.baxterandroid.domain.rules2.internal.Lexer
import com.solrarel.advertising.baxterandroid.domain.rules2.internal.toPostfix
import java.util.concurrent.ConcurrentHashMap

/** A slot rule, or a part of one, evaluated against the page's targeting parameters. */
internal interface BooleanNode {
    fun evaluate(params: Map<String, String>): Boolean
}

internal data class AndNode(val left: BooleanNode, val right: BooleanNode) : BooleanNode {
    override fun evaluate(params: Map<String, String>) = left.evaluate(params) && right.evaluate(params)
}

internal data class OrNode(val left: BooleanNode, val right: BooleanNode) : BooleanNode {
    override fun evaluate(params: Map<String, String>) = left.evaluate(params) || right.evaluate(params)
}

/**
 * Compares the parameter's value with the rule's first literal as numbers; a missing or
 * non-numeric value on either side never matches.
 */
internal fun Pair<String?, List<String>>.compareNumbers(compare: (Double, Double) -> Boolean): Boolean {
    val actual = first?.toDoubleOrNull() ?: return false
    val literal = second.firstOrNull()?.toDoubleOrNull() ?: return false
    return compare(actual, literal)
}

/** Parsed rules by the slot they belong to, so each rule is parsed once. */
private val parsedRules = ConcurrentHashMap<String, Pair<String, BooleanNode?>>()

/**
 * Whether a slot's rule holds for the parameters. The parsed rule is kept under cacheKey (and
 * parsed again if that slot's rule text changes); a rule that cannot be parsed never holds.
 */
internal fun evaluateWithCache(condition: String, cacheKey: String, params: Map<String, String>): Boolean {
    val cached = parsedRules[cacheKey]?.takeIf { it.first == condition }
    val node = if (cached != null) {
        cached.second
    } else {
        NodeTree.build(Lexer.tokenize(condition).toPostfix()).also { parsedRules[cacheKey] = condition to it }
    }
    return node?.evaluate(params) ?: false
}
