package creation.utils

import com.google.gson.Gson

/**
 * The shared Gson of GsonUtils.kt.
 */
fun getGson(): Gson = gson
