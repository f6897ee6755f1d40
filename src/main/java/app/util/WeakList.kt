/*
 * Collection that holds its elements through weak references, so it never keeps them alive.
 * Reading size prunes collected entries, while iteration only skips them. contains and remove
 * compare live referents by equals, and a null argument is never found.
 */
package app.util

import java.lang.ref.WeakReference
import java.util.AbstractCollection

class WeakList<T> : AbstractCollection<T?>() {
    /**
     * Starts empty; the initializer lambda runs zero times.
     */
    private val refs =
        MutableList<WeakReference<T?>>(0) { WeakReference(null) }

    override fun add(element: T?) = refs.add(WeakReference(element))

    override fun clear() = refs.clear()

    override operator fun contains(
        element: T?,
    ) = when {
        element != null -> refs.any { element == it.get() }
        else -> false
    }

    override fun iterator(): MutableIterator<T?> = WeakIterator(refs.iterator())

    /**
     * Reading size also prunes collected entries, so it can shrink between calls without any
     * removal.
     */
    override val size
        get() = refs.run {
            val it = iterator()
            for (i in it)
                if (i.get() == null)
                    it.remove()
            size
        }

    /**
     * Removes only the first live element that is equal to the argument.
     */
    override fun remove(element: T?): Boolean = when {
        element != null -> refs.run {
            var i = 0
            val max = lastIndex
            // The do-while runs only when the list is not empty.
            if (i <= max)
                do {
                    val j = i++
                    if (element == this[j].get()) {
                        removeAt(j)
                        return true
                    }
                } while (j != max)
            false
        }
        else -> false
    }

    /**
     * hasNext keeps the next live referent in pending as a strong reference, so it cannot be
     * collected before next returns it.
     */
    class WeakIterator<T>(private val delegate: MutableIterator<WeakReference<T?>>) :
        MutableIterator<T?> {
        private var pending: T? = null

        override operator fun hasNext(): Boolean {
            if (pending != null)
                return true
            while (delegate.hasNext()) {
                pending = delegate.next().get()
                if (pending != null)
                    return true
            }
            return false
        }

        override operator fun next(): T? {
            var result = pending
            pending = null
            // Skip references that were already collected
            while (result == null)
                // When no live element remains, the delegate throws NoSuchElementException.
                result = delegate.next().get()
            return result
        }

        override fun remove() = delegate.remove()
    }
}
