/*
 * Fixed, in-memory list of specialization labels.
 */
package com.norravia.listing.dummy

public object Dummy {
    /**
     * Seven Polish-language entries, kept in this order in a read-only list.
     */
    public val specializations: List<String> = listOf(
        "Budowa dachu",
        "Montaż anten",
        "Elewacja i ocieplenie domu",
        "Budowa garażu",
        "Bramy wjazdowe i garażowe",
        "Malowanie dachów i elewacji",
        "Budowa i zadaszenie tarasu",
    )
}
