/*
 * Keeps one lazily created Gson shared across the package, with helpers that turn JSON into
 * objects or lists and objects into JSON.
 */
package creation.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

val gson: Gson by lazy { Gson() }

private inline fun <reified T> fromJson(json: String): T {
    return gson.fromJson<T>(json, T::class.java)
}

private inline fun <reified T> fromJsonList(json: String): List<T> {
    val statuses = mutableListOf<T>()
    val parser = JsonParser()
    // The input must be a JSON array; each element is converted to T separately.
    val array = parser.parse(json).asJsonArray
    for (item in array) {
        statuses += gson.fromJson(item, T::class.java)
    }
    return statuses
}

fun Any.toJson(): String {
    return gson.toJson(this)
}
