/*
 * One class plays several unrelated roles, chosen by which constructor built it: loading a
 * clearcut logging service from the ads dynamite module, matching request hosts against a table of
 * rule chains, collecting int flags into a batch, submitting callables against a future source,
 * and acting as the upload and collect callback for offline ads signals. All state lives in the
 * two fields `data` and `done`. Each constructor fixes what `data` holds, and each method casts
 * `data` to the type it expects, so calling a method meant for another role throws at the cast.
 * The meaning of `done` also changes per role.
 */
package app.ads.signals

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.SparseBooleanArray
import app.ads.AdsFlags
import app.ads.ClearcutEvent
import app.ads.ClearcutRequest
import app.ads.ClearcutService
import app.ads.ClearcutServiceDescriptor
import app.ads.ClearcutServiceProxy
import app.ads.CollectCallback
import app.ads.EventSink
import app.ads.EventWrapper
import app.ads.Flag
import app.ads.Flags
import app.ads.JoinedList
import app.ads.ListenableTask
import app.ads.LoaderException
import app.ads.OfflineUploader
import app.ads.SignalBatch
import app.ads.SignalCallbackRunnable
import app.ads.SignalHolder
import app.ads.SignalInfo
import app.ads.NetworkSignalSource as SignalSource
import app.ads.SignalsMessage
import app.ads.UploadCallback
import app.ads.UploadMessage
import app.core.AppGlobals
import app.model.TreeNode
import app.session.SessionIdProvider
import app.wrapper.ClearcutContextWrapper
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.internal.ads.a0_2
import com.google.android.gms.internal.ads.c0_2
import com.google.android.gms.internal.ads.d0_2
import com.google.android.gms.internal.ads.d8_2
import com.google.android.gms.internal.ads.d_2
import com.google.android.gms.internal.ads.e0_2
import com.google.android.gms.internal.ads.f0_2
import com.google.android.gms.internal.ads.h1_2
import com.google.android.gms.internal.ads.j5_2
import com.google.android.gms.internal.ads.r6_2
import com.google.android.gms.internal.ads.w_2
import com.google.android.gms.internal.ads.x_2
import com.google.android.gms.internal.ads.zzcgy
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import util.Diagnostics

/**
 * Implements both the upload callback and the collect callback. Only instances built with an
 * OfflineUploader can serve `uploadSignals`, and only instances built with a signal source can
 * serve `collectSignals`.
 */
class AdSignalLogger : UploadCallback, CollectCallback {
  /**
   * Holds the role object: a clearcut service, a holder, a source, an uploader, a future source, a
   * name, a flag array or a rule map.
   */
  @JvmField var data: Any? = null
  /**
   * Means, per role: the service loaded, the latch is closed, the batch is built, the database
   * should be deleted, or a value passed through to callbacks.
   */
  @JvmField var done: Boolean = false

