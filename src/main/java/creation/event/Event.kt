package creation.event

/**
 * A receiver of the events that EventBus sends. It is registered as soon as it is made and keeps
 * receiving, on the main thread, until remove().
 */
abstract class Event {

    init {
        EventBus.register(this)
    }

    abstract fun onEvent(code: String, any: Any?)

    fun remove() {
        EventBus.unregister(this)
    }
}
