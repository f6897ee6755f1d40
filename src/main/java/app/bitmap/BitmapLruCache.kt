/*
 * LRU cache of bitmaps whose size limit counts bitmap bytes, not entries.
 */
package app.bitmap

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap) = value.byteCount
}
