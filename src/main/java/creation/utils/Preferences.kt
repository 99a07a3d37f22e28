package creation.utils

import android.content.Context
import android.content.SharedPreferences
import creation.app.App

/**
 * A SharedPreferences file of the app. Values are String, Int, Long, Float or Boolean; getValue
 * reads the key as the type of its default.
 */
class Preferences private constructor(private val name: String) {

    companion object {
        fun new(name: String): Preferences = Preferences(name)
    }

    // Opened on first use, so that an instance can be made before App.Context is set.
    private val preferences: SharedPreferences by lazy {
        App.Context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T {
        return when (default) {
            is String -> preferences.getString(key, default)
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        } as T
    }

    fun setValue(key: String, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        editor.apply()
    }
}
