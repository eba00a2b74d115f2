package pl.mivolix.messageexpertcore.domain.util.concurrency

import android.os.Handler
import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.HandlerCompat
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.BlockingQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object Executor {

    private const val idleThreadAliveTime = 1L
    /**
     * Threads kept alive while idle; more are started when all of them are busy.
     */
    private val processors = Runtime.getRuntime().availableProcessors()
    /**
     * A hand-off queue, so a task that finds every thread busy gets a new thread instead of
     * waiting. SDK tasks block on other SDK tasks (registration waits for the preferences, a tag
     * report for the push token), and a fixed pool filled with such waiters never runs the tasks
     * they wait for.
     */
    private val workQueue: BlockingQueue<Runnable> = SynchronousQueue()
    private val idleThreadAliveTimeUnit = TimeUnit.SECONDS
    /**
     * An async handler's messages are not held back by the main looper's sync barriers.
     */
    private val mainThreadHandler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())

    internal val backgroundExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        processors, Int.MAX_VALUE, idleThreadAliveTime, idleThreadAliveTimeUnit, workQueue
    )
    internal val uiExecutor: java.util.concurrent.Executor =
        java.util.concurrent.Executor { mainThreadHandler.post(it) }

    fun onBackground(runnable: Runnable) {
        backgroundExecutor.execute(runnable)
    }

    fun onUi(runnable: Runnable) {
        mainThreadHandler.post(runnable)
    }

    /**
     * The task must call set, setException or setCancelled on the completer, or the returned
     * future never completes.
     */
    fun <T> createListenableFuture(
        task: (CallbackToFutureAdapter.Completer<T>) -> Unit
    ): ListenableFuture<T> {
        return CallbackToFutureAdapter.getFuture { completer ->
            task.invoke(completer)
        }
    }
}
