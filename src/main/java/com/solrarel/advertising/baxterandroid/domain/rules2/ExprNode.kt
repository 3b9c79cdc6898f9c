/*
 * Parses one comparison such as "country IS US, CA" into a variable name and a compiled predicate,
 * then tests that predicate against a parameter map. The init block finds the first operator that
 * matches the regex, splits the text around operator matches and compiles a lambda for that
 * operator. Evaluate looks up the variable and applies the lambda. Text that does not split into
 * exactly two parts makes the node always evaluate to false.
 */
package com.solrarel.advertising.baxterandroid.domain.rules2

internal data class ExprNode(val data: String) : BooleanNode {

    private val variableName: String?
    private val expression: ((String?) -> Boolean)?

    init {
        val operator = operators.find(data)?.value?.trim()
        val variables = operator?.run { data.split(operators) }

        // "country IS US, CA" splits into "country" and "US, CA", giving the values US and CA; a
        // second operator in the text yields more parts and leaves no expression.
        if (operator != null && variables?.size == 2) {
            val values = variables.last().split(",").map { variable -> variable.trim() }
            variableName = variables.first().trim()
            expression = compileExpression(operator, values)
        } else {
            variableName = null
            expression = null
        }
    }

    private fun compileExpression(
        operator: String,
        literalValues: List<String>
    ): (String?) -> Boolean {
        // Operator text the regex accepts but not listed here, such as "<==", compiles to a
        // predicate that is always false.
        return when (operator) {
            "IS SET" -> { actualValue -> actualValue != null }
            "IS NOT SET" -> { actualValue -> actualValue == null }
            "IS" -> { actualValue -> literalValues.contains(actualValue) }
            "IS NOT" -> { actualValue -> !literalValues.contains(actualValue) }
            "INCLUDES" -> { actualValue ->
                actualValue != null && literalValues.any { actualValue.contains(it) }
            }

            "NOT INCLUDES" -> { actualValue ->
                actualValue == null || literalValues.none { actualValue.contains(it) }
            }

            "<" -> { actualValue ->
                (actualValue to literalValues).compareNumbers { first, second ->
                    first < second
                }
            }

            ">" -> { actualValue ->
                (actualValue to literalValues).compareNumbers { first, second ->
                    first > second
                }
            }

            "<=" -> { actualValue ->
                (actualValue to literalValues).compareNumbers { first, second ->
                    first <= second
                }
            }

            ">=" -> { actualValue ->
                (actualValue to literalValues).compareNumbers { first, second ->
                    first >= second
                }
            }

            else -> { _ -> false }
        }
    }

    override fun evaluate(params: Map<String, String>): Boolean {
        // A missing parameter reaches the predicate as null, so IS NOT SET, IS NOT and NOT
        // INCLUDES hold for it, while IS SET, IS and INCLUDES do not.
        return expression?.invoke(params[variableName ?: return false])
            ?: return false
    }

    companion object {
        /**
         * The surrounding whitespace is part of each match, so splitting strips it from both
         * sides.
         */
        private val operators = Regex("\\s*((NOT )*INCLUDES|IS( NOT)*( SET)*|<=*|>=*)\\s*")
    }
}
