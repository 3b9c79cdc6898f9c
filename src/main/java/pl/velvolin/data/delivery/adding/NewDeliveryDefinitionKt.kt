/*
 * Converts a parsed new-delivery definition into the domain model by mapping each list element by
 * element; a missing list stays null.
 */
package pl.velvolin.data.delivery.adding

fun NewDeliveryDefinitionResponse.mapToDomain(): NewDeliveryDefinition {
    val notNullAds = dependentAds?.map { it.mapToDomain() }
    val notNullServices = freeServices?.map { it.mapToDomain() }
    val notNullDimensions = dimensions?.map { it.mapToDomain() }
    return NewDeliveryDefinition(
        dependentAds = notNullAds,
        freeServices = notNullServices,
        dimensions = notNullDimensions
    )
}
