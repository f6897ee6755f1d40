/*
 * Acts as one object behind several interfaces: it creates ciphers, installs dex files and native
 * library directories into a running class loader, serializes ad responses to JSON, and writes
 * filter lists in a binary form. Installation works by reflection on the loader's pathList object,
 * reading its dexElements and nativeLibraryDirectories fields and appending new entries to them.
 * The companion also holds small helpers for null checks and exceptions. These helpers strip this
 * class's frames from stack traces so that errors point at the caller.
 */
package support

import android.util.Log
import androidx.viewpager2.widget.FieldAccessor
import app.ads.AdResponse
import app.ads.CipherFactory
import app.ads.DexElementMakerImpl
import app.ads.DexInstaller
import app.ads.JsonSerializer
import app.adservices.AdServices
import app.browser.BinaryCodec
import app.browser.core.SecondaryDexInstaller
import app.dex.DexOptimizerImpl
import app.filter.entry.FilterEntry
import app.ui.ReflectionUtils.fieldAccessor
import app.ui.ReflectionUtils.findField
import app.ui.ReflectionUtils.objectFieldAccessor
import app.ui.ThemeUtils
import app.uri.UriFactory
import oblanex.AssetPackException
import oblanex.DexElementMaker
import oblanex.DexLoaderHook
import oblanex.DexOptimizer
import oblanex.FileStorageException
import oblanex.ThrowableCompat
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.security.Provider
import javax.crypto.Cipher

internal class SplitDexHelper(@Suppress("UNUSED_PARAMETER") kind: Int) : CipherFactory, DexInstaller, JsonSerializer<AdResponse>, DexLoaderHook {

    /**
     * Without a provider, the JCA picks the highest-priority installed provider for the algorithm;
     * with one, only that provider is used.
     */
    override fun getCipher(algorithm: String, provider: Provider?): Cipher {
        return if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
    }

    /**
     * Passes a new element maker, "zip" as the name of the element's file field, and a new
     * optimizer on each call.
     */
    override fun installDex(loader: ClassLoader, dest: File, source: File, compileIfNecessary: Boolean): Boolean {
        return installDexFile(
                loader, dest, source, compileIfNecessary,
                DexElementMakerImpl(9), "zip", createOptimizer()
        )
    }

    override fun installNativeLibraries(loader: ClassLoader, files: Set<File>) {
        addNativeLibraryDirectories(loader, files)
    }

    /**
     * Builds a nested object with request and response sections plus top-level flags; the headers
     * go through the shared AdServices utilities, so AdServices.current must be set before this is
     * called.
     */
    override fun serialize(response: AdResponse): JSONObject {

        val result = JSONObject()
        val request = JSONObject()
        val requestResponse = JSONObject()

        request.put("base_url", response.request.baseUrl)
        request.put("signals", response.signals)
        requestResponse.put("body", response.requestResponse.body)
        requestResponse.put("headers", AdServices.current.utils.headersToJson(response.requestResponse.headers))
        requestResponse.put("response_code", response.requestResponse.responseCode)
        requestResponse.put("latency", response.requestResponse.latency)

        result.put("request", request)
        result.put("response", requestResponse)
        result.put("flags", response.request.flags)

        return result

    }

    /**
     * Writes the filter count as four bytes, then for each entry a type byte, two flag bytes and
     * two length-prefixed strings.
     */
    @Throws(IOException::class)
    fun writeFilters(stream: OutputStream, filters: List<FilterEntry>) {

        stream.write("".toByteArray())

        val buffer = ByteArray(4)
        val lengthBuffer = ByteArray(2)

        BinaryCodec.intToBytes(filters.size, buffer)   //Write number of filters

        stream.write(buffer)   //by default expects 4 bytes of length

        filters.forEach {

            // OutputStream.write(int) keeps only the low eight bits, so the type is stored in the
            // range 0 to 255.
            stream.write(it.type() and 0xFF)
            stream.write(if (it.firstFlag) 1 else 0)
            stream.write(if (it.secondFlag) 1 else 0)

            val filtered = it.filtered
            val filteredBytes = filtered.toByteArray()

            ThemeUtils.writeLength(stream, filteredBytes.size, lengthBuffer, buffer) //filtered string length
            stream.write(filteredBytes) //filtered string

            val secondary = it.secondary
            val secondaryBytes = secondary.toByteArray()

            ThemeUtils.writeLength(stream, secondaryBytes.size, lengthBuffer, buffer) //secondary string length
            stream.write(secondaryBytes) //secondary string

        }

    }

