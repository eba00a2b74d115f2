/*
 * Activity base answering RunWithActivity calls by running the action on itself, logging any
 * thrown Exception instead of rethrowing it.
 */
package com.cyvenix.app.base

import androidx.appcompat.app.AppCompatActivity
import com.obridex.mod.v2.core.Log

open class BaseActivity : AppCompatActivity(), RunWithActivity {

    override fun runWithActivity(event: (BaseActivity) -> Unit) {
        try {
            event(this)
        } catch (e: Exception) {
            Log.w("Failed to show dialog on %this")
            e.printStackTrace()
        }
    }
}
