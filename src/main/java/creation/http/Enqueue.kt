package creation.http

import creation.app.ViewModel
import retrofit2.Call
import retrofit2.Response

/**
 * Sends the call and ties it to the view model: ViewModel.cancelAll(), and the view model being
 * cleared, cancel it, and a cancelled call's callback gets nothing.
 */
@JvmName("enqueueCall")
fun <T> Call<T>.enqueue(life: ViewModel, cb: Callback<T>) {
    life.addCall(this)
    enqueue(object : retrofit2.Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            life.removeCall(call)
            cb.onResponse(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            life.removeCall(call)
            cb.onFailure(call, t)
        }
    })
}

fun <T> enqueue(call: Call<T>, life: ViewModel, cb: Callback<T>) = call.enqueue(life, cb)
