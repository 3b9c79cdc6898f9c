/*
 * Test helpers that capture the builder lambda passed to Tracker.event or Tracker.pageview and run
 * it against a mock TrackerData. Each helper stubs the call, runs the action under test, verifies
 * a call with the given name, then replays the captured builder. The result is a mock whose data
 * map holds what the builder wrote, ready for assertions.
 */
package com.norravia.testing.extensions

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import io.mockk.Runs
import io.mockk.every
import io.mockk.just
import io.mockk.mockk
import io.mockk.slot
import io.mockk.verify
import kotlinx.coroutines.runBlocking

fun Tracker.getEventTrackerData(name: String, action: () -> Unit): TrackerData {
    val trackerData = mockk<TestTrackerData>(relaxUnitFun = true) {
        // returns evaluates mutableMapOf() once, so every read of data yields the same map and the
        // answers below write into it.
        every { data } returns mutableMapOf()
        // args[0] is the extension receiver, args[1] the button value
        every { touchPointButton(any()) } answers { data["touch_point_button"] = args.getOrNull(1) }
        every { previousTouchPointButton() } answers { data["touch_point_button"] = null }
    }
    val slot = slot<suspend TrackerData.() -> Unit>()
    // The stub must exist before action() runs, and the receiver must be a MockK mock; the slot
    // only gets a value if action calls event with this name.
    every { this@getEventTrackerData.event(name, capture(slot)) } just Runs
    action()
    verify { this@getEventTrackerData.event(name, any()) }
    // runBlocking lets the suspend builder run from this non-suspend helper, filling the mock's
    // map.
    runBlocking { slot.captured(trackerData) }
    return trackerData
}

fun Tracker.getPageViewTrackerData(name: String, action: () -> Unit): TrackerData {
    val trackerData = mockk<TestTrackerData>(relaxUnitFun = true) {
        every { data } returns mutableMapOf()
        // args[0] is the extension receiver, args[1] the button value
        every { touchPointButton(any()) } answers { data["touch_point_button"] = args.getOrNull(1) }
        every { previousTouchPointButton() } answers { data["touch_point_button"] = null }
    }
    val slot = slot<suspend TrackerData.() -> Unit>()
    // The middle pageview argument is matched with any(), so only the name and builder matter.
    every { this@getPageViewTrackerData.pageview(name, any(), capture(slot)) } just Runs
    action()
    verify { this@getPageViewTrackerData.pageview(name, any(), any()) }
    runBlocking { slot.captured(trackerData) }
    return trackerData
}

suspend fun Tracker.getPageViewTrackerDataSuspend(name: String, action: suspend () -> Unit): TrackerData {
    val trackerData = mockk<TestTrackerData>(relaxUnitFun = true) {
        every { data } returns mutableMapOf()
        // args[0] is the extension receiver, args[1] the button value
        every { touchPointButton(any()) } answers { data["touch_point_button"] = args.getOrNull(1) }
        every { previousTouchPointButton() } answers { data["touch_point_button"] = null }
    }
    val slot = slot<suspend TrackerData.() -> Unit>()
    every { this@getPageViewTrackerDataSuspend.pageview(name, any(), capture(slot)) } just Runs
    action()
    verify { this@getPageViewTrackerDataSuspend.pageview(name, any(), any()) }
    // This helper already suspends, so the builder is invoked directly without runBlocking.
    slot.captured(trackerData)
    return trackerData
}
