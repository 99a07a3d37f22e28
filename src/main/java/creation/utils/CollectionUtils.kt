/*
 * Extension functions add items to a list, or find an item, by a key that getId takes from each
 * item, skipping items whose key is already present. Each add first collects the existing keys
 * into a HashSet, so keys need consistent equals and hashCode. The receiver must be an ArrayList
 * at runtime, because every insert goes through a cast.
 */
package creation.utils

import java.util.ArrayList

fun <T, ID> MutableCollection<T>.add(data: T, getId: (T) -> ID) {
    val oldIds = hashSetOf<ID>()
    forEach {
        oldIds.add(getId(it))
    }
    if (!oldIds.contains(getId(data))) {
        (this as ArrayList<T>).add(data)
    }
}

fun <T, ID> Collection<T>.add(index: Int, data: T, getId: (T) -> ID) {
    val oldIds = hashSetOf<ID>()
    forEach {
        oldIds.add(getId(it))
    }
    if (!oldIds.contains(getId(data))) {
        (this as ArrayList<T>).add(index, data)
    }
}

fun <T, ID> Collection<T>.add(data: Collection<T>, getId: (T) -> ID) {
    val oldIds = hashSetOf<ID>()
    forEach {
        oldIds.add(getId(it))
    }
    data.forEach {
        val id = getId(it)
        // Recording the new key here also drops duplicates within data itself: keys a, b, a added
        // to an empty list give a, b.
        if (!oldIds.contains(id)) {
            oldIds.add(id)
            (this as ArrayList<T>).add(it)
        }
    }
}

fun <T, ID> Collection<T>.index(id: ID, getId: (T) -> ID): Int {
    // Copying into an ArrayList gives indexes in the collection's iteration order; the result is
    // -1 when no key matches.
    val list = ArrayList<T>()
    list.addAll(this)
    return list.indexOfFirst {
        getId(it) == id
    }
}
