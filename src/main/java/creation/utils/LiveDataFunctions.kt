package creation.utils

import android.arch.lifecycle.MutableLiveData

/**
 * Plain-call and property forms of the extensions in LiveData.kt.
 */

/**
 * The current value; throws NullPointerException when none has been set.
 */
val <T> MutableLiveData<T>.data: T
    get() = data()

fun <T> data(liveData: MutableLiveData<T>): T = liveData.data()

fun <T> isNotNull(liveData: MutableLiveData<T>): Boolean = liveData.isNotNull()

fun <T> update(liveData: MutableLiveData<T>, data: T?) = liveData.update(data)

fun <T> update(liveData: MutableLiveData<T>) = liveData.update()

/**
 * A MutableLiveData holding this value, e.g. `0.liveData()`.
 */
fun <T : Any> T.liveData(): MutableLiveData<T> = liveData(this)
