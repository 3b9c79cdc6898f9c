package com.norravia.loyaltyhub.impl.hub.section

/**
 * Interface that defines a contract for all sections in the hub.
 */
interface Section {
    /**
     * Loads the data for this section.
     */
    suspend fun loadData()
}
