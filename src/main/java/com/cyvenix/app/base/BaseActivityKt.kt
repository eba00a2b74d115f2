/*
 * Sends an activity action to the event bus's RunWithActivity receiver.
 */
@file:JvmName("BaseActivityKt")

package com.cyvenix.app.base

import com.obridex.mod.v2.events.Event

fun runWithActivity(event: (BaseActivity) -> Unit) =
    Event.Bus.post(RunWithActivity::class.java).runWithActivity(event)
