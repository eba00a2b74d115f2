package com.obridex.mod.v2.core

/**
 * android.util.Log with a default tag, so one-argument calls need no tag of their own.
 */
object Log {

    private const val TAG = "obridex"

    @JvmStatic
    fun d(msg: String) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: String) {
        android.util.Log.d(tag, msg)
    }

    @JvmStatic
    fun i(msg: String) = i(TAG, msg)

    @JvmStatic
    fun i(tag: String, msg: String) {
        android.util.Log.i(tag, msg)
    }

    @JvmStatic
    fun w(msg: String) {
        android.util.Log.w(TAG, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        android.util.Log.e(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable) {
        android.util.Log.e(tag, msg, t)
    }

    /**
     * Logs a caught exception with its stack trace, for catch blocks that only report.
     */
    @JvmStatic
    fun ex(t: Throwable) = e(TAG, t.toString(), t)
}

/**
 * Same as [Log.ex], for use in call chains.
 */
fun Throwable.ex() = Log.ex(this)
