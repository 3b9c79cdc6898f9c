/*
 * Enumerates three constraint kinds: string, float and integer values.
 */
package pl.velvolin.data.openapi.parameters.enums

enum class ConstraintsType {
    STRING, FLOAT, INTEGER
}
