package creation.event

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands an event code and its payload to every registered Event, on the main thread. The codes
 * the app sends are listed in code/EventCode.kt.
 */
object EventBus {

    private val events = CopyOnWriteArrayList<Event>()

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    internal fun register(event: Event) {
        events.add(event)
    }

    internal fun unregister(event: Event) {
        events.remove(event)
    }

    /**
     * Sent from the main thread, the events are delivered before this returns; from any other
     * thread they are posted to the main thread. An Event removed in between doesn't get it.
     */
    fun send(code: String, any: Any? = null) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(code, any)
        } else {
            handler.post { deliver(code, any) }
        }
    }

    private fun deliver(code: String, any: Any?) {
        for (event in events) {
            if (events.contains(event)) event.onEvent(code, any)
        }
    }
}
