/*
 * Holds fixed Specialization samples: one short-named item, one with a long name, and two lists,
 * where the second repeats the first list's five entries and adds two more.
 */
package com.norravia.services.specializations.impl.domain.dummy

import com.norravia.services.specializations.impl.domain.model.Specialization

internal object SpecializationsDummy {

    val specialization = Specialization(key = "key1", name = "Very complicated work!", selected = false)

    /**
     * Shares key1 with specialization, so the two differ only by name and compare unequal.
     */
    val longSpecialization = Specialization(
        key = "key1",
        name = "Very long very long very long very long very long very long very long",
        selected = false
    )

    /**
     * Mixes both states: key2 and key3 start selected, the rest do not.
     */
    val specializations = listOf(
        Specialization("key1","Budowa domu",false),
        Specialization("key2","Budownictwo inżynieryjne",true),
        Specialization("key3","Budownictwo modułowe",true),
        Specialization("key4","Fundamenty domu",false),
        Specialization("key5","Geodeta",false)
    )

    /**
     * Adds key6, which is selected, and key7, for seven items in all.
     */
    val specializationsMore = listOf(
        Specialization("key1","Budowa domu",false),
        Specialization("key2","Budownictwo inżynieryjne",true),
        Specialization("key3","Budownictwo modułowe",true),
        Specialization("key4","Fundamenty domu",false),
        Specialization("key5","Geodeta",false),
        Specialization("key6","More 1",true),
        Specialization("key7","More 2",false)
    )
}
