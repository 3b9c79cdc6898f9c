package pl.velvolin.start

import com.norravia.delivery.returns.LocalHttpsProxy
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubs.server.StandInServer

/**
 * Robolectric's runner, made to start each test as a device starts the app's process:
 * - the content providers that the manifest declares are created before the application, which Robolectric leaves
 *   out by default, so that the libraries that start from a provider (Firebase's FirebaseInitProvider) are ready
 *   when TablicaApplication.onCreate runs;
 * - the process-wide state that an earlier test of the class left in the sandbox (Koin's global context, Firebase's
 *   apps) is cleared, as a new process starts without it;
 * - a failure on a background thread is printed, as the JVM does, and ends no process: Crashlytics' handler hands
 *   it on to the default handler and, finding none, would end the test's process (Firebase Sessions fails so under
 *   Robolectric, which binds its service with no binder), nor is it held for the next test's runTest (Compose's test
 *   rule runs one) as if that test had thrown it: an earlier test's app may still log through Firebase once it is
 *   cleared; and Crashlytics collects nothing once the application is up;
 * - with [standInServer] (-Dstart.server=true), the stand-in server (stubs/server, fresh from its data file) answers
 *   the program's https hosts: its proxy and trust store are the JVM's before the application builds its clients.
 * The sandbox's classes are reached through its own class loader.
 */
open class AppStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    protected open val standInServer: Boolean get() = java.lang.Boolean.getBoolean("start.server")
    private var server: LocalHttpsProxy? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        if (standInServer) server = LocalHttpsProxy(null, StandInServer()::answer)
        val classes = sandbox.robolectricClassLoader
        val koin = classes.loadClass("org.koin.core.context.GlobalContext")
        koin.getMethod("stopKoin").invoke(koin.getField("INSTANCE").get(null))
        classes.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null)

        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught on ${thread.name}:")
            error.printStackTrace()
        }
        classes.loadClass("kotlinx.coroutines.test.TestScopeKt")
            .getMethod("setCatchNonTestRelatedExceptions", Boolean::class.javaPrimitiveType).invoke(null, false)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        val crashlytics = classes.loadClass("com.google.firebase.crashlytics.FirebaseCrashlytics")
        crashlytics.getMethod("setCrashlyticsCollectionEnabled", Boolean::class.javaPrimitiveType)
            .invoke(crashlytics.getMethod("getInstance").invoke(null), false)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        server?.run { println("The stand-in server answered: $requests"); close() }
        server = null
    }
}

/** [AppStartRunner] with the stand-in server always on: for the tests whose program reaches it. */
class StandInServerRunner(testClass: Class<*>) : AppStartRunner(testClass) {
    override val standInServer get() = true
}
