/*
 * Maps parsed price responses to domain types; a null price stays null, errors pass through
 * unchanged, and missing numbers become 0.0.
 */
package pl.velvolin.data.delivery.adding

fun PriceDefinitionResponse.mapToDomain() = PriceDefinition(
    price = price?.mapToDomain(),
    errors = errors
)

fun PriceResponse.mapToDomain() = PriceDefinition.Price(
    value = value,
    cdPercent = cdPercent ?: 0.0,
    ocPercent = ocPercent ?: 0.0,
    discount = discount ?: 0.0,
    cdPercentWithoutDiscount = cdPercentWithoutDiscount ?: 0.0
)
