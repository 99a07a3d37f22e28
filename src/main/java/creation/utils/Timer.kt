package creation.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs the block on the main thread: once after a delay, or repeatedly. It can be started again
 * after cancel(), and starting it again replaces the pending run, so it also serves as a debounce.
 */
class Timer(private val block: () -> Unit) {

    private val handler = Handler(Looper.getMainLooper())

    // Each start gets a new number; a run posted by an earlier start sees a different number and
    // does nothing.
    @Volatile
    private var generation = 0

    /**
     * Runs the block after start ms and then, when time is above 0, every time ms until cancel().
     */
    @Synchronized
    fun start(start: Long, time: Long = 0) {
        handler.removeCallbacksAndMessages(null)
        val current = ++generation
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (current != generation) return
                if (time > 0) handler.postDelayed(this, time)
                block()
            }
        }, if (start < 0) 0 else start)
    }

    @Synchronized
    fun cancel() {
        generation++
        handler.removeCallbacksAndMessages(null)
    }
}
