/*
 * Turns Retrofit response bodies into objects with a shared Gson instance, and returns the raw
 * body text when the target type is String. Other bodies are read as one JSON object. When its
 * "code" field is not one of two accepted values, the "result" field is removed before Gson maps
 * the JSON, so the target gets no result.
 */
package com.brivira.menpaier.http

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import creation.utils.gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONObject

class ConverterFactory : retrofit2.Converter.Factory() {
    private class Converter<T>(val type: Type, val adapter: TypeAdapter<T>) : retrofit2.Converter<ResponseBody, T> {
        override fun convert(value: ResponseBody): T {
            try {
                val jsonStr = value.string()
                // The body is read fully into jsonStr first, so closing it here does not affect
                // the parsing below.
                value.close()
                if (type == String::class.java) {
                    return jsonStr as T
                }
                val jsonObject = JSONObject(jsonStr)
                val code = jsonObject.optString("code")
                return if (code == "0000" || code == "8995") {
                    adapter.fromJson(jsonStr)
                } else {
                    // For example, {"code":"1","result":{"a":2}} is mapped as {"code":"1"}.
                    jsonObject.remove("result")
                    adapter.fromJson(jsonObject.toString())
                }
            } catch (exception: Exception) {
                // Any read or parse failure leaves this method as a plain Exception that carries
                // only the message.
                throw Exception(exception.message)
            }
        }
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: retrofit2.Retrofit): retrofit2.Converter<ResponseBody, *> {
        return Converter(type, gson.getAdapter(TypeToken.get(type)))
    }
}
