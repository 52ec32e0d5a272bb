/*
 * A test helper that polls a condition while draining the main looper and fails with the given
 * name once the deadline passes.
 */
package com.alvolor.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for at most 10 s of real time (server calls run on other threads). */
fun await(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out: $what" }
        // Sleeping lets background threads make progress; idle() then runs what they posted to the
        // main looper.
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
