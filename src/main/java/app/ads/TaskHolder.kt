/*
 * Holds two untyped slots whose meaning is fixed by the constructor that ran, with kind recording
 * which role was chosen. Each method assumes one or a few roles and casts first and second to the
 * types that role stored, so calling it on another kind fails at the cast. The roles include
 * posting media renderer events to a Handler, encoding URL filter rules into a binary stream using
 * two reusable scratch buffers, forwarding ad session calls to one of two delegates picked by a
 * flag, and collecting segments, map entries or split settings before building a result. Several
 * methods branch on kind to choose between two listener types or task constructors.
 */
package app.ads

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import android.webkit.WebView
import app.browser.BinaryCodec
import app.filter.UrlFilter
import app.ui.ThemeUtils
import async.ContinuationListener
import async.Outcome
import async.OutcomeTransform
import async.SettableOutcome
import com.fentevik.sbrowserlite.R
import com.google.android.gms.internal.ads.zzkc
import errors.LoadFailure
import events.DisabledTask
import events.EnabledTask
import events.FormatTask
import filters.PatternTokens
import jobs.DispatchTask
import jobs.FlushTask
import logging.AdLog
import messaging.ReplyMapping
import tuples.Duo
import wrapping.ObjectHandle
import wrapping.RemoteHandle
import java.io.IOException
import java.io.OutputStream
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Multi-purpose holder: [kind] selects which role the instance plays and how
 * [first] and [second] are interpreted.
 */
