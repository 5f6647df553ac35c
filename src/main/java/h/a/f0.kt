package h.a

import h.a.a.c
import h.a.a.k

abstract class f0 : o() {
    // Use count; unconfined uses are counted in the upper 32 bits
    @JvmField
    var f = 0L

    @JvmField
    var g = false

    fun b(unconfined: Boolean) =
        when {
            // 4294967296 is 1 shl 32, so two confined uses plus one unconfined use give f =
            // 4294967298.
            unconfined -> 4294967296L
            else -> 1L
        }

    /**
     * Increments the use count.
     */
    fun c(unconfined: Boolean) {
        f += b(unconfined)
        // Only a confined use lets the shutdown below run.
        if (!unconfined) g = true
    }

    /**
     * Decrements the use count and shuts down once it reaches zero.
     */
    fun a(unconfined: Boolean) {
        val count = f - b(unconfined)
        f = count
        if (count > 0L) return

        if (v.a && count != 0L) throw AssertionError()
        if (g) {
            // Shut down the event loop
            val eventLoop = this as g0
            h1.a.set(null)
            eventLoop.isCompleted = true
            if (v.a && !eventLoop.isCompleted) throw AssertionError()
            // Close the queue so that no more tasks are accepted
            while (true) {
                val queued = eventLoop._queue
                if (queued == null) {
                    // A failed compareAndSet means the queue changed in between, so the loop reads
                    // it again.
                    if (!g0.i.compareAndSet(eventLoop, null, i0.b)) continue
                } else if (queued is k<*>) {
                    queued.a()
                } else if (queued !== i0.b) {
                    val newQueue = k<Runnable>(8, true)
                    newQueue.a(queued as Runnable)
                    if (!g0.i.compareAndSet(eventLoop, queued, newQueue)) continue
                }
                break
            }
            // Run the remaining events
            while (eventLoop.m() <= 0L) {
            }
            val now = System.nanoTime()
            while (true) {
                val delayed = eventLoop._delayed as g0.b? ?: return
                val task = delayed.c() ?: break
                eventLoop.a(now, task)
            }
        }
    }

    /**
     * True while at least one unconfined use is still counted.
     */
    fun h(): Boolean = f >= b(true)

    @JvmField
    var h: c<a0<*>>? = null

    /**
     * Enqueues task.
     */
    fun a(task: a0<*>) {
        val queue = h ?: c<a0<*>>().also { h = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The mask wraps the index and only works with a power-of-two array size.
        val newTail = (tail + 1) and (elements.size - 1)
        queue.c = newTail
        val head = queue.b
        // Queue is full: double its capacity, moving the elements into order
        if (newTail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            // E.g. size 8, head 3: slots 3..7 move to 0..4 and slots 0..2 to 5..7, then head
            // becomes 0 and tail 8.
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    /**
     * Processes the next enqueued task.
     * @returns `true` if there was a task to process, `false` otherwise
     */
    fun i(): Boolean {
        val queue = h ?: return false
        val head = queue.b
        if (head == queue.c) return false
        val elements = queue.a
        val element = elements[head]
        // Cleared so the array keeps no reference to a task that has already run.
        elements[head] = null
        queue.b = (head + 1) and (elements.size - 1)
        val task = element as a0<*>
        task.run()
        return true
    }
}
