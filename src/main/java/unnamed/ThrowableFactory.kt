package unnamed

import java.lang.reflect.Constructor

/**
 * Builds a new exception from [e] through a reflected constructor; returns null if that fails.
 */
class ThrowableFactory(val kind: Int, val factoryConstructor: Any?) : (Throwable) -> Throwable? {

    override fun invoke(e: Throwable): Throwable? {
        // This check sits outside runCatching, so a kind outside 0..3 throws instead of yielding
        // null.
        if (kind !in 0..3) {
            throw NullPointerException()
        }
        // A value that is not a Constructor fails this cast and throws.
        val constructor = factoryConstructor as Constructor<*>?
        val result = runCatching {
            when (kind) {
                // (message, cause) constructor
                0 -> constructor?.newInstance(e.message, e) as Throwable
                // (cause) constructor
                1 -> constructor?.newInstance(e) as Throwable
                // (message) constructor, cause attached afterwards
                2 -> (constructor?.newInstance(e.message) as Throwable).also { it.initCause(e) }
                // no-argument constructor, cause attached afterwards
                else -> (constructor?.newInstance() as Throwable).also { it.initCause(e) }
            }
        }
        // A null constructor, a throwing constructor or a non-Throwable result all end here as
        // null.
        return result.getOrNull()
    }
}
