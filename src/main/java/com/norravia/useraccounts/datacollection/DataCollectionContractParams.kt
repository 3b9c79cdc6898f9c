/*
 * Holds an extra key and a reusable result Intent that sets it to true.
 */
package com.norravia.useraccounts.datacollection

import android.content.Intent

object DataCollectionContractParams {
    const val RESULT_FINISHED = "com.norravia.useraccounts.FINISHED"
    val RESULT_DATA_FINISHED = Intent().apply { putExtra(RESULT_FINISHED, true) }
}
