/*
 * Models a JSON invoice payload decoded with kotlinx.serialization into nested data classes: one
 * object with the stored values and one with per-field option lists and templates. The three split
 * fields in Data (company name, VAT number, registration number) use the same JSON keys as the
 * three entries in Metadata.Fields, which pairs each split value with its prefixes and template.
 */
package com.syletia.olx.monetization.invoice.ro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs both "data" and "metadata" keys; a missing one fails with no default.
 */
@Serializable
internal data class InvoiceResponse(val data: Data, val metadata: Metadata) {

    /**
     * Only type is required; every other key may be absent and then decodes to null.
     */
    @Serializable
    data class Data(
        val id: String? = null,
        @SerialName("user_id")
        val userId: String? = null,
        val type: String,
        val name: String? = null,
        @SerialName("first_name")
        val firstName: String? = null,
        @SerialName("last_name")
        val lastName: String? = null,
        @SerialName("company_name")
        val companyName: String? = null,
        @SerialName("company_name_split")
        val companyNameSplit: CompanyNameSplit? = null,
        val phone: String? = null,
        val email: String? = null,
        val address: String? = null,
        val postcode: String? = null,
        val nip: String? = null,
        @SerialName("vat_no")
        val vatNo: VatNo? = null,
        val regon: String? = null,
        @SerialName("registration_no")
        val registrationNo: RegistrationNo? = null,
        val city: String? = null,
        @SerialName("city_id")
        val cityId: String? = null,
        val district: String? = null,
        @SerialName("district_id")
        val districtId: String? = null
    ) {

        /**
         * A present company_name_split object must hold both prefix and value, as neither has a
         * default.
         */
        @Serializable
        data class CompanyNameSplit(val prefix: String, val value: String)

        @Serializable
        data class VatNo(val prefix: String, val value: String)

        /**
         * All four parts are required strings whenever registration_no is present.
         */
        @Serializable
        data class RegistrationNo(
            val prefix1: String,
            val prefix2: String,
            val value: String,
            val postfix: String
        )
    }

    /**
     * Both fields and validated are required, and validated has no default.
     */
    @Serializable
    data class Metadata(val fields: Fields, val validated: Boolean) {

        /**
         * Property names differ from the JSON keys: companyName reads company_name_split, the same
         * key Data uses for its split value. All three entries are required.
         */
        @Serializable
        data class Fields(
            @SerialName("company_name_split")
            val companyName: CompanyNameMetadata,
            @SerialName("vat_no")
            val vatNo: VatNoMetadata,
            @SerialName("registration_no")
            val registrationNo: RegistrationNoMetadata
        ) {

            /**
             * The JSON key is the singular "prefix" but holds a list, which decodes into prefixes.
             */
            @Serializable
            data class CompanyNameMetadata(
                @SerialName("prefix")
                val prefixes: List<String>,
                val template: String
            )

            @Serializable
            data class VatNoMetadata(
                @SerialName("prefix")
                val prefixes: List<String>,
                val template: String
            )

            /**
             * prefix1, prefix2 and postfix are each lists here, while RegistrationNo holds single
             * strings under the same keys.
             */
            @Serializable
            data class RegistrationNoMetadata(
                @SerialName("prefix1")
                val prefixes1: List<String>,
                @SerialName("prefix2")
                val prefixes2: List<String>,
                @SerialName("postfix")
                val postfixes: List<String>,
                val template: String
            )
        }
    }
}
