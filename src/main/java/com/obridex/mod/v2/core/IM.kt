package com.obridex.mod.v2.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Global access to the application, the activity in front and the UI/background threads, so code
 * without a Context (models, repositories, Java helpers) can still reach them. [init] must run
 * first, from Application.onCreate.
 */
object IM {

    private var app: Application? = null

    /**
     * Weak, so a finished activity is never kept alive by this holder.
     */
    private var current = WeakReference<Activity?>(null)

    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    private val uiExecutor = Executor { uiHandler.post(it) }

    /**
     * Daemon threads, so pending background work never keeps the process (or a test JVM) alive.
     */
    private val bgExecutor: ScheduledExecutorService by lazy {
        ScheduledThreadPoolExecutor(BG_THREADS) { runnable ->
            Thread(runnable, "IM-bg").apply { isDaemon = true }
        }
    }

    private const val BG_THREADS = 4

    /**
     * The activity becomes current as soon as it is created, so code running in its onCreate
     * (e.g. deeplink handling that shows a dialog) already finds it; it stops being current when
     * it pauses or is destroyed, so nothing is shown on an activity that has left the screen.
     */
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = setCurrent(activity)
        override fun onActivityStarted(activity: Activity) = setCurrent(activity)
        override fun onActivityResumed(activity: Activity) = setCurrent(activity)
        override fun onActivityPaused(activity: Activity) = clearCurrent(activity)
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) = clearCurrent(activity)
    }

    private fun setCurrent(activity: Activity) {
        current = WeakReference(activity)
    }

    /**
     * Only the current activity clears itself: when B starts over A, A pauses before B is
     * created, and B must not be cleared by A's later stop/destroy.
     */
    private fun clearCurrent(activity: Activity) {
        if (current.get() === activity) current = WeakReference(null)
    }

    /**
     * Calling it again with another Application (a new Robolectric test) moves the callbacks there.
     */
    @JvmStatic
    fun init(app: Application) {
        if (this.app === app) return
        this.app?.unregisterActivityLifecycleCallbacks(callbacks)
        this.app = app
        current = WeakReference(null)
        app.registerActivityLifecycleCallbacks(callbacks)
    }

    @JvmStatic
    fun application(): Application = app ?: throw IllegalStateException("IM.init(app) was not called")

    /**
     * The application context, never an activity, so it is safe to keep.
     */
    @JvmStatic
    fun context(): Context = application().applicationContext

    @JvmStatic
    fun resources(): Resources = context().resources

    /**
     * Null while no activity is in front (app in background, or between two activities).
     */
    @JvmStatic
    fun activity(): Activity? = current.get()

    /**
     * Always posted, even from the main thread, so the action runs after the current frame's work.
     */
    @JvmStatic
    fun onUi(action: () -> Unit) {
        uiHandler.post(Runnable(action))
    }

    @JvmStatic
    fun onUi(delayMs: Long, action: () -> Unit) {
        uiHandler.postDelayed(Runnable(action), delayMs)
    }

    @JvmStatic
    fun onUi(): Executor = uiExecutor

    @JvmStatic
    fun onBg(action: () -> Unit) {
        bgExecutor.execute(Runnable(action))
    }

    @JvmStatic
    fun onBg(delayMs: Long, action: () -> Unit) {
        bgExecutor.schedule(Runnable(action), delayMs, TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    fun onBg(): ScheduledExecutorService = bgExecutor
}
