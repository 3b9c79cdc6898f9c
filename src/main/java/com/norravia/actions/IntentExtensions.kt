package com.norravia.actions

import android.content.Intent

/**
 * Lets the intent start its screen from any context, the application's included (a new task when
 * there is no activity to start it from), keeping the flags it already has.
 */
fun Intent.withStartImmediately(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
