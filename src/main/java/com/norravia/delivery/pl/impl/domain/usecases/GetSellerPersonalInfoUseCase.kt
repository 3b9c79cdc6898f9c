/*
 * Builds the seller's prefilled order-confirmation data from several delivery API calls. run first
 * prefills a shipping address and drop-off point, then, only when an invoice is required, fetches
 * KYC data that either aborts with an IrrecoverablePrefillError or adds a billing address created
 * for the order. Most API failures are caught with runCatching and just leave fields empty. Only a
 * failed KYC fetch, or a business seller without a company name or tax id, ends in Left.
 */
package com.norravia.delivery.pl.impl.domain.usecases

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.BillingAddress
import com.norravia.delivery.pl.impl.domain.models.ReusableAddress
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.UserContact
import com.norravia.delivery.pl.impl.domain.models.hasRequiredData
import com.norravia.delivery.pl.impl.domain.models.kyc.KYCBusinessInfo
import com.norravia.delivery.pl.impl.domain.models.kyc.PaymentServiceProvider
import com.norravia.delivery.pl.impl.domain.models.kyc.SellerType
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderFlowData
import com.norravia.delivery.pl.impl.ui.seller.confirmation.toAddress
import javax.inject.Inject

class GetSellerPersonalInfoUseCase @Inject constructor(
    private val api: DeliveryApi
) {

    /**
     * The Boolean is true when no KYC result is used, otherwise true only for a PRIVATE seller.
     * For example, a BUSINESS seller on PAYU with complete data yields Right(data with invoice to
     * false).
     */
    suspend fun run(
        orderId: String,
        allowedOperator: String,
        sellerTakeRateIsPresent: Boolean
    ): Either<IrrecoverablePrefillError, Pair<ConfirmOrderFlowData, Boolean>> {
        val personalInfo = prefillConfirmFlowDataWithAddress(allowedOperator)

        // An invoice is needed when the operator equals INPOST's value or a seller take rate is
        // present.
        val invoiceRequired =
            allowedOperator == DeliveryOperator.INPOST.value || sellerTakeRateIsPresent

        // Null means either that no invoice is needed or that the KYC type and provider pair is
        // not handled. Both cases skip billing prefill and report true.
        val kycAccountStatus = getKycAccountStatusForInvoice(invoiceRequired)
            ?: return Either.Right(personalInfo to true)

        return when (kycAccountStatus) {
            is Either.Left -> Either.Left(kycAccountStatus.a)
            is Either.Right -> {
                val companyName = kycAccountStatus.b.companyName
                val taxId = kycAccountStatus.b.taxId
                Either.Right(
                    prefillBillingAddress(
                        personalInfo,
                        orderId,
                        companyName,
                        taxId,
                        kycAccountStatus.b.type
                    ) to (kycAccountStatus.b.type == SellerType.PRIVATE)
                )
            }
        }
    }

    private suspend fun prefillConfirmFlowDataWithAddress(allowedOperator: String): ConfirmOrderFlowData {
        val reusableAddress = getReusableAddress()
        val dropOffPointOperator = reusableAddress?.points?.dropOffPointOperator
        val dropOffPoint = reusableAddress?.points?.dropOffPoint
        // The point is looked up only when its operator equals allowedOperator, so a saved point
        // of another operator leaves dropoffPoint null.
        val servicePoint =
            if (allowedOperator == dropOffPointOperator && dropOffPoint != null) getServicePoint(
                dropOffPoint
            ) else null
        // The saved address is created again through the API to get an id, and the inner return
        // leaves the function on success. If no id comes back, let yields null and control falls
        // through to the contact fallback, which drops the fetched service point.
        return reusableAddress?.let {
            val addressToCreate = reusableAddress.address.toAddress()
            getAddressId(addressToCreate)?.let { id ->
                return ConfirmOrderFlowData(
                    address = addressToCreate,
                    addressId = id,
                    dropoffPoint = servicePoint
                )
            }
        } ?: run {
            // The user's contact is mapped to an address, and if that also fails an empty
            // ConfirmOrderFlowData is returned.
            return getContact()?.toAddress()?.let {
                ConfirmOrderFlowData(address = it)
            } ?: run {
                ConfirmOrderFlowData()
            }
        }
    }

    private suspend fun getKycAccountStatusForInvoice(invoiceRequired: Boolean): Either<IrrecoverablePrefillError, KYCBusinessInfo>? {
        if (!invoiceRequired) return null
        // A failed KYC fetch is the only API error here that is not swallowed; it becomes Left
        // wrapping the thrown exception.
        val kyc = runCatching { api.getBusinessSellerKYCData() }.getOrElse {
            return Either.Left(IrrecoverablePrefillError(it))
        }
        // Only PRIVATE sellers, or BUSINESS sellers whose provider is PAYU, go on; any other pair
        // returns null.
        return kyc.takeIf {
            (kyc.type == SellerType.PRIVATE || (kyc.type == SellerType.BUSINESS && kyc.psp == PaymentServiceProvider.PAYU))
        }?.let {
            // A business seller needs both a non-blank company name and a non-blank tax id.
            if (it.type == SellerType.BUSINESS &&
                (it.companyName.isNullOrBlank() || it.taxId.isNullOrBlank())
            ) {
                Either.Left(IrrecoverablePrefillError("companyName or taxId is missing"))
            } else Either.Right(it)
        }
    }

    private suspend fun getReusableAddress(): ReusableAddress? {
        val resultPage = runCatching {
            api.getReusableAddresses()
        }.getOrNull()
        // Only the first entry of the page is used, and an empty or failed response gives null.
        return resultPage?.data?.firstOrNull()
    }

    private suspend fun getServicePoint(id: String): ServicePoint? {
        val response = runCatching {
            api.getPointOfServiceDetails(id)
        }.getOrNull()
        return response?.data
    }

    private suspend fun getAddressId(address: Address): String? {
        return runCatching {
            api.createAddress(address)
        }.getOrNull()?.id
    }

    private suspend fun getContact(): UserContact? {
        return runCatching { api.getUserContact() }.getOrNull()
    }

    private suspend fun prefillBillingAddress(
        confirmOrderFlowData: ConfirmOrderFlowData,
        orderId: String,
        companyName: String?,
        taxId: String?,
        sellerType: SellerType
    ): ConfirmOrderFlowData {

        // If the billing address service fails or returns nothing, the code falls back to an
        // address whose fields are all null.
        val prefilledAddress = prefillBillingDataFromAddressService()
            ?: BillingAddress(null, null, null, null, null, null, null, null, null, null)
        // The KYC values always replace the fetched company name and VAT number, even when they
        // are null.
        val billingAddress = prefilledAddress.copy(
            companyName = companyName,
            vatNumber = taxId
        )

        // When data is incomplete for the seller type, billingAddress is attached unchanged and
        // nothing is created for the order.
        return if (!billingAddress.hasRequiredData(sellerType)) {
            confirmOrderFlowData.copy(
                invoice = billingAddress
            )
        } else {
            // If creation fails, the prefilled data is kept with id set to null.
            runCatching {
                val createdAddress = api.createBillingAddress(orderId, billingAddress, sellerType)
                confirmOrderFlowData.copy(
                    invoice = billingAddress.copy(id = createdAddress.data)
                )
            }.getOrNull() ?: run {
                confirmOrderFlowData.copy(
                    invoice = billingAddress.copy(id = null)
                )
            }
        }
    }

    private suspend fun prefillBillingDataFromAddressService(): BillingAddress? {
        return runCatching { api.getBillingAddress() }.getOrNull()
    }

    /**
     * Keeps the cause's message and the cause itself. The String constructor wraps the message in
     * an IllegalStateException.
     */
    class IrrecoverablePrefillError(reason: Throwable) : Throwable(reason.message, reason) {
        constructor(message: String) : this(IllegalStateException(message))
    }

}