    companion object {

        /**
         * Returns exactly -1, 0 or 1, which avoids the overflow a subtraction would hit for values
         * far apart, such as Int.MIN_VALUE and 1.
         */
        fun compareInts(a: Int, b: Int): Int {
            return if (a < b) -1 else if (a == b) 0 else 1
        }

        /**
         * Registers the parent directory of each given file, not the file itself; duplicates
         * collapse in the set, and directories the loader already lists are dropped before the
         * rest are appended.
         */
        fun addNativeLibraryDirectories(classLoader: ClassLoader, directories: Set<File>) {

            // An empty set returns before any reflection is tried.
            if (directories.isEmpty()) return

            val newDirs = HashSet<File>()

            for (dir in directories) {
                Log.d("Splitcompat", "Adding native library parent directory: ${dir.parentFile.absolutePath}")
                newDirs.add(dir.parentFile)
            }

            val pathList = getPathList(classLoader)
            val accessor = fieldAccessor(pathList, "nativeLibraryDirectories", File::class.java)
            // Where the directories are a list, the loader searches path elements of its own.
            if (accessor.get() is List<*>) {
                // The list-based installer receives the original files, not their parent
                // directories.
                SecondaryDexInstaller.installNativeLibraryPath(classLoader, directories, SecondaryDexInstaller.createElementsMaker())
                return
            }
            // Removing entries that are already present keeps a repeated call from listing the
            // same directory twice.
            newDirs.removeAll((accessor.get() as Array<File>).toList())

            // Locks on the UriFactory class, so other code holding that lock cannot append at the
            // same time.
            synchronized(UriFactory::class.java) {
                Log.d("Splitcompat", "Adding directories ${newDirs.size}")
                accessor.addAll(newDirs)
            }

        }

        /**
         * Returns true when the source is already among the loader's dex elements or has just been
         * appended. Returns false only when optimization is not allowed and the optimizer reports
         * that the source is not already optimized into dest.
         */
        @JvmStatic
        fun installDexFile(classLoader: ClassLoader,
                           dest: File,
                           source: File,
                           allowOptimization: Boolean,
                           dexElementMaker: DexElementMaker,
                           pathFieldName: String,
                           optimizer: DexOptimizer): Boolean {
            val suppressedExceptions = ArrayList<IOException>()
            val pathList: Any = getPathList(classLoader)
            val dexElementsField = fieldAccessor(pathList, "dexElements", Any::class.java)
            val dexElements = (dexElementsField.get() as Array<Any>).toList()
            val files = ArrayList<File>()
            // Collects the file behind each existing element so that an already installed source
            // can be detected.
            for (element in dexElements) {
                // Newer elements keep their file under "path".
                val name = if (element.javaClass.declaredFields.any { it.name == pathFieldName }) pathFieldName else "path"
                files.add(objectFieldAccessor(element, name, File::class.java).get() as File)
            }
            // An installed source returns true without touching the loader, so a repeated call
            // adds nothing.
            if (files.contains(source)) {
                return true
            }
            // When compiling is not allowed, only a source that is already optimized may be
            // loaded.
            if (!allowOptimization && !optimizer.isOptimized(pathList, source, dest)) {
                Log.w("SplitCompat", "Should be optimized ${source.path}")
                return false
            }
            val extendedDexElements = dexElementMaker.makeDexElements(
                    pathList, arrayListOf(source), dest, suppressedExceptions)
            // New elements are appended even when some failed, so partial results stay installed
            // before the exception below is thrown.
            dexElementsField.addAll(extendedDexElements.toList())
            // Each failure is logged and attached as suppressed to one exception, and the whole
            // list is stored on the path list's suppressed-exceptions field before the throw.
            if (suppressedExceptions.isNotEmpty()) {
                val exception = FileStorageException("DexPathList.makeDexElement failed")
                for (suppressedException in suppressedExceptions) {
                    Log.e("SplitCompat", "DexPathList.makeDexElement failed", suppressedException)
                    ThrowableCompat.instance.addSuppressed(exception, suppressedException)
                }
                FieldAccessor(pathList, findField(pathList, "dexElementsSuppressedExceptions"), IOException::class.java, null)
                        .setAll(suppressedExceptions)
                throw exception
            }
            return true
        }

        //returns DexPathList instance
        @JvmStatic
        fun getPathList(classLoader: ClassLoader): Any {
            val pathListField = findField(classLoader, "pathList")
            // Any exception while reading the field's value is wrapped in AssetPackException, with
            // the original kept as the cause.
            try {
                return pathListField.get(classLoader)
            } catch (ex: Exception) {
                throw AssetPackException(String.format("Failed to get value of field %s of type %s on object of type %s",
                        pathListField.name,
                        classLoader.javaClass.name,
                        Any::class.java.name
                ), ex)
            }
        }

        @JvmStatic
        fun createOptimizer(): DexOptimizer = DexOptimizerImpl(1)

        /**
         * Null equals only null; otherwise the first argument's equals decides.
         */
        fun areEqual(first: Any?, second: Any?): Boolean {
            return if (first == null) second == null else first == second
        }

        /**
         * This check and the ones below throw only when the value is null, each with its own
         * exception type and message, after removing this class's frames from the stack trace.
         */
        fun checkNotNullState(value: Any?, expression: String) {
            if (value == null) {
                val exception = IllegalStateException("$expression must not be null")
                sanitizeStackTrace(exception, SplitDexHelper::class.java.name)
                throw exception
            }
        }

        fun throwIfNull(value: Any?) {
            if (value == null) {
                val exception = NullPointerException()
                sanitizeStackTrace(exception, SplitDexHelper::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNullExpression(value: Any?, expression: String) {
            if (value == null) {
                val exception = NullPointerException("$expression must not be null")
                sanitizeStackTrace(exception, SplitDexHelper::class.java.name)
                throw exception
            }
        }

        fun checkNotNullParameter(value: Any?, paramName: String) {
            if (value == null) {
                val exception = NullPointerException(createParameterNullMessage(paramName))
                sanitizeStackTrace(exception, SplitDexHelper::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkParameterNotNull(value: Any?, paramName: String) {
            if (value == null) {
                val exception = IllegalArgumentException(createParameterNullMessage(paramName))
                sanitizeStackTrace(exception, SplitDexHelper::class.java.name)
                throw exception
            }
        }

        //names the calling method, found at a fixed depth of the current stack
        fun createParameterNullMessage(paramName: String): String {
            // Index 0 is the getStackTrace call and 1 is this method, so adding or removing a
            // helper frame between here and the checked method changes which method is named.
            val element = Thread.currentThread().stackTrace[4]
            return "Parameter specified as non-null is null: method " + element.className + "." +
                    element.methodName + ", parameter " + paramName
        }

        //drops every frame up to and including the last one of the given class
        fun <T : Throwable> sanitizeStackTrace(throwable: T, className: String): T {
            val stackTrace = throwable.stackTrace
            val size = stackTrace.size
            var lastIndex = -1
            for (i in 0 until size) {
                if (className == stackTrace[i].className) {
                    lastIndex = i
                }
            }
            // Starting one past the last match keeps the first frame outside this class; for
            // example, six frames with matches at 0 and 1 keep frames 2 to 5, and with no match
            // lastIndex becomes 0 and the whole trace is kept.
            lastIndex++
            throwable.stackTrace = stackTrace.copyOfRange(lastIndex, size)
            return throwable
        }

        @JvmStatic
        fun concat(text: String, value: Any?): String {
            // A null value is appended as the text "null".
            return text + value
        }

        @JvmStatic
        fun throwUninitializedProperty(propertyName: String) {
            val exception = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
            sanitizeStackTrace(exception, SplitDexHelper::class.java.name)
            throw exception
        }

    }

}
