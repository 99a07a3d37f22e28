package creation.http

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * A Retrofit callback that hands on the body of a successful response, or a failure code:
 * "ConnectException" when the server can't be reached, "TimeoutException" when it doesn't answer
 * in time, "" when the body can't be read, the HTTP status ("404", "500", ...) for an error
 * response, or else the simple name of the exception. Nothing is handed on for a cancelled call.
 */
abstract class Callback<T> : retrofit2.Callback<T> {

    abstract fun onResponse(any: T)

    abstract fun onFailure(code: String, throwable: Throwable)

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        if (call.isCanceled) return
        val body = response.body()
        when {
            !response.isSuccessful -> onFailure(response.code().toString(), HttpException(response))
            body == null -> onFailure("", IllegalStateException("Empty response body"))
            else -> onResponse(body)
        }
    }

    final override fun onFailure(call: Call<T>, t: Throwable) {
        if (call.isCanceled) return
        val code = when {
            t is SocketTimeoutException || t is TimeoutException -> "TimeoutException"
            t is SocketException || t is UnknownHostException -> "ConnectException"
            // The converter rethrows every read or parse failure as a plain Exception.
            t.javaClass == Exception::class.java || t is JsonParseException || t is JSONException -> ""
            else -> t.javaClass.simpleName
        }
        onFailure(code, t)
    }
}
