package com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile

/**
 * A driving licence category: its jobs API value and the text shown and picked on the page. The
 * constants' names are the API's category names.
 */
enum class DrivingLicenceDetails(val rawValue: String, val textValue: String) {
    A("A", "A"),
    B("B", "B"),
    C("C", "C"),
    D("D", "D"),
    BPLUSE("BPLUSE", "B+E"),
    CPLUSE("CPLUSE", "C+E"),
    DPLUSE("DPLUSE", "D+E"),
    T("T", "T");

    companion object {
        val DEFAULT = B

        /** The categories' texts, in this order, for the country's picker. */
        @Suppress("UNUSED_PARAMETER")
        fun textList(countryCode: String): List<String> = entries.map { it.textValue }

        /** An unknown value reads as DEFAULT. */
        fun getFromRawValue(rawValue: String): DrivingLicenceDetails = entries.find { it.rawValue == rawValue } ?: DEFAULT

        /** An unknown text reads as DEFAULT. */
        fun getFromTextValue(textValue: String): DrivingLicenceDetails = entries.find { it.textValue == textValue } ?: DEFAULT
    }
}