class TaskHolder : OutcomeTransform,
    VideoCompletionListener,
    ResultCallback,
    com.google.android.gms.ads.mediation.b_2,
    SignalConsumer,
    StreamFactory,
    MediaLoaderFactory,
    BindingListener,
    DatabaseAction,
    ValidatorListener,
    SessionFactory,
    MediationListener,
    ListenerEvent {
    /**
     * Role selector set once by each constructor; the methods' when branches test it to decide how
     * first and second are cast.
     */
    @JvmField
    val kind: Int
    /**
     * Meaning depends on kind; for example a Handler for the event-posting kinds, a 4-byte buffer
     * for kind 1, and a map for kind 21.
     */
    @JvmField
    var first: Any? = null
    /**
     * Meaning depends on kind; for example the event listener, a 2-byte buffer for kind 1, or the
     * fallback session factory for kind 23.
     */
    @JvmField
    var second: Any? = null

    /**
     * Rule-writer role: first is the 4-byte buffer that writeRules and writeRulePairs fill with
     * the rule count, and second is the 2-byte buffer every short length goes through. Every write
     * call on this instance reuses both buffers.
     */
    constructor() {
        kind = 1
        first = ByteArray(4)
        second = ByteArray(2)
    }

    /**
     * Only second is filled, with the localized new-tab label; first stays null until setBitmap
     * stores an image.
     */
    constructor(context: Context) {
        kind = 2
        second = context.getString(R.string.action_new_tab)
    }

    /**
     * Delegating session factory: activeDelegate returns delegate1 when the switch flag is on and
     * delegate2 otherwise.
     */
    constructor(delegate1: SessionFactory, delegate2: SessionFactory) {
        kind = 23
        first = delegate1
        second = delegate2
    }

    /**
     * Keeps the application context rather than the context passed in, and gives the new
     * FocusReceiver this holder together with the handler and listener.
     */
    constructor(context: Context, handler: Handler, listener: FocusListener) {
        kind = 27
        first = context.applicationContext
        second = FocusReceiver(this, handler, listener)
    }

    constructor(bridge: SdkBridge, reporter: EventReporter) {
        kind = 0
        first = bridge
        second = reporter
    }

    constructor(messenger: com.google.android.gms.cloudmessaging.a_2, bundle: Bundle?) {
        kind = 3
        first = messenger
        second = bundle
    }

    /**
     * The handler is required only when a listener exists. With a null listener first stays null,
     * so every handler?.post call in the posting methods does nothing.
     */
    constructor(handler: Handler?, listener: RendererEventListener?) {
        kind = 4
        first = if (listener != null) Objects.requireNonNull(handler) else null
        second = listener
    }

    /**
     * Unlike kinds 4 and 29, the handler must be non-null even when the listener is null. That is
     * why postProgress can post on it without a null check.
     */
    constructor(handler: Handler?, listener: ReportListener?) {
        kind = 5
        Objects.requireNonNull(handler)
        first = handler
        second = listener
    }

    constructor(key: String?, loader: ResourceLoader?) {
        kind = 6
        first = key
        second = loader
    }

    /**
     * The slots are stored in the opposite order to the parameters: first is the engine and second
     * is the holder. onSuccess depends on this order.
     */
    constructor(holder: com.google.android.gms.internal.ads.x0_2?, engine: JsEngine?) {
        kind = 7
        second = holder
        first = engine
    }

    constructor(queue: com.google.android.gms.internal.ads.q1_2?, callback: EngineCallback?) {
        kind = 8
        first = queue
        second = callback
    }

    /**
     * The slots are also swapped here: the callback goes in first and the adapter holder in
     * second, matching how h reads them for kind 9.
     */
    constructor(adapterHolder: MediationAdapterHolder?, callback: MediationCallback?) {
        kind = 9
        second = adapterHolder
        first = callback
    }

    constructor(loadCallback: AdLoadCallback?, callback: MediationCallback?) {
        kind = 10
        first = loadCallback
        second = callback
    }

    constructor(context: Context?, key: String?) {
        kind = 11
        first = context
        second = key
    }

    constructor(factory: StreamFactory?, data: ByteArray?) {
        kind = 12
        first = factory
        second = data
    }

    constructor(player: AdVideoPlayer?, factory: MediaLoaderFactory?) {
        kind = 13
        first = player
        second = factory
    }

    constructor(player: AdMediaPlayer?, factory: MediaLoaderFactory?) {
        kind = 14
        first = player
        second = factory
    }

    constructor(check: PendingCheck?, action: Runnable?) {
        kind = 15
        first = check
        second = action
    }

    constructor(provider: AdProvider?, target: com.google.android.gms.internal.ads.x1_2?) {
        kind = 16
        first = provider
        second = target
    }

    constructor(bridge: NativeJsBridge?, params: Map<*, *>?) {
        kind = 17
        first = bridge
        second = params
    }

    constructor(executor: Executor?, collector: SignalCollector?) {
        kind = 18
        first = executor
        second = collector
    }

    constructor(name: String?, signal: AdSignal?) {
        kind = 19
        first = name
        second = signal
    }

    constructor(config: AdRequestConfig?, response: AdResponse?) {
        kind = 20
        first = config
        second = response
    }

    /**
     * Builder role: second is the batch executor used by scheduleFlush, and first is a thread-safe
     * map that put and withResponse fill.
     */
    constructor(batchExecutor: BatchExecutor?) {
        kind = 21
        second = batchExecutor
        first = ConcurrentHashMap<Any, Any>()
    }

    constructor(helper: DatabaseHelper?, name: String?) {
        kind = 22
        first = helper
        second = name
    }

    constructor(holder: AdLoaderHolder?, info: com.google.android.gms.internal.ads.q0_2?) {
        kind = 24
        first = holder
        second = info
    }

    /**
     * first receives the default CharTrimmer and second the split strategy that iterate reads; the
     * marker argument is not stored.
     */
    constructor(strategy: SplitStrategy?, marker: ByteArray?) {
        kind = 25
        val trimmer = CharTrimmer.DEFAULT
        second = strategy
        first = trimmer
    }

    /**
     * A zero capacity yields Collections.emptyList, which is immutable, so addLeading or
     * addTrailing on that side throws UnsupportedOperationException. A positive capacity gives a
     * growable ArrayList.
     */
    constructor(leadingCapacity: Int, trailingCapacity: Int) {
        kind = 26
        first = if (leadingCapacity == 0) Collections.emptyList<Any>() else ArrayList<Any>(leadingCapacity)
        second = if (trailingCapacity == 0) Collections.emptyList<Any>() else ArrayList<Any>(trailingCapacity)
    }

    constructor(handle: com.google.android.gms.internal.ads.m9_2?, sink: EventSink?) {
        kind = 28
        first = handle
        second = sink
    }

    /**
     * Same rule as kind 4: first holds the handler only when a listener is given, so events are
     * posted only when someone will receive them.
     */
    constructor(handler: Handler?, listener: TrackEventListener?) {
        kind = 29
        first = if (listener != null) Objects.requireNonNull(handler) else null
        second = listener
    }

    /**
     * Kind 21 only: runs a FlushTask for this holder on the batch executor's executor.
     */
    fun scheduleFlush() {
        (second as BatchExecutor).executor.execute(FlushTask(this))
    }

    /**
     * Kind 4 uses the FramesDroppedTask constructor without the trailing null, and every other
     * kind uses the one with it. In both cases nothing is posted when first is null.
     */
    fun postEvent(count: Int, elapsedMs: Long) {
        when {
            kind != 4 -> {
                val handler = first as Handler?
                val runnable = FramesDroppedTask(this, count, elapsedMs, null)
                handler?.post(runnable)
            }
            else -> {
                val handler = first as Handler?
                val runnable = FramesDroppedTask(this, count, elapsedMs)
                handler?.post(runnable)
            }
        }
    }

    /**
     * Returns a one-element set binding the relay to the background executor, so its events are
     * delivered off the calling thread.
     */
    fun buildKeySet(clause: AdEventRelay?): Set<ListenerBinding<AdEventListener>> {
        return Collections.singleton(ListenerBinding(clause, AdExecutors.background))
    }

    /**
     * Posts the size change asynchronously and silently drops it when no handler is held.
     */
    fun postVideoSize(width: Int, height: Int, rotation: Int, pixelRatio: Float) {
        (first as Handler?)?.post(VideoSizeTask(this, width, height, rotation, pixelRatio))
    }

    /**
     * Returns a new iterator each call, built from the stored split strategy and this holder, over
     * the given sequence.
     */
    fun iterate(sequence: CharSequence): Iterator<String> {
        val strategy = second as SplitStrategy?
        return SplitIterator(strategy, this, sequence)
    }

    /**
     * Same single background binding as buildKeySet, typed for state listeners.
     */
    fun buildKeySetFor(clause: AdEventRelay?): Set<ListenerBinding<AdStateListener>> {
        return Collections.singleton(ListenerBinding(clause, AdExecutors.background))
    }

    /**
     * The timestamp is taken on the calling thread when the frame is posted, not when the handler
     * later runs the task.
     */
    fun postWithTimestamp(output: Any?) {
        if ((first as Handler?) != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            (first as Handler).post(RenderedFrameTask(this, output, elapsedRealtime))
        }
    }

    /**
     * Wraps the counters in a DisabledTask and posts it; the post is skipped when no handler is
     * held.
     */
    fun postRequest(counters: CounterSet) {
        synchronized(counters) {}
        val handler = first as Handler?
        handler?.post(DisabledTask(this, counters))
    }

    /**
     * Kind 4 uses the two-argument DispatchTask and other kinds pass an extra null; with a null
     * handler the error is dropped.
     */
    fun postError(error: Exception?) {
        when {
            kind != 4 -> {
                val handler = first as Handler?
                val runnable = DispatchTask(this, error, null)
                handler?.post(runnable)
            }
            else -> {
                val handler = first as Handler?
                val runnable = DispatchTask(this, error)
                handler?.post(runnable)
            }
        }
    }

    /**
     * Calls the listener directly on the current thread, with no handler post. Kind 4 casts second
     * to RendererEventListener and other kinds to TrackEventListener, so a listener must have been
     * stored.
     */
    fun reportError(error: Exception?) {
        when {
            kind != 4 -> {
                DeviceInfo.SDK_LEVEL
                (second as TrackEventListener).onError(error)
            }
            else -> {
                DeviceInfo.SDK_LEVEL
                (second as RendererEventListener).onError(error)
            }
        }
    }

    /**
     * Tells the listener about the new format first and then about the change with its reuse
     * evaluation, in that order for both listener types.
     */
    fun reportLoad(format: zzkc?, evaluation: ReuseEvaluation?) {
        when {
            kind != 4 -> {
                DeviceInfo.SDK_LEVEL
                (second as TrackEventListener).onFormat(format)
                (second as TrackEventListener).onFormatChanged(format, evaluation)
            }
            else -> {
                DeviceInfo.SDK_LEVEL
                (second as RendererEventListener).onFormat(format)
                (second as RendererEventListener).onFormatChanged(format, evaluation)
            }
        }
    }

    /**
     * Forwards decoder name, initialization time and duration unchanged to whichever listener type
     * the kind holds.
     */
    fun reportProgress(decoderName: String?, initializedAt: Long, duration: Long) {
        when {
            kind != 4 -> {
                DeviceInfo.SDK_LEVEL
                (second as TrackEventListener).onDecoderInitialized(decoderName, initializedAt, duration)
            }
            else -> {
                DeviceInfo.SDK_LEVEL
                (second as RendererEventListener).onDecoderInitialized(decoderName, initializedAt, duration)
            }
        }
    }

    /**
     * Synchronously notifies the enabled callback, with the same kind 4 versus other-kind listener
     * choice as reportError.
     */
    fun reportState(counters: CounterSet?) {
        when {
            kind != 4 -> {
                DeviceInfo.SDK_LEVEL
                (second as TrackEventListener).onEnabled(counters)
            }
            else -> {
                DeviceInfo.SDK_LEVEL
                (second as RendererEventListener).onEnabled(counters)
            }
        }
    }

    /**
     * Kind 23: the delegate is re-chosen from the flag on each call, so a flag change applies to
     * the next event.
     */
    override fun onAdLoaderCreated(handle: RemoteHandle?) {
        activeDelegate().onAdLoaderCreated(handle)
    }

    /**
     * Kind 17: builds a message map tagged with the validatorHtmlLoaded type, copies one value
     * from params under the same key, and sends it to native JS. The loaded argument is not placed
     * in the message.
     */
    override fun onValidatorLoaded(loaded: Boolean) {
        val bridge = first as NativeJsBridge
        val params = second as Map<*, *>
        val map = HashMap<String, String?>()
        map["messageType"] = "validatorHtmlLoaded"
        map[""] = params[""] as String?
        bridge.messenger.send("sendMessageToNativeJs", map)
    }

    /**
     * Kind 28: builds a SparseArray holding, for each flag key in the event in order, the
     * EventRecord stored under that key in handle.t. A key with no record makes requireNonNull
     * throw before anything reaches the sink. When the sink is null the lookups still run but
     * nothing is delivered.
     */
    override fun applyViewMappings(extra: Any?, event: EventFlags) {
        val handle = first as com.google.android.gms.internal.ads.m9_2
        val sink = second as EventSink?
        val player = extra as PlayerHandle?
        val records: SparseArray<EventRecord> = handle.t
        val array = SparseArray<EventRecord>(event.count())
        for (i in 0 until event.count()) {
            com.google.android.gms.internal.ads.d_2.h(i, event.flags.size())
            val keyAt = event.flags.keyAt(i)
            val record = records.get(keyAt)
            Objects.requireNonNull(record)
            array.append(keyAt, record)
        }
        sink?.onEvents(player, event, array)
    }

    /**
     * Kind 2: stores the image in first, next to the label kept in second.
     */
    fun setBitmap(bitmap: Bitmap?) {
        first = bitmap
    }

    /**
     * A null label is stored as an empty string, so second is never null after this call.
     */
    fun setText(str: String?) {
        second = str ?: ""
    }

    /**
     * Output is the rule count encoded in 4 bytes by intToBytes, followed by each rule in list
     * order as written by writeRule. An empty list writes only the count.
     */
    @Throws(IOException::class)
    fun writeRules(stream: OutputStream, list: List<UrlFilter>) {
        val size = list.size
        val intBuffer = first as ByteArray
        BinaryCodec.intToBytes(size, intBuffer)
        stream.write(intBuffer)
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            writeRule(stream, iterator.next())
        }
    }

    /**
     * After the 4-byte count, each rule is followed directly by its paired string, which uses
     * writeString's 2-byte length prefix.
     */
    @Throws(IOException::class)
    fun writeRulePairs(stream: OutputStream, list: List<Duo<out UrlFilter, String>>) {
        val size = list.size
        val intBuffer = first as ByteArray
        BinaryCodec.intToBytes(size, intBuffer)
        stream.write(intBuffer)
        for (entry in list) {
            writeRule(stream, entry.left)
            writeString(stream, entry.right)
        }
    }

    /**
     * Writes one of two layouts. The compact one needs type 6, a pattern with no '/' and no '.',
     * no domain matcher and case-sensitive matching; for example pattern ads takes 1+2+1+2+3 = 9
     * bytes. All other rules get the full layout: type, index, priority, length and pattern bytes,
     * case flag, lookup key, then the domain section.
     */
    @Throws(IOException::class)
    fun writeRule(stream: OutputStream, rule: UrlFilter) {
        val type = rule.type
        if (type == 6 && !rule.filter.contains('/') &&
            !rule.filter.contains('.') && rule.domainMatcher == null && !rule.ignoreCase
        ) {
            // compact record: marker 12, id, flags and the pattern only
            stream.write(12)
            BinaryCodec.shortToBytes(rule.index, second as ByteArray)
            stream.write(second as ByteArray)
            // Only the low 8 bits of the priority are kept; OutputStream.write(int) would drop the
            // high bits anyway.
            stream.write(rule.priority and 0xff)
            val bytes = rule.filter.toByteArray(Charsets.UTF_8)
            BinaryCodec.shortToBytes(bytes.size, second as ByteArray)
            stream.write(second as ByteArray)
            stream.write(bytes)
            return
        }
        stream.write(rule.type and 0xff)
        BinaryCodec.shortToBytes(rule.index, second as ByteArray)
        stream.write(second as ByteArray)
        stream.write(rule.priority and 0xff)
        val bytes = rule.filter.toByteArray(Charsets.UTF_8)
        // The full layout writes the pattern length through ThemeUtils.writeLength with both
        // scratch buffers, not as the fixed 2-byte length the compact layout uses.
        ThemeUtils.writeLength(stream, bytes.size, second as ByteArray, first as ByteArray)
        stream.write(bytes)
        stream.write(if (rule.ignoreCase) 1 else 0)
        // the longest lower-cased token of a non-regex pattern serves as its lookup key
        var longest = ""
        val keyBytes: ByteArray
        // Complex rules get a zero-length key, so a reader sees a length of 0 followed by no key
        // bytes.
        if (rule.isComplex) {
            keyBytes = "".toByteArray(Charsets.UTF_8)
        } else {
            val lower = rule.filter.lowercase(Locale.ENGLISH)
            val tokens = PatternTokens.split(lower) as ArrayList<String>
            var maxLength = 0
            for (token in tokens) {
                // The strict comparison keeps the first of several equally long tokens. For
                // example, tokens ad, banner, tracks give banner, because tracks has the same
                // length but comes later. With no tokens the key is empty.
                if (token.length > maxLength) {
                    maxLength = token.length
                    longest = token
                }
            }
            keyBytes = longest.toByteArray(Charsets.UTF_8)
        }
        BinaryCodec.shortToBytes(keyBytes.size, second as ByteArray)
        stream.write(second as ByteArray)
        stream.write(keyBytes)
        val domains = rule.domainMatcher
        // The domain count byte is written even when there is no matcher (as 0). The subdomain
        // flag and domain entries follow only when a matcher exists, and reading uses the same cap
        // of 255.
        stream.write(minOf(domains?.ruleCount() ?: 0, 255))
        if (domains != null) {
            stream.write(if (domains.isIncludeSubdomains()) 1 else 0)
            val count = minOf(domains.ruleCount(), 255)
            for (i in 0 until count) {
                // Each domain is written as a 2-byte length, its UTF-8 bytes, and one byte that is
                // 1 when the domain is allowed.
                val domainBytes = domains.ruleAt(i).toByteArray(Charsets.UTF_8)
                BinaryCodec.shortToBytes(domainBytes.size, second as ByteArray)
                stream.write(second as ByteArray)
                stream.write(domainBytes)
                stream.write(if (domains.allowedAt(i)) 1 else 0)
            }
        }
    }

    /**
     * Kind 9 logs the adapter's class name with the error code, message and domain, then notifies
     * the mediation callback three times in order: details, then code with message, then code
     * alone. A RemoteException from any call skips the calls after it and is logged. Other kinds
     * pass only the details to the load callback.
     */
    override fun h(error: LoadFailure) {
        when {
            kind == 9 -> {
                try {
                    val canonicalName = (second as MediationAdapterHolder).adapter.javaClass.canonicalName
                    val code = error.code
                    val message = error.message
                    val domain = error.domain
                    AdLog.warn("${canonicalName}failed to loaded mediation ad: ErrorCode = $code. ErrorMessage = $message. ErrorDomain = $domain")
                    (first as MediationCallback).onFailedWithError(error.toDetails())
                    (first as MediationCallback).onFailedWithMessage(error.code, error.message)
                    (first as MediationCallback).onFailedWithCode(error.code)
                } catch (e: RemoteException) {
                    AdLog.error("", e)
                }
            }
            else -> {
                try {
                    (first as AdLoadCallback).onFailure(error.toDetails())
                } catch (e: RemoteException) {
                    AdLog.error("", e)
                }
            }
        }
    }

    override fun onAdClicked(handle: RemoteHandle?) {
        activeDelegate().onAdClicked(handle)
    }

    /**
     * Writes the constant string's UTF-8 bytes with no length prefix.
     */
    @Throws(IOException::class)
    fun writeHeader(stream: OutputStream) {
        val bytes = "".toByteArray(Charsets.UTF_8)
        stream.write(bytes)
    }

    override fun onAdImpression(handle: RemoteHandle?, view: View?) {
        activeDelegate().onAdImpression(handle, view)
    }

    /**
     * The prefix counts UTF-8 bytes, not characters; for example é is written as length 2 and then
     * its two bytes.
     */
    @Throws(IOException::class)
    fun writeString(stream: OutputStream, value: String) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        BinaryCodec.shortToBytes(bytes.size, second as ByteArray)
        stream.write(second as ByteArray)
        stream.write(bytes)
    }

    override fun onAdVisibilityChanged(handle: RemoteHandle?, view: View?) {
        activeDelegate().onAdVisibilityChanged(handle, view)
    }

    /**
     * Kind 21: stores the response payload in the map under a fixed key and returns this for
     * chaining.
     */
    fun withResponse(response: AdResponse): TaskHolder {
        (first as MutableMap<String, Any?>)[""] = response.payload
        return this
    }

    /**
     * The caller's vendorKey and contentType are not forwarded; fixed values are sent in their
     * place. The other arguments pass through unchanged.
     */
    override fun createAdSession(
        partnerVersion: String?,
        webView: WebView?,
        vendorKey: String?,
        contentType: String?,
        customData: String?
    ): RemoteHandle? {
        return activeDelegate().createAdSession(partnerVersion, webView, "", "javascript", customData)
    }

    override fun getSdkVersion(context: Context?): String? {
        return activeDelegate().getSdkVersion(context)
    }

    /**
     * Kind 11: hands the service a handle wrapping the context, the stored key and the context's
     * package name.
     */
    override fun applyEffect(service: SignalService) {
        val context = first as Context
        val key = second as String?
        service.collect(ObjectHandle(context), key, context.packageName)
    }

    override fun createAdSessionForUrl(
        partnerVersion: String?,
        webView: WebView?,
        vendorKey: String?,
        contentType: String?,
        customData: String?,
        url: String?
    ): RemoteHandle? {
        return activeDelegate().createAdSessionForUrl(partnerVersion, webView, "", "javascript", customData, url)
    }

    /**
     * Kind 22: removes entries from the given database using the stored name, and always returns
     * null.
     */
    override fun deleteDatabase(database: Any?): Any? {
        val name = second as String?
        DatabaseHelper.deleteEntries(database as SQLiteDatabase?, name)
        return null
    }

    override fun createMediaSession(
        partnerVersion: String?,
        webView: WebView?,
        vendorKey: String?,
        contentType: String?,
        customData: String?,
        url: String?,
        owner: com.google.android.gms.internal.ads.e1_2?,
        creativeType: com.google.android.gms.internal.ads.d1_2?,
        extra: String?
    ): RemoteHandle? {
        return activeDelegate().createMediaSession(
            partnerVersion, webView, "", "javascript", customData, url, owner, creativeType, extra
        )
    }

    /**
     * Kind 19 passes the stored name and signal to d0; every other kind passes the stored config
     * and response to B0.
     */
    override fun onBindingReady(target: Any) {
        when {
            kind != 19 -> {
                (target as com.google.android.gms.internal.ads.x1_2).B0(first as AdRequestConfig?, second as AdResponse?)
            }
            else -> {
                (target as com.google.android.gms.internal.ads.x1_2).d0(first as String?, second as AdSignal?)
            }
        }
    }

    override fun initialize(context: Context?): Boolean {
        return activeDelegate().initialize(context)
    }

    /**
     * Kind 3: only a successful task whose bundle contains google.messenger leads to a further
     * call. The stored request goes to the messenger's b, and that outcome is chained through
     * ReplyMapping on an executor that runs inline into a new outcome, which is returned.
     * notifyListeners right after registering lets an already completed source finish the chain at
     * once. In every other case the original task is returned.
     */
    override fun onCreate(task: Outcome<*>): Any {
        val messenger = first as com.google.android.gms.cloudmessaging.a_2
        val request = second as Bundle?
        if (task.succeeded()) {
            val bundle = task.value() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                val pending = messenger.b(request)
                val executor = Executor { it.run() }
                val mapper = ReplyMapping.INSTANCE
                val source = pending as SettableOutcome<*>
                val continued = SettableOutcome<Any>()
                source.listeners.add(ContinuationListener(executor, mapper, continued))
                source.notifyListeners()
                return continued
            }
        }
        return task
    }

    override fun createDisplaySession(
        partnerVersion: String?,
        webView: WebView?,
        vendorKey: String?,
        contentType: String?,
        customData: String?,
        owner: com.google.android.gms.internal.ads.e1_2?,
        creativeType: com.google.android.gms.internal.ads.d1_2?,
        extra: String?
    ): RemoteHandle? {
        return activeDelegate().createDisplaySession(
            partnerVersion, webView, "", "javascript", customData, owner, creativeType, extra
        )
    }

    /**
     * Kind 26: appends to the leading list and returns this for chaining; see the constructor for
     * the zero-capacity case.
     */
    fun addLeading(segment: Segment?): TaskHolder {
        (first as MutableList<Segment?>).add(segment)
        return this
    }

    /**
     * Kind 4 posts an EnabledEvent with a 0 argument, and other kinds post an EnabledTask; neither
     * is posted without a handler.
     */
    fun postStateChange(counters: CounterSet?) {
        when {
            kind != 4 -> {
                val handler = first as Handler?
                val runnable = EnabledTask(this, counters)
                handler?.post(runnable)
            }
            else -> {
                val handler = first as Handler?
                val runnable = EnabledEvent(this, counters, 0)
                handler?.post(runnable)
            }
        }
    }

    /**
     * Rejects a null sequence up front; splitting itself happens lazily when the returned iterable
     * is iterated.
     */
    fun split(sequence: CharSequence): Iterable<String> {
        Objects.requireNonNull(sequence)
        return SplitIterable(this, sequence)
    }

    /**
     * The flag is read on every call instead of being cached, and true selects first. Both slots
     * must hold SessionFactory instances, as only kind 23 guarantees.
     */
    fun activeDelegate(): SessionFactory {
        val flag = AdFlags.SESSION_SWITCH
        return (if (ConfigRoot.INSTANCE.flags.read(flag) as Boolean) first else second) as SessionFactory
    }

    fun addTrailing(segment: Segment?): TaskHolder {
        (second as MutableList<Segment?>).add(segment)
        return this
    }

    /**
     * Kind 5 posts a DispatchTask carrying only the decoder name and can skip the null check
     * because its constructor required a handler. Kind 4 and the remaining kinds post
     * InitializedTask variants and skip the post without a handler.
     */
    fun postProgress(decoderName: String?, initializedAt: Long, duration: Long) {
        when {
            kind != 4 -> {
                when {
                    kind != 5 -> {
                        val handler = first as Handler?
                        val runnable = InitializedTask(this, decoderName, initializedAt, duration, null)
                        handler?.post(runnable)
                    }
                    else -> {
                        (first as Handler).post(DispatchTask(this, decoderName))
                    }
                }
            }
            else -> {
                val handler = first as Handler?
                val runnable = InitializedTask(this, decoderName, initializedAt, duration)
                handler?.post(runnable)
            }
        }
    }

    /**
     * Kind 21: records one string entry in the map and returns this for chaining.
     */
    fun put(key: String?, value: String?): TaskHolder {
        (first as MutableMap<String?, String?>)[key] = value
        return this
    }

    /**
     * Builds the table from the leading and trailing lists collected so far.
     */
    fun build(): SegmentTable<*> {
        return SegmentTable(first as List<Segment?>, second as List<Segment?>)
    }

    /**
     * Kind 4 uses the FormatTask constructor without the trailing null; both branches drop the
     * event when no handler is held.
     */
    fun postLoad(format: zzkc?, evaluation: ReuseEvaluation?) {
        when {
            kind != 4 -> {
                val handler = first as Handler?
                val runnable = FormatTask(this, format, evaluation, null)
                handler?.post(runnable)
            }
            else -> {
                val handler = first as Handler?
                val runnable = FormatTask(this, format, evaluation)
                handler?.post(runnable)
            }
        }
    }

    /**
     * Kind 13 reads an AdVideoPlayer and attaches a PlayerTransferListener; other kinds read an
     * AdMediaPlayer and attach a MediaTransferListener. Each call wraps a new loader from the
     * stored factory, limited by the player's start and end bounds.
     */
    override fun createLoader(): MediaLoader {
        when {
            kind != 13 -> {
                val player = first as AdMediaPlayer
                val factory = second as MediaLoaderFactory
                return TrackedMediaLoader(
                    player.sourceContext, factory.createLoader(), player.startLimit, player.endLimit,
                    player, MediaTransferListener(player)
                )
            }
            else -> {
                val player = first as AdVideoPlayer
                val factory = second as MediaLoaderFactory
                return TrackedMediaLoader(
                    player.sourceContext, factory.createLoader(), player.startLimit, player.endLimit,
                    player, PlayerTransferListener(player)
                )
            }
        }
    }

    /**
     * Kind 7: while holding the monitor of the holder's a, it zeroes g and stores this engine in
     * f. Any different engine already in f is marked destroyable first. The identity check means
     * that delivering the same engine again does not mark it. The result argument is cast but not
     * used.
     */
    override fun onSuccess(result: Any?) {
        val engineResult = result as JsEngineResult?
        synchronized((second as com.google.android.gms.internal.ads.x0_2).a) {
            val holder = second as com.google.android.gms.internal.ads.x0_2
            holder.g = 0
            if (holder.f != null && (first as JsEngine?) !== holder.f) {
                AdLog.debug("New JS engine is loaded, marking previous one as destroyable.")
                (second as com.google.android.gms.internal.ads.x0_2).f.markDestroyable()
            }
            (second as com.google.android.gms.internal.ads.x0_2).f = first as JsEngine?
        }
    }

    /**
     * Kind 8 fails the queue with a JsEngineException and then calls the callback's
     * onVideoComplete. Other kinds deliver the stored info to the holder's listener, which must be
     * a LoadListener.
     */
    override fun onVideoComplete() {
        when {
            kind != 8 -> {
                val holder = first as AdLoaderHolder
                val info = second as com.google.android.gms.internal.ads.q0_2?
                (holder.listener as LoadListener).onLoaded(info)
            }
            else -> {
                (first as com.google.android.gms.internal.ads.q1_2)
                    .c(JsEngineException("Unable to obtain a JavascriptEngine."))
                (second as EngineCallback).onVideoComplete()
            }
        }
    }

    /**
     * Kind 12: every call opens a new stream from the stored factory and wraps it so that the
     * stored bytes, whose size is passed along, come before the stream's data.
     */
    override fun createStream(): DataStream {
        val factory = first as StreamFactory
        val data = second as ByteArray
        StreamDefaults.LIMIT
        val stream = factory.createStream()
        val holder = ByteHolder(data)
        return PrefixedStream(holder, data.size, stream)
    }

    /**
     * Failures are ignored: for kind 7 the holder's current engine and state stay as they were.
     */
    override fun onFailure(error: Throwable?) {
    }

    companion object {
        /**
         * Creates a kind 25 splitter around a SplitStrategy for the pattern; no marker bytes are
         * supplied.
         */
        @JvmStatic
        fun forPattern(pattern: CharPattern?): TaskHolder {
            return TaskHolder(SplitStrategy(pattern), null)
        }
    }
}
