package com.obridex.mod.v2.core

import android.app.Activity
import android.content.Context

/**
 * Kotlin-side view of [IM] where the context may be an activity: callers that show dialogs cast
 * [context] to an activity. Reads everything from [IM], so only `IM.init` is needed.
 */
object IMEx {

    /**
     * The activity in front when there is one (so dialogs and themed resources work), else the
     * application context.
     */
    val context: Context
        get() = IM.activity() ?: IM.context()

    fun context(): Context = context

    fun activity(): Activity? = IM.activity()
}
