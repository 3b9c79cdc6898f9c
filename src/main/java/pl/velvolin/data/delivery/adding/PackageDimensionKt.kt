/*
 * Copies a parsed package dimension into the domain type, field for field.
 */
package pl.velvolin.data.delivery.adding

fun PackageDimensionResponse.mapToDomain() = PackageDimension(
    value = value,
    label = label
)
