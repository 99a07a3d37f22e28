package creation.app

import retrofit2.Call

/**
 * A view model that keeps the calls sent through creation.http.enqueue until they finish, so that
 * they can be cancelled: by cancelAll(), and all of them once the view model is cleared.
 */
open class ViewModel : android.arch.lifecycle.ViewModel() {

    private val calls = ArrayList<Call<*>>()

    private var cleared = false

    internal fun addCall(call: Call<*>) {
        val cancel = synchronized(calls) {
            if (!cleared) calls.add(call)
            cleared
        }
        if (cancel) call.cancel()
    }

    internal fun removeCall(call: Call<*>) {
        synchronized(calls) { calls.remove(call) }
    }

    /**
     * Cancels every call that hasn't finished; their callbacks get nothing.
     */
    fun cancelAll() {
        val list = synchronized(calls) {
            val copy = ArrayList(calls)
            calls.clear()
            copy
        }
        list.forEach { it.cancel() }
    }

    override fun onCleared() {
        synchronized(calls) { cleared = true }
        cancelAll()
        super.onCleared()
    }
}
