package creation.utils

import android.arch.lifecycle.MutableLiveData
import android.os.Looper

/**
 * Throws NullPointerException when no value has been set.
 */
fun <T> MutableLiveData<T>.data() : T =
	value!!

fun <T> MutableLiveData<T>.isNotNull() : Boolean =
	value != null

fun <T> MutableLiveData<T>.isNull() : Boolean =
	value == null

// Sets the value directly on the main thread, posts it from any other thread
infix fun <T>MutableLiveData<T>.update(data : T?) {
	if (Looper.getMainLooper() == Looper.myLooper())
		value = data
	else
		postValue(data)
}

/**
 * Re-sends the current value so observers fire again; throws when the value is null.
 */
fun <T>MutableLiveData<T>.update() =
	update(data())

fun <T : Any>MutableLiveData<T>.new(value: T): MutableLiveData<T> =
	apply { this.value = value }

fun <T : Any>liveData(initialValue: T): MutableLiveData<T> =
	MutableLiveData<T>().new(initialValue)
