/*
 * Runs sync tasks as RxJava streams and reports progress, completion and failure both to caller
 * callbacks and to an event bus on the UI thread. startSync and startAsync flatten the groups into
 * the tasks whose shouldRunTask() is true and set state to IN_PROGRESS. They store the failure
 * callback for stop() and keep the subscription so stop() can dispose it. Each terminal path
 * clears those fields and resets state, so a new run can start. A result whose extra is false ends
 * the run through stop(), which reports a SynchronizationStoppedException.
 */
package com.cyvenix.app.functional.sync

import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.Log
import com.obridex.mod.v2.events.Event
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

abstract class BaseSyncManager {

    enum class Status {
        NOT_STARTED,
        IN_PROGRESS
    }

    abstract fun shouldSyncData(): Boolean
    abstract fun syncData(
        onComplete: (() -> Unit) = {},
        onFailure: ((Throwable) -> Unit) = {},
        onProgress: ((SyncProgress) -> Unit) = {}
    )

    /**
     * Throws if a run is already in progress and otherwise returns true. The lock on this object
     * covers the check and the setting of state. Results come through flatMap with delayErrors and
     * a concurrency limit of concurency, so with the default of 1 the tasks run one after another
     * in list order.
     */
    @Synchronized
    @Throws(IllegalStateException::class)
    fun startSync(
        group: List<SyncGroup>,
        onComplete: () -> Unit,
        onFailure: ((Throwable) -> Unit),
        onProgress: (SyncProgress) -> Unit,
        ignoreErrors: Boolean = false
    ): Boolean {
        if (state == Status.IN_PROGRESS)
            throw IllegalStateException("U cannot start multiple synchronization at the same time")

        // Installs a global RxJava handler only when none is set. Errors that can no longer be
        // delivered, such as a task failing after stop() disposed the run, are then logged instead
        // of rethrown.
        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler { t -> Log.ex(t) }
        }

        state = Status.IN_PROGRESS

        onFailureAction = onFailure

        // One mutable SyncProgress instance is shared by every callback of this run, so listeners
        // receive the same object each time.
        val currentProgress = SyncProgress()
        // Example: groups [a, b] and [c], where b.shouldRunTask() is false, give tasks [a, c] and
        // totalTasks 2.
        val tasks = group.flatMap { it.tasks }.filter { it.shouldRunTask() }
        currentProgress.totalTasks = tasks.size
        currentProgress.finishedTasks = 0

        currentSynchronization = Observable.fromIterable(tasks)
            .subscribeOn(Schedulers.io())
            .map { task ->
                task.reportProgress = { progress ->
                    currentProgress.task = task
                    currentProgress.subProgress = progress
                    IM.onUi { onProgress(currentProgress) }
                }

                task
            }
            .flatMap({
                (if (it.ignoreType != IgnoreType.NEVER && (ignoreErrors || it.ignoreType == IgnoreType.ALWAYS)) {
                    it.createTask().onErrorReturn {
                        Log.ex(it);
                        TaskResult()
                    }
                } else {
                    it.createTask()
                }).map { result ->
                    it to result
                }
            }, delayErrors, concurency)
            .subscribeBy(
                onError = {
                    Log.w("Synchronization failed with exception: $it")
                    onFailureAction = null
                    currentSynchronization = null
                    state = Status.NOT_STARTED
                    IM.onUi {
                        onFailure(it)
                        Event.Bus.post(listenerClass).onFailure(it)
                    }
                },
                onComplete = {
                    Log.w("Synchronization finished")
                    onFailureAction = null
                    currentSynchronization = null
                    state = Status.NOT_STARTED
                    IM.onUi {
                        onComplete()
                        Event.Bus.post(listenerClass).onComplete()
                    }
                },
                onNext = {
                    if (it.second.extra is Boolean && it.second.extra == false) {
                        Log.w("Synchronization failed while processing ${IM.resources().getString(it.first.title)}")
                        stop()
                    } else {
                        IM.onUi {
                            currentProgress.finishedTasks += 1
                            Log.w("Arrived result from task ${currentProgress.finishedTasks} / ${currentProgress.totalTasks}")

                            currentProgress.task = it.first
                            currentProgress.group = it.first.parent ?: SyncGroup("", listOf())
                            currentProgress.result = it.second
                            currentProgress.subProgress = 1f
                            onProgress(currentProgress)
                            Event.Bus.post(listenerClass).onProgress(currentProgress)

                            // indexOf finds the first equal task. Example: with three tasks, a
                            // result from index 0 announces index 1 with subProgress 0 and a null
                            // result, and a result from index 2 announces nothing.
                            var idx = tasks.indexOf(it.first)

                            // announce the start of the next task in the list
                            if (idx >= 0 && ++idx < tasks.size) {
                                tasks[idx].also { task ->
                                    currentProgress.task = task
                                    currentProgress.group = task.parent ?: SyncGroup("", listOf())
                                    currentProgress.result = null
                                    currentProgress.subProgress = 0f
                                    onProgress(currentProgress)
                                    Event.Bus.post(listenerClass).onProgress(currentProgress)
                                }
                            }
                        }
                    }
                }
            )

