package creation.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs OnListener.onThread on a background thread, then hands its result to OnListener.onMain on
 * the main thread.
 */
class Task<T> {

    interface OnListener<T> {
        fun onThread(): T?
        fun onMain(result: T?)
    }

    fun start(listener: OnListener<out T?>) {
        @Suppress("UNCHECKED_CAST")
        val onListener = listener as OnListener<Any?>
        executor.execute {
            val result = onListener.onThread()
            mainHandler.post { onListener.onMain(result) }
        }
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "creation.Task").apply { isDaemon = true }
        }
        val mainHandler = Handler(Looper.getMainLooper())
    }
}

/**
 * `Task()` without a type argument, for listeners of any result type.
 */
fun Task(): Task<Any?> = Task<Any?>()
