/*
 * Gathers unrelated static helpers: dialog setup, filtering of fatal errors, discovery of a Custom
 * Tabs browser, bounded waiting for a result, key template lookup, callback registration, MIME
 * type parsing and reading a PCR timestamp from an MPEG-2 TS packet. The only shared state is
 * cachedPackageName, which getCustomTabsPackage reads first and writes after its package query,
 * and which is a plain unsynchronized var. getCustomTabsPackage is the only caller of
 * hasSpecializedHandlerIntents. The MIME checks both go through getTopLevelMimeType. The other
 * helpers do not depend on each other.
 */
package app.browser

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import callback.CompletionHandler

import common.AwaitedResult
import common.ByteReader
import common.ExecutorPool
import common.KeyTemplateSpec
import common.ListenableResult
import common.ResultAwaiter
import common.TaskTag
import common.TemplateRegistry

import dialog.DialogBuilder

import listener.ChoiceClickListener

import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.TimeUnit

import ui.DialogHelper

object CustomTabsHelper {
    /**
     * Holds the last Custom Tabs package found. Only a non-null value short-circuits later calls,
     * so a device with no match is queried again on every call.
     */
    var cachedPackageName: String? = null

    fun createDialog(builder: DialogBuilder): Dialog {
        // The builder is shown first so that setUp receives the live Dialog instance, which is
        // also what the caller gets back.
        val dialog = builder.show()
        val context = builder.params.a
        DialogHelper.setUp(context, dialog)
        return dialog
    }

    /**
     * Any other throwable returns normally, so the caller decides whether to swallow it; only
     * these three JVM-level error families propagate.
     */
    fun rethrowIfFatal(throwable: Throwable) {
        if (throwable is VirtualMachineError) {
            throw throwable
        }
        if (throwable is ThreadDeath) {
            throw throwable
        }
        if (throwable is LinkageError) {
            throw throwable
        }
    }

    fun <T> setSingleChoiceItems(
        builder: DialogBuilder,
        items: List<Pair<T, String>>,
        selectedItem: T,
        onSelect: (T) -> Unit
    ) {
        // Returns -1 when selectedItem is not among the keys. With duplicate keys, the first match
        // wins.
        val selectedIndex = items.map { it.first }.indexOf(selectedItem)
        // Labels keep the order of items, so the index from the line above lines up with its
        // label.
        val labels = items.map { it.second }.toTypedArray()
        val listener = ChoiceClickListener(onSelect, items)
        val params = builder.params
        params.q = labels
        params.s = listener
        params.x = selectedIndex
        params.w = true
    }

