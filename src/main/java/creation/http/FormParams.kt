package creation.http

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fields sent with every form POST. The block is run again for each request, so it sends the
 * values of that moment. A field that the request already carries keeps its own value; a POST
 * without a body gets a form body of these fields. Other requests and bodies pass unchanged.
 */
class FormParams(private val params: () -> Map<String, Any?>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method() != "POST") return chain.proceed(request)
        val body = request.body()
        val builder = FormBody.Builder()
        val names = HashSet<String>()
        if (body is FormBody) {
            for (i in 0 until body.size()) {
                builder.addEncoded(body.encodedName(i), body.encodedValue(i))
                names.add(body.name(i))
            }
        } else if (body != null && body.contentLength() != 0L) {
            return chain.proceed(request)
        }
        for ((name, value) in params()) {
            if (value != null && !names.contains(name)) builder.add(name, value.toString())
        }
        return chain.proceed(request.newBuilder().post(builder.build()).build())
    }
}
