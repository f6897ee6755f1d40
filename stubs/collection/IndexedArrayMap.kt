// Stand-in for androidx.collection's SimpleArrayMap (called collection.IndexedArrayMap here): keys and values interleaved in one array, found by a linear search.
package collection

open class IndexedArrayMap<K, V>(capacity: Int) {
    @JvmField
    var array: Array<Any?> = arrayOfNulls(capacity shl 1)

    var size = 0
        private set

    private fun indexOf(key: Any?): Int {
        for (i in 0 until size) if (array[i shl 1] == key) return i
        return -1
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrDefault(key: Any?, defaultValue: V?): V? {
        val i = indexOf(key)
        return if (i >= 0) array[(i shl 1) + 1] as V else defaultValue
    }

    @Suppress("UNCHECKED_CAST")
    fun put(key: K, value: V): V? {
        val i = indexOf(key)
        if (i >= 0) {
            val old = array[(i shl 1) + 1] as V
            array[(i shl 1) + 1] = value
            return old
        }
        if (size shl 1 == array.size) array = array.copyOf(maxOf(8, size shl 2))
        // New pairs are appended, keeping insertion order; SimpleArrayMap orders pairs by key hash
        // instead.
        array[size shl 1] = key
        array[(size shl 1) + 1] = value
        size++
        return null
    }
}