  /** Loads the clearcut logger from the ads dynamite module when the flag allows it. */
  constructor(context: Context) {
    // Flags must be initialized before the flag is read on the next lines.
    Flags.initialize(context)
    val clearcutFlag: Flag<Boolean> = Flags.DYNAMITE_CLEARCUT_ENABLED
    if (AdsFlags.instance.reader.read(clearcutFlag)) {
      try {
        val module =
            try {
              // Load failures are rewrapped as LoaderException so the outer catch can recognize
              // them and fall through to the warning.
              DynamiteModule.load(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite")
            } catch (e: Exception) {
              throw LoaderException(e)
            }
        val service: ClearcutService? =
            try {
              val binder = module.instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger")
              val descriptorCode = ClearcutServiceDescriptor.code
              if (binder == null) {
                null
              } else {
                val local = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut")
                // Uses the in-process implementation when the binder is local; otherwise calls go
                // through a proxy over the binder.
                if (local is ClearcutService) local else ClearcutServiceProxy(binder)
              }
            } catch (e: Exception) {
              throw LoaderException(e)
            }
        data = service
        ClearcutContextWrapper(context)
        (data as ClearcutService).initialize(ClearcutContextWrapper(context), "GMA_SDK")
        // Set only after initialize returns, so a true value means the service was both loaded and
        // initialized. Any failure leaves it false, even though `data` may already hold the
        // service.
        done = true
        return
      } catch (e: Exception) {
        // Only loader, remote and null-pointer failures are swallowed; any other exception
        // propagates out of the constructor.
        if (e !is LoaderException && e !is RemoteException && e !is NullPointerException) throw e
      }
      // Reached only after a swallowed failure, since success returns early. When the flag is off,
      // nothing is loaded and `done` stays false.
      Diagnostics.warn("Cannot dynamite load clearcut")
    }
  }

  constructor(input: SignalHolder) {
    data = input
    done = false
  }

  constructor(source: SignalSource, flag: Boolean) {
    data = source
    done = flag
  }

  constructor(uploader: OfflineUploader, flag: Boolean) {
    data = uploader
    done = flag
  }

  constructor(flag: Boolean, futureSource: r6_2) {
    done = flag
    data = futureSource
  }

  constructor(flag: Boolean, name: String) {
    done = flag
    data = name
  }

  /**
   * 2 gives an empty SparseBooleanArray with `done` false, for putFlag and build. 3 leaves `data`
   * null. Any other value gives an empty rule map with `done` true, which makes findRule skip the
   * `request.hosts` fallback until addRule clears it.
   */
  constructor(i: Int) {
    when (i) {
      2 -> data = SparseBooleanArray()
      3 -> {}
      else -> {
        data = HashMap<String, TreeNode>()
        done = true
      }
    }
  }

  /**
   * Returns the first rule that accepts the request, or null. For host "a.b.example.com" it tries
   * "a.b.example.com", then "b.example.com", then "example.com", and stops at "com" because it has
   * no dot. Under each key it walks the rule and then its parents.
   */
  fun findRule(request: ResourceRequest): TreeNode? {
    val rules = data as HashMap<String, TreeNode>
    var host: String? = request.uri.host
    var rule: TreeNode? = null
    // Try the host and then each parent domain, following each rule chain.
    search@ while (host != null && host.contains('.')) {
      rule = rules[host]
      while (rule != null) {
        if (rule.accept(request)) break@search
        rule = rule.parent
      }
      host = host.substringAfter('.')
    }

    // After the loop, `rule` is non-null only if some rule accepted, because the inner walk ends
    // either on a break or with null.
    if (rule == null) {
      // With `done` true, no dotless key has been added, so the fallback below is skipped.
      if (done)
        return null

      // The fallback tries each listed host as an exact key, in order, without stripping parent
      // domains.
      for (s in request.hosts) {
        rule = rules[s]
        while (rule != null) {
          if (rule.accept(request)) return rule

          rule = rule.parent
        }
      }

      return null
    }
    return rule
  }

  /**
   * A one-shot latch. The first caller sets `done`, wakes threads waiting on this monitor and gets
   * true; every later caller gets false. Synchronization makes the check and the set atomic.
   */
  @Synchronized
  fun tryFinish(): Boolean {
    if (done) return false
    done = true

    (this as java.lang.Object).notifyAll()
    return true
  }

  fun addRule(rule: Pair<String, out TreeNode>) {
    // A dotless key can never be reached by the host walk in findRule, so adding one turns on the
    // `request.hosts` fallback there.
    if (!rule.first . contains ( '.' ))
      done = false

    val rules = data as HashMap<String, TreeNode>
    val key = rule.first
    val node = rule.second
    // The map keeps only the newest node per key; the previous node for that key is handed to the
    // new one before it is replaced.
    node.attach(rules[key])
    rules[key] = node
  }

  /**
   * Valid only before build, which sets `done`. Returns this so calls can be chained.
   */
  fun putFlag(i: Int): AdSignalLogger {
    d_2.l(!done)
    (data as SparseBooleanArray).append(i, true)
    return this
  }

  fun <C> submit(callable: Callable<C>, executor: Executor): ListenableTask<C> {
    // Only valid for instances built from the flag and future-source constructor; `done` is passed
    // along unchanged.
    return d8_2(data as r6_2, done, executor, callable)
  }

  fun build(): SignalBatch {
    // The check runs before `done` is set, so a second build, or a putFlag after build, passes
    // false to it.
    d_2.l(!done)
    done = true
    // The batch is built over the same array that putFlag filled.
    return SignalBatch(data as SparseBooleanArray)
  }

  /**
   * With `done` true, the whole offline-upload database is deleted and nothing is sent. Otherwise
   * the stored signals are reported in one of two ways depending on the flag, then the stored
   * contents and counters are cleared. The return value is always null.
   */
  override fun uploadSignals(input: Any?): Any? {
    val uploader = data as OfflineUploader
    val done = this.done
    val db = input as SQLiteDatabase
    if (done) {
      (uploader.context as Context).deleteDatabase("OfflineUpload.db")
    } else {
      val eventsFlag: Flag<Boolean> = Flags.OFFLINE_UPLOAD_EVENTS_ENABLED
      if (AdsFlags.instance.reader.read(eventsFlag)) {
        val event = ClearcutEvent.create("oa_upload")
        // countRequests with 0 gives the failed count and with 1 the total count; the protobuf
        // branch below uses the same pairing.
        event.params["oa_failed_reqs"] = Diagnostics.countRequests(db, 0).toString()
        event.params["oa_total_reqs"] = Diagnostics.countRequests(db, 1).toString()
        event.params["oa_upload_time"] = AppGlobals.instance.clock.currentTimeMillis().toString()
        event.params["oa_last_successful_time"] = Diagnostics.lastSuccessfulTime(db).toString()
        // The session id is sent as an empty string whenever the session provider is disabled.
        event.params["oa_session_id"] = if ((uploader.session as SessionIdProvider).isDisabled()) "" else uploader.sessionId as String?
        (uploader.sink as EventSink).send(event)

        val list = Diagnostics.loadSignals(db)
        // Signals are persisted before any per-signal event is sent.
        OfflineUploader.persistSignals(db, list)
        val size = list.size
        for (i in 0 until size) {
          val signal = list[i]
          val signalEvent = ClearcutEvent.create("oa_signals")
          signalEvent.params["oa_session_id"] = if ((uploader.session as SessionIdProvider).isDisabled()) "" else uploader.sessionId as String?
          val info = signal.info
          // "-1" stands for a signal with no recorded network type.
          val networkType = if (info.hasNetworkType()) info.networkType.q.toString() else "-1"
          val nameMapper = j5_2<a0_2, String> { it -> it.name }
          val formats = JoinedList(signal.formats, nameMapper).toString()
          signalEvent.params["oa_sig_ts"] = java.lang.Long.toString(signal.timestamp)
          signalEvent.params["oa_sig_status"] = signal.status.q.toString()
          signalEvent.params["oa_sig_resp_lat"] = java.lang.Long.toString(signal.responseLatency)
          signalEvent.params["oa_sig_render_lat"] = java.lang.Long.toString(signal.renderLatency)
          signalEvent.params["oa_sig_formats"] = formats
          signalEvent.params["oa_sig_nw_type"] = networkType
          signalEvent.params["oa_sig_wifi"] = signal.wifi.q.toString()
          signalEvent.params["oa_sig_airplane"] = signal.airplane.q.toString()
          signalEvent.params["oa_sig_data"] = signal.dataState.q.toString()
          signalEvent.params["oa_sig_nw_resp"] = java.lang.Long.toString(signal.networkResponse)
          signalEvent.params["oa_sig_offline"] = signal.offline.q.toString()
          signalEvent.params["oa_sig_nw_state"] = signal.networkState.q.toString()
          // The cellular type is added only for signals whose network type is present and equal to
          // CELL.
          if (info.hasCellularType() && info.hasNetworkType() && info.networkType.equals(e0_2.CELL)) {
            signalEvent.params["oa_sig_cell_type"] = info.cellularType.q.toString()
          }
          (uploader.sink as EventSink).send(signalEvent)
        }
      } else {
        val list = Diagnostics.loadSignals(db)
        val signalsBuilder = SignalsMessage.newBuilder()
        val packageName = (uploader.context as Context).packageName
        // A builder that has been built must copy its message before it is changed again, so every
        // setter below is preceded by this check.
        if (signalsBuilder.built) {
          signalsBuilder.makeMutableCopy()
          signalsBuilder.built = false
        }
        SignalsMessage.setPackageName(signalsBuilder.message as SignalsMessage, packageName)
        val model = Build.MODEL
        if (signalsBuilder.built) {
          signalsBuilder.makeMutableCopy()
          signalsBuilder.built = false
        }
        SignalsMessage.setDeviceModel(signalsBuilder.message as SignalsMessage, model)
        val failedCount = Diagnostics.countRequests(db, 0)
        if (signalsBuilder.built) {
          signalsBuilder.makeMutableCopy()
          signalsBuilder.built = false
        }
        SignalsMessage.setFailedCount(signalsBuilder.message as SignalsMessage, failedCount)
        if (signalsBuilder.built) {
          signalsBuilder.makeMutableCopy()
          signalsBuilder.built = false
        }
        SignalsMessage.setSignals(signalsBuilder.message as SignalsMessage, list)
        val totalCount = Diagnostics.countRequests(db, 1)
        if (signalsBuilder.built) {
          signalsBuilder.makeMutableCopy()
          signalsBuilder.built = false
        }
        SignalsMessage.setTotalCount(signalsBuilder.message as SignalsMessage, totalCount)
        val uploadTime = AppGlobals.instance.clock.currentTimeMillis()
        if (signalsBuilder.built) {
          signalsBuilder.makeMutableCopy()
          signalsBuilder.built = false
        }
        SignalsMessage.setUploadTime(signalsBuilder.message as SignalsMessage, uploadTime)
        val lastSuccessTime = Diagnostics.lastSuccessfulTime(db)
        if (signalsBuilder.built) {
          signalsBuilder.makeMutableCopy()
          signalsBuilder.built = false
        }
        SignalsMessage.setLastSuccessTime(signalsBuilder.message as SignalsMessage, lastSuccessTime)
        val signalsMessage = signalsBuilder.build() as SignalsMessage
        OfflineUploader.persistSignals(db, list)
        val logger = uploader.clearcut as w_2
        // The request builder is read and changed under the logger's own monitor, and only while
        // its flag is set.
        synchronized(logger) {
          if (logger.c) {
            try {
              val requestBuilder = logger.b
              if (requestBuilder.built) {
                requestBuilder.makeMutableCopy()
                requestBuilder.built = false
              }
              ClearcutRequest.setSignals(requestBuilder.message as ClearcutRequest, signalsMessage)
            } catch (e: NullPointerException) {
              val errorConfig = AppGlobals.instance.errorConfig
              h1_2.d(errorConfig.e, errorConfig.f).a(e, "AdMobClearcutLogger.modify")
            }

          }
        }
        val uploadBuilder = UploadMessage.newBuilder()
        val majorVersion = (uploader.config as zzcgy).r
        if (uploadBuilder.built) {
          uploadBuilder.makeMutableCopy()
          uploadBuilder.built = false
        }
        UploadMessage.setMajorVersion(uploadBuilder.message as UploadMessage, majorVersion)
        val minorVersion = (uploader.config as zzcgy).s
        if (uploadBuilder.built) {
          uploadBuilder.makeMutableCopy()
          uploadBuilder.built = false
        }
        UploadMessage.setMinorVersion(uploadBuilder.message as UploadMessage, minorVersion)

        // 0 only when the config value is exactly true; false or null gives 2.
        val personalization = if (true == (uploader.config as zzcgy).t) 0 else 2
        if (uploadBuilder.built) {
          uploadBuilder.makeMutableCopy()
          uploadBuilder.built = false
        }
        UploadMessage.setPersonalization(uploadBuilder.message as UploadMessage, personalization)
        val uploadMessage = uploadBuilder.build() as UploadMessage
        (uploader.clearcut as w_2).b(EventWrapper(uploadMessage))
        (uploader.clearcut as w_2).a(x_2.OFFLINE_UPLOAD)
      }
      // Runs on both reporting paths. It empties the stored contents and resets both statistics to
      // 0, so the next upload counts from zero.
      db.delete("offline_signal_contents", null, null)
      val failedValues = ContentValues()
      val zero: Int = 0
      failedValues.put("value", zero)
      db.update(
          "offline_signal_statistics",
          failedValues,
          "statistic_name = ?",
          arrayOf("failed_requests"))
      val totalValues = ContentValues()
      totalValues.put("value", zero)
      db.update(
          "offline_signal_statistics",
          totalValues,
          "statistic_name = ?",
          arrayOf("total_requests"))
    }
    return null
  }

  /**
   * Only logs; no state changes.
   */
  override fun onSignalsFailed(t: Throwable) {
    Diagnostics.error("Failed to get signals bundle")
  }

  /**
   * Builds ad formats and network info from the bundle and posts them with `this` and `done` to
   * the source's dispatcher. It does nothing while the session is disabled.
   */
  override fun collectSignals(input: Any?) {
    val bundle = input as Bundle
    val source = data as SignalSource
    if (source.session.isDisabled()) return
    // ad_types may be a list or an array; anything else counts as absent. Non-string entries are
    // dropped, so ["banner", 5, "native"] yields [BANNER, NATIVE_APP_INSTALL].
    val typeList =
        when (val o = bundle.get("ad_types")) {
          is List<*> -> o
          is Array<*> -> o.asList()
          else -> null
        }
    val adTypes: List<String?> =
        if (typeList == null) {
          emptyList<String>()
        } else {
          val filtered = ArrayList<String?>(typeList.size)
          for (o: Any? in typeList) {
            if (o is String) {
              filtered.add(o)
            }
          }
          Collections.unmodifiableList(filtered)
        }
    val formats = ArrayList<a0_2>()

    var format: a0_2
    for (adType in adTypes) {
      format =
          when (adType) {
            "banner" -> a0_2.BANNER
            "interstitial" -> a0_2.INTERSTITIAL
            "rewarded" -> a0_2.REWARD_BASED_VIDEO_AD
            "native" -> a0_2.NATIVE_APP_INSTALL
            else -> a0_2.AD_FORMAT_TYPE_UNSPECIFIED
          }
      formats.add(format)
    }
    // Missing bundles are replaced by empty ones, so the -1 default below applies.
    val device = bundle.getBundle("device")?: Bundle()
    val network = device.getBundle("network")?: Bundle()
    val activeNetworkState = network.getInt("active_network_state", -1)
    // Unmapped states fall back to UNSPECIFIED.
    val networkState = SignalSource.networkStates.get(activeNetworkState,  f0_2.UNSPECIFIED)
    val infoBuilder = SignalInfo.newBuilder()
    // Only cnt == -1 marks the network unknown and leaves the info without a connection type or
    // generation. An absent cnt defaults to -2, which sets unknown to false with
    // NETWORKTYPE_UNSPECIFIED.
    val connectionType = bundle.getInt("cnt", -2)
    val mobileNetworkType = bundle.getInt("gnt", 0)
    if (connectionType == -1) {
      source.networkUnknown = c0_2.ENUM_TRUE
    } else {
      source.networkUnknown = c0_2.ENUM_FALSE
      val networkType: e0_2
      when (connectionType) {
        0 -> networkType = e0_2.CELL
        1 -> networkType = e0_2.WIFI
        else -> networkType = e0_2.NETWORKTYPE_UNSPECIFIED
      }
      infoBuilder.setConnectionType(networkType)
      val cellularType: d0_2
      // For example, gnt 13 gives LTE, 2 gives TWO_G, 3 gives THREE_G, and 0 or an absent value
      // gives unspecified.
      cellularType =
          when (mobileNetworkType) {
            0 -> d0_2.CELLULAR_NETWORK_TYPE_UNSPECIFIED
            1, 2, 4, 7, 11, 16 -> d0_2.TWO_G
            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> d0_2.THREE_G
            13 -> d0_2.LTE
            else -> d0_2.CELLULAR_NETWORK_TYPE_UNSPECIFIED
          }
      if (infoBuilder.built) {
        infoBuilder.makeMutableCopy()
        infoBuilder.built = false
      }
      SignalInfo.setGeneration(infoBuilder.message, cellularType)
    }
    val info = infoBuilder.build()
    // The runnable receives this logger and the current `done` value together with the collected
    // data.
    source.dispatcher.post(SignalCallbackRunnable(this, done, formats, info, networkState))
  }
}