    /**
     * Returns the package of a browser that supports Custom Tabs, or `null` if there is none.
     * A found package is cached.
     */
    fun getCustomTabsPackage(context: Context): String? {
        // A cached non-null package skips all PackageManager queries below.
        if (cachedPackageName != null) {
            return cachedPackageName
        }
        val customTabsPackages = ArrayList<String?>()
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        // The default handler of a plain web URL is taken as the user's default browser, and may
        // be null when no default is set.
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        val defaultViewHandlerPackageName = defaultViewHandlerInfo?.activityInfo?.packageName
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        // A browser counts as Custom Tabs capable only if its package also resolves the
        // CustomTabsService action.
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                customTabsPackages.add(info.activityInfo.packageName)
            }
        }
        when {
            customTabsPackages.isEmpty() -> {
                cachedPackageName = null
            }
            customTabsPackages.size == 1 -> {
                cachedPackageName = customTabsPackages[0]
            }
            // The default browser is skipped when some handler declares specific data authorities
            // and paths for the URL.
            !TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandlerIntents(context, activityIntent)
                    && customTabsPackages.contains(defaultViewHandlerPackageName) -> {
                cachedPackageName = defaultViewHandlerPackageName
            }
            customTabsPackages.contains("com.android.chrome") -> {
                cachedPackageName = "com.android.chrome"
            }
            customTabsPackages.contains("com.chrome.beta") -> {
                cachedPackageName = "com.chrome.beta"
            }
            customTabsPackages.contains("com.chrome.dev") -> {
                cachedPackageName = "com.chrome.dev"
            }
            customTabsPackages.contains("com.google.android.apps.chrome") -> {
                cachedPackageName = "com.google.android.apps.chrome"
            }
        }
        return cachedPackageName
    }

    /**
     * Asks for resolved filters so that each handler's IntentFilter can be inspected.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val handlers = context.packageManager.queryIntentActivities(
                intent, PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers == null || handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // A handler needs both at least one data authority and at least one data path to
                // count; a generic filter without them is passed over.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            // Runtime failures of the package query are logged and treated as no specialized
            // handler.
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
        }
        return false
    }

    // Waits up to five seconds for a result, else falls back to the default one.
    fun awaitResult(context: Context, appName: String, repositoryPath: String): AwaitedResult {
        val awaiter = ResultAwaiter(context, appName, repositoryPath)
        var result: AwaitedResult? = null
        try {
            // A timeout yields null and an interrupt leaves result null; both end in the default
            // result below.
            result = awaiter.results.poll(5000L, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
        }
        return result ?: ResultAwaiter.defaultResult()
    }

    /**
     * @throws GeneralSecurityException
     */
    fun getKeyTemplate(keyTemplateName: String): KeyTemplateSpec? {
        val templates: ConcurrentMap<String, KeyTemplateSpec>
        val keyTemplates: Map<String, KeyTemplateSpec>
        // The registry map is read under the class lock and exposed only through a read-only view.
        synchronized(TemplateRegistry::class.java) {
            templates = TemplateRegistry.keyTemplates
            keyTemplates = Collections.unmodifiableMap(templates)
        }
        // An unknown name fails with GeneralSecurityException instead of returning null.
        if (!keyTemplates.containsKey(keyTemplateName)) {
            throw GeneralSecurityException("cannot find key template: $keyTemplateName")
        }
        val currentTemplates: Map<String, KeyTemplateSpec>
        // The view is rebuilt over the same map under the lock before the lookup.
        synchronized(TemplateRegistry::class.java) {
            currentTemplates = Collections.unmodifiableMap(templates)
        }
        return currentTemplates[keyTemplateName]
    }

    @JvmStatic
    fun enqueueRequest(request: ListenableResult<*>, featureId: String) {
        // Each registration gets a fresh TaskTag built from featureId, and the TaskTag and the
        // request are handed to CompletionHandler.
        val attributor = TaskTag(featureId)
        val executor = ExecutorPool.defaultExecutor
        request.addCallback(CompletionHandler(request, attributor), executor)
    }

    /** Returns whether the given MIME type is a video type. */
    fun isVideoMimeType(mimeType: String?): Boolean {
        // A null type gives null here and therefore false. A type without a slash throws from
        // getTopLevelMimeType.
        return getTopLevelMimeType(mimeType) == "video"
    }

    fun isAudioMimeType(mimeType: String?): Boolean {
        return getTopLevelMimeType(mimeType) == "audio"
    }

    /**
     * Returns the text before the first slash, for example "video/mp4" gives "video". Null input
     * gives null, and input with no slash fails require with IllegalArgumentException.
     */
    fun getTopLevelMimeType(contentType: String?): String? {
        if (contentType == null) {
            return null;
        }
        val index = contentType.indexOf('/')
        require(index != -1) { "Invalid mime type: $contentType" }
        return contentType.substring(0, index)
    }

    /**
     * Attempts to extract the timestamp from a partial TS packet.
     *
     * @param buffer A [ByteReader] from which to read the timestamp. Its position is moved while reading.
     * @param pesStartOffset An offset in the array for the start of a MPEG-2 TS packet.
     * @param pcrPid The PID of the packet stream that carries the PCR. The timestamp is extracted from the PCR if found.
     * @return The extracted timestamp, or -9223372036854775807 if no timestamp was found.
     */
    fun readTimestampFromPacket(buffer: ByteReader, pesStartOffset: Int, pcrPid: Int): Long {
        buffer.setPosition(pesStartOffset)
        // Five bytes are needed: the 4-byte header plus the adaptation field length byte.
        if (buffer.bytesLeft() < 5) {
            return -9223372036854775807L
        }
        val tsPacketHeader = buffer.readInt()
        // A set transport error indicator bit makes the packet unusable.
        if ((tsPacketHeader and 0x800000) != 0) {
            return -9223372036854775807L
        }
        // The PID is the 13 bits above the low header byte, for example header 0x47010030 gives
        // (0x470100 and 0x1FFF) = 256.
        val pid = ((tsPacketHeader shr 8) and 0x1FFF)
        if (pid != pcrPid) {
            return -9223372036854775807L
        }
        // Bit 0x20 marks an adaptation field. In 0x47010030 it is set, so the length byte is read
        // next.
        val adaptationFieldExists = (tsPacketHeader and 0x20) != 0
        if (adaptationFieldExists) {
            // A length of at least 7 with 7 bytes left covers the flags byte plus the 6 PCR bytes.
            if (buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7) {
                // Flag 0x10 marks the PCR as present; without it the method falls through to the
                // no-timestamp value.
                if ((buffer.readUnsignedByte() and 0x10) == 0x10) {
                    // PCR present.
                    val pcrBytes = ByteArray(6)
                    System.arraycopy(buffer.data, buffer.position, pcrBytes, 0, 6)
                    buffer.position += 6
                    // Builds the 33-bit PCR base from the first 33 bits of the six bytes, for
                    // example bytes 00 00 00 01 80 gives (1 shl 1) or (0x80 shr 7) = 3.
                    val pcrValue = ((pcrBytes[0].toLong() and 0xFF) shl 25) or
                            ((pcrBytes[1].toLong() and 0xFF) shl 17) or
                            ((pcrBytes[2].toLong() and 0xFF) shl 9) or
                            ((pcrBytes[3].toLong() and 0xFF) shl 1) or
                            ((pcrBytes[4].toLong() and 0xFF) shr 7)
                    return pcrValue
                }
            }
        }
        return -9223372036854775807L
    }
}
