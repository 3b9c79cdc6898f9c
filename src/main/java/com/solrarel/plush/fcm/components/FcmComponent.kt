/*
 * Contract for a named token source that PlushFcm registers and initialises.
 */
package com.solrarel.plush.fcm.components

import com.google.android.gms.tasks.Task

interface FcmComponent {
    
    val name: String
    
    fun init(getFcmTokenTaskProvider: () -> Task<String>?)
    
    val token: String?
}
