package com.norravia.useraccounts.profile

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric binds no service by itself: Firebase Sessions' lifecycle client, which the app starts, gets a null binder
 * and fails (taking the process down through Crashlytics' handler) once an activity goes to the background. A device
 * binds the library's own SessionLifecycleService (declared in the manifest): this gives the client that service's binder.
 */
fun bindFirebaseSessionsService(application: Application) {
    @Suppress("UNCHECKED_CAST")
    val serviceClass = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
    val intent = Intent(application, serviceClass)
    val binder = Robolectric.buildService(serviceClass, intent).create().get().onBind(intent)
    val component = ComponentName(application, serviceClass)
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder)
    // The client bound while the application started, before this test could register the service: it connects now.
    shadowOf(application).boundServiceConnections
        .filter { it.javaClass.name.startsWith("com.google.firebase.sessions.") }
        .forEach { it.onServiceConnected(component, binder) }
}
