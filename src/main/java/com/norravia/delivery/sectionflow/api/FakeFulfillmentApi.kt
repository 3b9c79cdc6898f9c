/*
 * Answers every FulfillmentApi call with fixed in-memory responses, so the section flow can run
 * without a server. No method uses its id or request body, and search phrases are only checked for
 * null. The one piece of shared state is the mutable prefillEnabled flag, which decides whether
 * the delivery and personal-details loaders return filled or default-constructed data. Every
 * submit call returns an Errors result, so callers always reach their failure branch.
 */
package com.norravia.delivery.sectionflow.api

import androidx.compose.runtime.internal.StabilityInferred

import com.norravia.delivery.sectionflow.Errors
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.request.DeliveryValidationRequest
import com.norravia.delivery.sectionflow.api.models.request.PersonalDetailsValidationRequest
import com.norravia.delivery.sectionflow.api.models.request.PostingMethodRequest
import com.norravia.delivery.sectionflow.api.models.request.PostingWindowRequest
import com.norravia.delivery.sectionflow.api.models.request.ServicePointValidationRequest
import com.norravia.delivery.sectionflow.api.models.response.CitySearchResponse
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.delivery.sectionflow.api.models.response.FulfillmentDataItem
import com.norravia.delivery.sectionflow.api.models.response.PostingMethod
import com.norravia.delivery.sectionflow.api.models.response.PostingMethodResponse
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.api.models.response.ServicePointResponse
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindow
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindowResponse
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindowsResponse
import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.api.models.response.prefill.InputFieldsData
import com.norravia.delivery.sectionflow.api.models.response.prefill.ServicePointSectionData
import com.norravia.delivery.sectionflow.api.models.response.validationerror.InputFieldsErrors
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationError
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.citypicker.fakeCities
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.ADDRESS_LINE
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.APARTMENT_NUMBER
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.CITY
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.COUNTY
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.EMAIL
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.FIRSTNAME
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.HOUSE_NUMBER
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.LASTNAME
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.PHONE_NUMBER
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.POSTAL_CODE
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.STREET
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation
import com.norravia.delivery.sectionflow.servicepoint.fakePhraseSearchServicePoints

import java.time.OffsetDateTime

/**
 * As a Kotlin object this is a single shared instance, so a change to prefillEnabled is seen by
 * every caller.
 */
@StabilityInferred(parameters = 0)
object FakeFulfillmentApi : FulfillmentApi {

    /**
     * Read at call time by getDeliveryData and getPersonalDetailsData. Setting it to false makes
     * both return their default-constructed models instead of the filled ones.
     */
    var prefillEnabled = true

    override suspend fun searchCities(id: String, phrase: String?, limit: Int?): ServerResponse<CitySearchResponse> {
        // A null phrase throws IllegalArgumentException with this message. Any non-null phrase,
        // even a blank one, gets the same result.
        requireNotNull(phrase) { "phrase can't be null" }
        // The phrase does not filter anything: the whole fakeCities list comes back and limit is
        // not applied, so a limit of 5 still returns every entry.
        return ServerResponse(CitySearchResponse(fakeCities))
    }

    override suspend fun getDeliveryData(id: String): ServerResponse<DeliveryData> {
        return ServerResponse(
            if (prefillEnabled) {
                // The filled branch sets a fixed courier code and a delivery window built from 48
                // and DurationUnit.HOURS.
                DeliveryData(
                    courier = "FAN_COURIER",
                    metadata = DeliveryData.Metadata(
                        deliveryWindow = DurationWindow(
                            48,
                            DurationUnit.HOURS
                        )
                    )
                )
            } else DeliveryData(),
            null
        )
    }

    /**
     * Returns a default ServicePointSectionData for any id, and prefillEnabled has no effect here.
     */
    override suspend fun getDropOffPointData(id: String): ServerResponse<ServicePointSectionData> {
        return ServerResponse(ServicePointSectionData(), null)
    }

    /**
     * Always an empty list for any id, so the caller receives no fulfillment items.
     */
    override suspend fun getFulfillmentNext(id: String): ServerResponse<List<FulfillmentDataItem>> {
        return ServerResponse(emptyList(), null)
    }

    override suspend fun getPersonalDetailsData(id: String): ServerResponse<InputFieldsData> {
        return ServerResponse(
            if (prefillEnabled) {
                // The filled branch keys its values by InputFieldType and covers the name, contact
                // and address fields. ADDRESS_LINE carries a full address in one string alongside
                // the separate street value.
                InputFieldsData(
                    data = mapOf(
                        FIRSTNAME to "firstName",
                        LASTNAME to "lastName",
                        PHONE_NUMBER to "+40700000000",
                        EMAIL to "email@example.com",
                        CITY to "City",
                        COUNTY to "County",
                        POSTAL_CODE to "",
                        STREET to "streetName",
                        HOUSE_NUMBER to "",
                        APARTMENT_NUMBER to "",
                        ADDRESS_LINE to "Str. Exemplului 32 Bloc A1, sc. 2, et. 3",
                    )
                )
            } else InputFieldsData(),
            null
        )
    }

