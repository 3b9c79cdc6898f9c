package pl.velvolin.start

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test classes share a JVM, and so a sandbox, whose main looper Robolectric empties between tests. Compose's main
 * dispatcher posts one message to the looper for all the work queued on it and posts no other while that one is
 * pending: when the message is dropped so, the dispatcher waits for it for ever, its queued work (the global snapshot's
 * apply among it) never runs, and no later Compose test sees the app idle. Before each test the work left queued is
 * run, as the dropped message would have done, and the dispatcher is told that nothing is pending, as in a new process.
 * The sandbox's classes are reached through its class loader, the thread's while a test is set up.
 */
class ComposeLeftovers : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", true, Thread.currentThread().contextClassLoader)
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
        try {
            type.getMethod("access\$performTrampolineDispatch", type).invoke(null, dispatcher)
        } catch (leftover: InvocationTargetException) {
            // work of a test that has ended, failing in this one's sandbox: as in a new process, it is gone
        } finally {
            for (pending in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                type.getDeclaredField(pending).apply { isAccessible = true }.set(dispatcher, false)
            }
        }
    }
}