        return true
    }

    /**
     * Same contract as startSync, but each task's stream is subscribed on the io scheduler inside
     * a Flowable flatMap with no concurrency argument. As a result delayErrors and concurency are
     * not applied here. It also keeps progress as a percentage.
     */
    @Synchronized
    @Throws(IllegalStateException::class)
    fun startAsync(
        group: List<SyncGroup>,
        onComplete: () -> Unit,
        onFailure: ((Throwable) -> Unit),
        onProgress: (SyncProgress) -> Unit,
        ignoreErrors: Boolean = false
    ): Boolean {
        if (state == Status.IN_PROGRESS)
            throw IllegalStateException("U cannot start multiple synchronization at the same time")

        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler { t -> Log.ex(t) }
        }

        state = Status.IN_PROGRESS

        onFailureAction = onFailure

        val currentProgress = SyncProgress()
        val tasks = group.flatMap { it.tasks }.filter { it.shouldRunTask() }
        currentProgress.totalTasks = tasks.size
        currentProgress.finishedTasks = 0
        progress = 0

        currentSynchronization =
            Observable.fromIterable<SyncTask>(tasks)
                .toFlowable(BackpressureStrategy.BUFFER)
                .flatMap {
                    val flowable = it.createTask().toFlowable(BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                    (if (it.ignoreType != IgnoreType.NEVER && (ignoreErrors || it.ignoreType == IgnoreType.ALWAYS)) {
                        flowable.onErrorReturn {
                            Log.ex(it);
                            TaskResult()
                        }
                    } else {
                        flowable
                    })
                        .doOnNext {
                            // extra has no Boolean check here, so the comparison holds only when
                            // extra is a Boolean false.
                            if (it.extra == false) {
                                stop()
                            }
                            IM.onUi {
                                currentProgress.finishedTasks += 1
                                Log.w("Arrived result from task ${currentProgress.finishedTasks} / ${currentProgress.totalTasks}")
                                onProgress(currentProgress)
                                // Example: 3 of 4 finished gives 3f / 4 * 100 = 75. With zero
                                // tasks no result arrives, so this never divides by zero, and
                                // onComplete sets progress to 100.
                                progress = (currentProgress.finishedTasks.toFloat() / currentProgress.totalTasks * 100).toInt()
                                Event.Bus.post(listenerClass).onProgress(currentProgress)
                            }
                        }
                        .doOnError { Log.w("Error result from task ${currentProgress.finishedTasks} / ${currentProgress.totalTasks}") }
                }
                .toObservable()
                .map { it }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        Log.w("Synchronization failed with exception: $it")
                        progress = 0
                        onFailureAction = null
                        currentSynchronization = null
                        state = Status.NOT_STARTED
                        IM.onUi {
                            onFailure(it)
                            Event.Bus.post(listenerClass).onFailure(it)
                        }
                    },
                    onComplete = {
                        Log.w("Synchronization finished")
                        progress = 100
                        onFailureAction = null
                        currentSynchronization = null
                        state = Status.NOT_STARTED
                        IM.onUi {
                            onComplete()
                            Event.Bus.post(listenerClass).onComplete()
                        }
                    },
                    onNext = {
                        Log.w("Synchronization OnNext: $it")
                    })

        return true
    }

    /**
     * Read only by startSync's flatMap. When true, one task's error is held back until the other
     * task streams finish.
     */
    var delayErrors = false
    var progress = 0

    /**
     * Set by the start methods and cleared by the terminal handlers and by stop(), which reads it
     * to report the stop.
     */
    private var onFailureAction: ((Throwable) -> Unit)? = null
    private var currentSynchronization: Disposable? = null

    var state: Status = Status.NOT_STARTED
        private set
    /**
     * Maximum number of task streams that startSync subscribes to at once.
     */
    var concurency = 1;

    abstract val listenerClass: Class<out SyncListener>

    /**
     * Does nothing when no run is in progress. With invokeOnFailure false, the run is disposed
     * without notifying the stored callback or the bus.
     */
    fun stop(invokeOnFailure: Boolean = true) {
        if (state == Status.NOT_STARTED) return

        if (invokeOnFailure) {
            // onFailureAction is taken and cleared before posting, so it fires at most once even
            // if stop() is called again.
            val action = onFailureAction
            onFailureAction = null
            IM.onUi {
                action?.invoke(SynchronizationStoppedException())
                // The bus gets its own exception instance, separate from the one passed to the
                // stored callback.
                Event.Bus.post(listenerClass).onFailure(SynchronizationStoppedException())
            }
        }

        progress = 0

        // The subscription can still be null when stop() runs from onNext before the start method
        // has stored the returned Disposable.
        if (currentSynchronization == null)
            Log.w("Cannot stop synchronization that is not in progress")
        else if (!currentSynchronization!!.isDisposed)
            currentSynchronization!!.dispose()

        // State is reset last, after disposal, so a start call that follows stop() sees
        // NOT_STARTED only once the old run is disposed.
        state = Status.NOT_STARTED
    }

}
