/*
 * Opens the my_olx navigation graph at myOlxFragment inside BottomNavigationActivity by building a
 * deep-link PendingIntent and sending it straight away.
 */
package com.syletia.olx.myolx

import android.content.Context
import androidx.navigation.NavDeepLinkBuilder
import com.norravia.myolx.R
import javax.inject.Inject
import pl.velvolin.activities.BottomNavigationActivity

class MyOlxRouting @Inject constructor() {

    fun startMainActivityWithMyOlx(context: Context) {
        // send is called with request code -1 and no fill-in intent.
        NavDeepLinkBuilder(context)
            .setComponentName(BottomNavigationActivity::class.java)
            .setGraph(R.navigation.my_olx)
            .setDestination(R.id.myOlxFragment)
            .createPendingIntent()
            .send(context, -1, null)
    }
}
