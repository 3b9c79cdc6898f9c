/*
 * Three value kinds by name: text, decimal numbers and whole numbers.
 */
package com.norravia.common.parameter

enum class ConstraintsType {
    STRING, FLOAT, INTEGER
}
