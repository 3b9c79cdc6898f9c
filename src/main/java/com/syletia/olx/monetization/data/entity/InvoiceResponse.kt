/*
 * Maps, through kotlinx.serialization, a JSON body holding invoice details and the rules for three
 * split fields. Data carries the stored values, most of them nullable with null defaults, so
 * absent keys decode to null. Metadata gives each split field its allowed prefix or postfix lists
 * and a template. The split values in Data and their Metadata entries share the same JSON keys
 * (company_name_split, vat_no, registration_no).
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both data and metadata have no default, so decoding fails if either key is absent.
 */
@Serializable
data class InvoiceResponse(
    val data: Data,
    val metadata: Metadata,
) {

    /**
     * Only type lacks a default, so it is the one key that must appear in data.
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
    ) {

        @Serializable
        data class CompanyNameSplit(
            val prefix: String,
            val value: String,
        )

        @Serializable
        data class VatNo(
            val prefix: String,
            val value: String,
        )

        /**
         * When registration_no is present, all four parts are required. A missing part fails the
         * decode rather than giving null.
         */
        @Serializable
        data class RegistrationNo(
            @SerialName("prefix1")
            val prefix1: String,
            @SerialName("prefix2")
            val prefix2: String,
            val value: String,
            val postfix: String,
        )
    }

    @Serializable
    data class Metadata(
        val fields: Fields,
    ) {

        /**
         * None of the three fields has a default, so metadata must describe every split field.
         */
        @Serializable
        data class Fields(
            @SerialName("company_name_split")
            val companyName: CompanyNameMetadata,
            @SerialName("vat_no")
            val vatNo: VatNoMetadata,
            @SerialName("registration_no")
            val registrationNo: RegistrationNoMetadata,
        ) {

            /**
             * The singular JSON key "prefix" maps to a list, so the JSON must hold an array of
             * strings.
             */
            @Serializable
            data class CompanyNameMetadata(
                @SerialName("prefix")
                val prefixes: List<String>,
                val template: String,
            )

            @Serializable
            data class VatNoMetadata(
                @SerialName("prefix")
                val prefixes: List<String>,
                val template: String,
            )

            /**
             * Each singular JSON key (prefix1, prefix2, postfix) maps to a plural list property.
             */
            @Serializable
            data class RegistrationNoMetadata(
                @SerialName("prefix1")
                val prefixes1: List<String>,
                @SerialName("prefix2")
                val prefixes2: List<String>,
                @SerialName("postfix")
                val postfixes: List<String>,
                val template: String,
            )
        }
    }
}
