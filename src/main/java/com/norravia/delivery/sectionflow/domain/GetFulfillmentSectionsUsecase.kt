/*
 * Builds the sections of a fulfillment flow by asking the API which sections come next, then
 * loading each section's saved data at the same time. The invoke call fetches the section list,
 * drops unknown items and starts one async job per item. Each job hands its item to a private
 * loader, which calls one more endpoint and combines the reply with the item's state into a
 * SectionAvailable. The pickup and drop-off loaders also fetch service point details when a point
 * id is set. Any API failure is rethrown through getOrThrow.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.sectionflow.OpenHoursMapper
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.models.response.FulfillmentDataItem
import com.norravia.delivery.sectionflow.data.CostResponseMapper
import com.norravia.delivery.sectionflow.input.sections.inputfields.mapValuesToInputFieldsState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class GetFulfillmentSectionsUsecase(
    private val fulfillmentApi: FulfillmentApi,
    private val openingHoursMapper: OpenHoursMapper,
    private val costResponseMapper: CostResponseMapper
) {
    /**
     * fulfillmentId drives every API call, while id is passed only to the delivery section, where
     * it becomes that section's id.
     */
    suspend operator fun invoke(
        fulfillmentId: String,
        id: String
    ): List<Deferred<SectionAvailable>> =
        coroutineScope {
            val sections =
                fulfillmentApi
                    .getFulfillmentNext(fulfillmentId)
                    .getOrThrow()
                    .filterNot { it is FulfillmentDataItem.Unknown }
            // coroutineScope returns only after all its children finish, so every Deferred in the
            // list is already complete when invoke returns. If one loader throws, its siblings are
            // cancelled and the exception leaves invoke. The list keeps the API's section order.
            sections.map { fulfillmentState ->
                async {
                    when (fulfillmentState) {
                        is FulfillmentDataItem.PostingWindows -> getPostingWindow(fulfillmentId, fulfillmentState)
                        is FulfillmentDataItem.PostingMethod -> getPostingMethod(fulfillmentId, fulfillmentState)
                        is FulfillmentDataItem.PersonalDetails -> getRecipientDetails(fulfillmentId, fulfillmentState)
                        is FulfillmentDataItem.DeliveryProductSelection -> getDeliverySection(
                            id,
                            fulfillmentId,
                            fulfillmentState
                        )

                        is FulfillmentDataItem.PickupPoint -> getPickupPoint(fulfillmentId, fulfillmentState)
                        is FulfillmentDataItem.DropOffPoint ->  getDropOffPoint(fulfillmentId, fulfillmentState)
                        FulfillmentDataItem.Unknown -> error("This value was filtered out")
                    }
                }
            }
        }

    private suspend fun getDropOffPoint(
        fulfillmentId: String,
        initialSpec: FulfillmentDataItem.DropOffPoint
    ): SectionAvailable {
        // The id is null when no drop-off point has been chosen. In that case the details call is
        // skipped and selected stays null.
        val servicePointId =
            fulfillmentApi
                .getDropOffPointData(fulfillmentId)
                .getOrThrow()
                .servicePointId


        val servicePointDetails =
            servicePointId?.let {
                fulfillmentApi
                    .getServicePointDetails(
                        fulfillmentId,
                        servicePointId
                    )
                    .getOrThrow()
            }


        return DropOffPoint(
            selected = servicePointDetails?.toServicePoint(),
            data = initialSpec,
            state = initialSpec.state,
            id = fulfillmentId
        )
    }

    private suspend fun getPickupPoint(
        fulfillmentId: String,
        initialSpec: FulfillmentDataItem.PickupPoint
    ): SectionAvailable {
        // Mirrors getDropOffPoint but reads the id from the pickup point endpoint. A null id
        // likewise yields a section with nothing selected.
        val servicePointId =
            fulfillmentApi
                .getPickupPointSectionData(fulfillmentId)
                .getOrThrow()
                .servicePointId


        val servicePointDetails =
            servicePointId?.let {
                fulfillmentApi
                    .getServicePointDetails(
                        fulfillmentId,
                        servicePointId
                    )
                    .getOrThrow()
            }


        return PickupPoint(
            selected = servicePointDetails?.toServicePoint(),
            data = initialSpec,
            state = initialSpec.state,
            id = fulfillmentId
        )
    }

    /**
     * Fields missing from the response default to empty strings or null.
     */
    private fun com.norravia.delivery.sectionflow.api.models.response.ServicePoint.toServicePoint(): ServicePoint {
        // Only the four address parts get a fallback. deliveryProduct and coordinates are read
        // with no null handling, brand and codPossible are set to null, and opening hours go
        // through openingHoursMapper.
        return ServicePoint(
            id = id,
            deliveryOperatorId = attributes.deliveryProduct.id,
            deliveryOperatorTitle = attributes.deliveryProduct.title,
            address =
                ServicePoint.Address(
                    county = attributes.address?.county.orEmpty(),
                    city = attributes.address?.city.orEmpty(),
                    street = attributes.address?.street.orEmpty(),
                    postalCode = attributes.address?.postalCode.orEmpty()
                ),
            brand = null,
            canDeliverTo = attributes.canDeliverTo,
            canPostFrom = attributes.canPostFrom,
            codPossible = null,
            coordinates =
                ServicePoint.Coordinates(
                    latitude = attributes.coordinates.latitude,
                    longitude = attributes.coordinates.longitude
                ),
            description = attributes.description,
            open24by7 = attributes.open24by7,
            openingHours = openingHoursMapper(attributes.openingHours)
        )
    }


    private suspend fun getPostingWindow(
        id: String,
        postingWindows: FulfillmentDataItem.PostingWindows
    ): SectionAvailable {
        // The id here is the fulfillment id. The saved window comes from this call, while the
        // state comes from the section list item.
        val response = fulfillmentApi.getPostingWindow(id).getOrThrow()
        return PostingWindow(id, postingWindows.state, response.window)
    }

    private suspend fun getPostingMethod(
        id: String,
        postingMethod: FulfillmentDataItem.PostingMethod
    ): SectionAvailable {
        val response = fulfillmentApi.getPostingMethod(id).getOrThrow()
        // supportedMethods comes from the section list item, but the current choice comes from the
        // separate posting method call.
        return PostingMethod(
            id = id,
            state = postingMethod.state,
            supportedMethods = postingMethod.supportedMethods,
            selected = response.postingMethod
        )
    }

    private suspend fun getRecipientDetails(
        fulfillmentId: String,
        item: FulfillmentDataItem.PersonalDetails
    ): SectionAvailable {
        val response =
            fulfillmentApi
                .getPersonalDetailsData(
                    fulfillmentId
                ).getOrThrow()
        // A missing field map becomes an empty map, so no input fields are built, and a missing
        // cityPicker counts as false. The dialing code from the item is passed through to the
        // field mapping.
        return PersonalDetails(
            fields =
                (item.fields ?: emptyMap())
                    .mapValuesToInputFieldsState(
                        response,
                        dialingCode = item.dialingCode
                    ),
            cityPicker = item.cityPicker ?: false,
            state = item.state,
            id = fulfillmentId
        )
    }

    private suspend fun getDeliverySection(
        orderId: String,
        fulfillmentId: String,
        item: FulfillmentDataItem.DeliveryProductSelection
    ): SectionAvailable {
        // The provider list is built from the section item alone, with costs mapped by
        // costResponseMapper, before any network call.
        val providers = item.toListOfDeliveryProviders(costResponseMapper)

        val data = fulfillmentApi.getDeliveryData(fulfillmentId).getOrThrow()
        return Delivery(
            providers.firstOrNull { it.deliveryOperatorId == data.deliveryProductId },
            operatorList = providers,
            metadata = data.metadata,
            fulfillmentId = fulfillmentId,
            parcel = item.parcel,
            state = item.state,
            id = orderId
        )
    }
}
