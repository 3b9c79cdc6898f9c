/*
 * Loads a buyer's saved checkout data and the signed-in user's contact at the same time, then
 * merges the contact's email, phone and user id into the checkout data. Checkout data comes first
 * from the consented endpoint. If that call throws, it falls back to the suggested-checkout use
 * case. In either case, a stored service point id is turned into point details, which are kept
 * only if the point belongs to one of the given operators. A missing contact, or one with a blank
 * user id, leaves the checkout data unchanged.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.UserContact
import com.norravia.delivery.pl.impl.domain.usecases.GetSuggestedCheckoutDataUseCase
import com.norravia.delivery.pl.impl.domain.usecases.SuggestedCheckoutDataError
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Implements a suspend function type, so callers invoke an instance directly with a context and a
 * list of operator ids.
 */
class GetSavedUserDataUseCase @Inject constructor(
    private val deliveryApi: DeliveryApi,
    private val getSuggestedCheckoutDataUseCase: GetSuggestedCheckoutDataUseCase
) : suspend (GetSavedUserDataUseCase.Context, List<String>) -> UserData {

    @JvmInline
    value class Context (val value: String) {
        companion object {
            val Buyer = Context("buyer")
        }
    }

    override suspend operator fun invoke(
        context: Context,
        operators: List<String>
    ): UserData = coroutineScope {
        // Both requests start before either is awaited, so they run in parallel. Inside
        // coroutineScope, a failure in one cancels the other.
        val userDataDeferred =  async { getUserData(context, operators) }
        val userContactDeferred = async { getUserContact() }

        val userContact = userContactDeferred.await()
        // A null contact (a failed fetch) or one with a blank userId is not merged, and the
        // checkout data is returned as loaded.
        if (isValid(userContact).not()) {
            return@coroutineScope userDataDeferred.await()
        }
        val userData = userDataDeferred.await()
        // isValid has already ruled out null, so the non-null assertion holds here.
        return@coroutineScope fillInWithUserContact(userData, userContactDeferred.await()!!)
    }

    private fun fillInWithUserContact(
        userData: UserData,
        userContact: UserContact
    ): UserData {

        return when(userData) {
            is UserData.Consented -> fillInWithUserContact(userData, userContact)
            is UserData.Returning -> fillInWithUserContact(userData, userContact)
            // With no saved data, the contact alone becomes the result. Every other variant,
            // including Error, maps to Error.
            UserData.NoData -> UserData.Contact(userContact)
            else -> UserData.Error
        }
    }

    private fun fillInWithUserContact(
        userData: UserData.Consented,
        userContact: UserContact
    ): UserData.Consented {
        val preFillSavedUserData = userData.preFillContact
        val email =  userContact.email?.takeIf { it.isNotBlank() }?: userData.preFillContact.email
        val phone =  userContact.phoneNumber?.takeIf { it.isNotBlank() } ?: userData.preFillContact.phoneNumber

        val updatedPreFillSavedUserData = preFillSavedUserData.copy(
            email = email,
            phoneNumber = phone
        )
        return userData.copy(
            preFillContact = updatedPreFillSavedUserData,
        )
    }

    private fun fillInWithUserContact(
        userData: UserData.Returning,
        userContact: UserContact
    ): UserData {

        // If there is no saved contact, the fallback is an empty string rather than null.
        val email =  userContact.email?.takeIf { it.isNotBlank() }?: userData.suggestedCheckoutData.contact?.email.orEmpty()
        val phone =  userContact.phoneNumber?.takeIf { it.isNotBlank() } ?: userData.suggestedCheckoutData.contact?.phoneNumber.orEmpty()

        // If the saved contact is null, copy is skipped and contact stays null, so the computed
        // email and phone are not stored. Only userId is still replaced.
        return userData.copy(
            userId = userContact.userId,
            suggestedCheckoutData = userData.suggestedCheckoutData.copy(
                contact = userData.suggestedCheckoutData.contact?.copy(
                    email = email,
                    phoneNumber = phone
                )
            )
        )
    }

    private fun isValid(userContact: UserContact?): Boolean {
        return userContact != null && userContact.userId.isNotBlank()
    }

    private suspend fun getUserContact(): UserContact? {
        return runCatching {
            deliveryApi.getUserContact()
        }.getOrNull()
    }

    private suspend fun getUserData(
        context: Context,
        availableOperators: List<String>
    ): UserData {
        return getConsentedData(
            context = context,
            availableOperators = availableOperators
        )
    }

    private suspend fun getConsentedData(
        context: Context,
        availableOperators: List<String>
    ): UserData {
        val result = runCatching {
            deliveryApi.getConsentedSavedUserData(
                context = context.value,
                operators = availableOperators
            ).data
        }
        // Any exception from the consented call, not just a specific error, switches to the
        // suggested-data path.
        if (result.isFailure) {
            return getSuggestedData(availableOperators)
        }

        // The first component is ignored, and only the first point of service is looked up.
        val (_, address, pointOfService) = result.getOrThrow()
        val formPointOfService = pointOfService.firstOrNull()
        val servicePoint = getPickupPoint(formPointOfService?.value, availableOperators)

        return UserData.Consented(address, servicePoint)
    }

    private suspend fun getSuggestedData(availableOperators: List<String>): UserData{
        return when (val result = getSuggestedCheckoutDataUseCase.run(availableOperators)) {
            is Either.Left -> {
                when(result.a) {
                    SuggestedCheckoutDataError.General -> UserData.Error
                    SuggestedCheckoutDataError.IsNotReturningBuyer -> UserData.NoData
                }
            }
            is Either.Right -> {
                val suggestedCheckoutData = result.b
                val servicePoint = getPickupPoint(suggestedCheckoutData.servicePointId, availableOperators)
                // userId starts empty and is filled from the contact only when the contact passes
                // isValid.
                return UserData.Returning(
                    "",
                    suggestedCheckoutData,
                    pickupPoint = servicePoint
                )
            }
        }
    }

    private suspend fun getPickupPoint(
        pointId: String?,
        availableOperators: List<String>
    ): ServicePoint? {

        if (pointId == null) {
            return null
        }
        val point = runCatching {
            deliveryApi.getPointOfServiceDetails(pointId).data
        }.getOrNull()

        // Returns null when the fetch fails, the id is blank, or the point's operator is not in
        // availableOperators.
        return point?.takeIf { it.id.isBlank().not() && availableOperators.contains(it.operator) }
    }
}
