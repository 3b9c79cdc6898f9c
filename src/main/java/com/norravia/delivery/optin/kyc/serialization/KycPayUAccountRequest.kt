/*
 * Builds a KYC account creation request body, nesting the tenant, the identity, an optional
 * identification number and the account kind under data.attributes. The companion factories fill
 * the request type and tenant with fixed literals and set only the identity fields that fit the
 * account kind.
 */
package com.norravia.delivery.optin.kyc.serialization

import kotlinx.serialization.Serializable

private const val TENANT = "olx-pl"
private const val BUSINESS_TYPE = "BUSINESS"
private const val PRIVATE_TYPE = "PRIVATE"
private const val REQUEST_TYPE = "kyc-account-v2"

@Serializable
data class KycPayUAccountRequest(
    val data: Data
) {
    @Serializable
    data class Data(
        val type: String,
        val attributes: Attributes
    ) {
        @Serializable
        data class Attributes(
            val tenant: String,
            val identity: Identity,
            val identificationNumber: IdentificationNumber? = null,
            val type: String
        ) {

            @Serializable
            data class Identity(
                val companyName: String? = null,
                val firstName: String? = null,
                val lastName: String? = null
            )

            @Serializable
            data class IdentificationNumber(val number: String)
        }
    }

    companion object {
        /**
         * Business accounts carry the company name and send its tax id as the identification
         * number.
         */
        fun business(companyName: String, companyTaxId: String) =
            KycPayUAccountRequest(
                data = Data(
                    type = "kyc-account-v2",
                    attributes = Data.Attributes(
                        tenant = "olx-pl",
                        identity = Data.Attributes.Identity(companyName = companyName),
                        identificationNumber = Data.Attributes.IdentificationNumber(companyTaxId),
                        type = "BUSINESS"
                    )
                )
            )

        /**
         * Private accounts send names only and leave identificationNumber null.
         */
        fun private(
            firstname: String,
            lastName: String
        ) = KycPayUAccountRequest(
                data = Data(
                    type = "kyc-account-v2",
                    attributes = Data.Attributes(
                        tenant = "olx-pl",
                        identity = Data.Attributes.Identity(
                            firstName = firstname,
                            lastName = lastName
                        ),
                        type = "PRIVATE"
                    )
                )
            )
    }
}