    /**
     * Same default payload as getDropOffPointData, passed here through the named data argument.
     */
    override suspend fun getPickupPointSectionData(id: String): ServerResponse<ServicePointSectionData> {
        return ServerResponse(
            data = ServicePointSectionData(),
            null
        )
    }

    override suspend fun getPostingMethod(id: String): ServerResponse<PostingMethodResponse> {
        // Uses the one-argument form of ServerResponse, unlike the loaders above that also pass
        // null. The posting method is always EXTERNAL_APP.
        return ServerResponse(
            PostingMethodResponse(PostingMethod.EXTERNAL_APP)
        )
    }

    override suspend fun getPostingWindow(id: String): ServerResponse<PostingWindowResponse> {
        // A single window parsed from two ISO-8601 offset timestamps two hours apart, the same for
        // any id.
        return ServerResponse(
            PostingWindowResponse(
                PostingWindow(
                    OffsetDateTime.parse("2024-02-01T14:00:00Z"),
                    OffsetDateTime.parse("2024-02-01T16:00:00Z")
                )
            )
        )
    }

    override suspend fun getPostingWindows(
        id: String,
        postCode: String?,
        city: String?,
        county: String?
    ): ServerResponse<PostingWindowsResponse> {
        // postCode, city and county are ignored. Both windows take their start and end from the
        // same timestamp, so each start equals its end.
        return ServerResponse(
            PostingWindowsResponse(
                postingWindows = listOf(
                    PostingWindow(
                        startDate = OffsetDateTime.parse("2024-02-01T14:00:00Z"),
                        endDate = OffsetDateTime.parse("2024-02-01T14:00:00Z")
                    ),
                    PostingWindow(
                        startDate = OffsetDateTime.parse("2024-02-01T14:00:00Z"),
                        endDate = OffsetDateTime.parse("2024-02-01T14:00:00Z")
                    )
                )
            )
        )
    }

    override suspend fun getServicePointDetails(
        id: String,
        pointId: String
    ): ServerResponse<ServicePoint> {
        TODO()
    }

    override suspend fun searchServicePoints(
        id: String,
        phrase: String?,
        limit: Int?
    ): ServerResponse<ServicePointResponse> {
        // Same null check as searchCities. A non-null phrase returns the full
        // fakePhraseSearchServicePoints list unfiltered and ignores limit.
        requireNotNull(phrase) { "phrase can't be null" }
        return ServerResponse(ServicePointResponse(fakePhraseSearchServicePoints))
    }

    override suspend fun submitDelivery(
        id: String,
        data: DeliveryValidationRequest
    ): SubmitResponse<ValidationErrorResponse> {
        // Wraps Errors around a ValidationErrorResponse built with its default arguments, whatever
        // delivery data was sent.
        return SubmitResponse(
            Errors(
                ValidationErrorResponse()
            )
        )
    }

    override suspend fun submitDropOffPoint(
        id: String,
        data: ServicePointValidationRequest
    ): SubmitResponse<ValidationErrorResponse> {
        // Errors with a list holding only ValidationError.Required, so drop-off point submission
        // fails the required check for any request.
        return SubmitResponse(
            Errors(
                ValidationErrorResponse(listOf(ValidationError.Required))
            )
        )
    }

    override suspend fun submitPersonalDetails(
        id: String,
        data: PersonalDetailsValidationRequest
    ): SubmitResponse<InputFieldsErrors> {
        // Reports a TooShort error on FIRSTNAME alone, built with the arguments 0 and 10. It does
        // this for any request, including one carrying the non-empty prefilled first name.
        return SubmitResponse(
            Errors(
                InputFieldsErrors(
                    errors = mapOf(
                        FIRSTNAME to InputFieldValidation.Error.TooShort(0, 10)
                    )
                )
            )
        )
    }

    override suspend fun submitPickupPoint(
        id: String,
        data: ServicePointValidationRequest
    ): SubmitResponse<ValidationErrorResponse> {
        // Mirrors submitDropOffPoint: a single ValidationError.Required for any pickup point
        // request.
        return SubmitResponse(
            Errors(
                ValidationErrorResponse(listOf(ValidationError.Required))
            )
        )
    }

    override suspend fun submitPostingMethod(
        id: String,
        data: PostingMethodRequest
    ): SubmitResponse<ValidationErrorResponse> {
        // A default ValidationErrorResponse inside Errors, as in submitDelivery, for any posting
        // method.
        return SubmitResponse(
            Errors(
                ValidationErrorResponse()
            )
        )
    }

    override suspend fun submitPostingWindow(
        id: String,
        data: PostingWindowRequest
    ): SubmitResponse<ValidationErrorResponse> {
        // Same default Errors payload for any posting window request.
        return SubmitResponse(
            Errors(
                ValidationErrorResponse()
            )
        )
    }
}
