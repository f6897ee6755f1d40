/*
 * Puts many unrelated roles into one class: each constructor sets kind to a fixed number and
 * stores its arguments, or objects built from them, in primary and secondary. Each interface
 * method then casts those two fields to the types its role needs. Only reset looks at kind, so a
 * caller must invoke only the method that matches the constructor it used; any other pairing fails
 * at a cast. The roles cover pack timestamp search, caption track setup, report approval, upload
 * completion, session reset, listener registration, latest-entry selection and per-key request
 * sharing.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.zzkc;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.play.core.assetpacks.l0_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.acra.scheduler.SenderSchedulerFactory;

import app.config.ReportConfig;
import app.core.Reporting;
import app.file.ReportLocator;
import app.log.AndroidLogger;
import app.log.Logger;
import app.measurement.ConfigLoader;
import app.measurement.MeasurementStore;
import app.measurement.NetworkMonitor;
import app.measurement.SessionMonitor;
import app.measurement.SessionTimeoutTask;
import app.measurement.UploadCallback;
import app.measurement.UploadScheduler;
import app.messaging.RpcClient;
import app.registry.ListenerRegistry;
import app.remote.EventRegistrar;
import app.remote.RemoteListener;
import app.remote.ServiceCallback;
import app.sender.JobReportSender;
import app.sender.ReportSender;
import app.task.CompleteListener;
import app.task.Deferred;
import app.task.DeferredContinuation;
import support.SplitDexHelper;

public final class TaggedDelegate implements TimestampSearcher, EventRegistrar, UploadCallback, com.google.android.play.core.assetpacks.n0_2, CompleteListener, DeferredContinuation {
   /**
    * Not final: it is the one field that can be reassigned after construction, and the
    * SessionMonitor role reads a timeout task from it that its constructor never sets.
    */
   public Object primary;
   public final Object secondary;
   /**
    * Role tag from 0 to 12, set once by each constructor; only reset branches on it.
    */
   public final int kind;

   /**
    * Report role (kind 12): primary becomes a ReportLocator for the context, and secondary becomes
    * the sender that approveReport uses.
    */
   public TaggedDelegate(Context context, ReportConfig config) {
      this.kind = 12;
      SplitDexHelper.checkParameterNotNull(context, "context");
      this.primary = new ReportLocator(context);
      List factories = config.pluginLoader.loadEnabled(config, SenderSchedulerFactory.class);
      // With no enabled SenderSchedulerFactory plugin, a JobReportSender is used; otherwise only
      // the first factory's sender is created, and any further factories just cause a warning.
      if (factories.isEmpty()) {
         this.secondary = new JobReportSender(context, config);
      } else {
         ReportSender sender = ((SenderSchedulerFactory)factories.get(0)).create(context, config);
         this.secondary = sender;
         if (factories.size() > 1) {
            Logger log = Reporting.log;
            String message = SplitDexHelper.concat("More than one SenderScheduler found. Will use only ",
                  sender.getClass().getSimpleName());
            ((AndroidLogger)log).warn("a", message);
         }
      }

   }

   /**
    * Kind 2 empties the scratch buffer used by searchForTimestamp; every other kind takes the
    * session path, which requires secondary to be a SessionMonitor.
    */
   @Override
   public void reset() {
      switch(this.kind) {
      case 2:
         ParsableBuffer buffer = (ParsableBuffer)this.secondary;
         buffer.resetData(MediaUtil.EMPTY_BYTES, 0);
         break;
      default:
         ((SessionMonitor)this.secondary).checkThread();
         SessionTimeoutTask task = (SessionTimeoutTask)this.primary;
         // The timeout task may be absent, because the SessionMonitor constructor leaves primary
         // null, so it is removed from the handler only when present; the session is then marked
         // inactive.
         if (task != null) {
            ((SessionMonitor)this.secondary).handler.removeCallbacks(task);
         }

         ((com.google.android.gms.measurement.internal.d_2)((SessionMonitor)this.secondary).service).p().sessionActive.set(false);
      }

   }

   /**
    * Latest-entry role (kind 9): returns a map from each requested name to the source entry with
    * the largest a among entries whose c.a matches it; names with no match are left out. Example:
    * entries for "x" with a = 2 and then a = 5 leave the a = 5 entry.
    */
   @Override
   public Object b() {
      o0_2 source = (o0_2)this.primary;
      List names = (List)this.secondary;
      Objects.requireNonNull(source);
      HashMap latest = new HashMap();

      // Keeps the entry with the highest version for each requested name.
      for (l0_2 entry : source.e.values()) {
         String name = entry.c.a;
         if (names.contains(name)) {
            l0_2 current = (l0_2)latest.get(name);
            int currentVersion;
            // An absent name starts at -1, so an entry is taken only if its a is at least 0.
            if (current == null) {
               currentVersion = -1;
            } else {
               currentVersion = current.a;
            }

            // The comparison is strict, so on equal a values the entry met first in the map's
            // iteration order is kept.
            if (currentVersion < entry.a) {
               latest.put(name, entry);
            }
         }
      }

      return latest;
   }

   /**
    * Timestamp search role (kind 2): peeks a window from the current position without consuming
    * it, scans for packs, and reports where the target lies relative to the adjusted timestamps it
    * finds. Every returned position is start plus an offset into that window.
    */
   @Override
   public SearchResult searchForTimestamp(InputSource input, long targetTimestamp) {
      long start = input.getPosition();
      // The window is 20,000 bytes or whatever remains before the input's length, whichever is
      // smaller.
      int size = (int)Math.min(20000L, input.getLength() - start);
      ((ParsableBuffer)this.secondary).resetSize(size);
      byte[] data = ((ParsableBuffer)this.secondary).data;
      ((BufferedInputSource)input).peekFully(data, 0, size, false);
      ParsableBuffer buffer = (ParsableBuffer)this.secondary;
      int lastPackEnd = -1;
      int lastTimestampPosition = -1;
      // This value marks that no timestamp has been seen yet; a pack whose read timestamp equals
      // it is skipped over without being compared.
      long lastTimestamp = -9223372036854775807L;

      while (buffer.bytesLeft() >= 4) {
         // If the word here is not 442, the scan moves one byte and tries again, so packs are
         // found at any alignment.
         if (ByteUtil.peekInt(buffer.data, buffer.getPosition()) != 442) {
            buffer.skip(1);
            continue;
         }

         buffer.skip(4);
         long timestamp = PackHeaderReader.readTimestamp(buffer);
         if (timestamp != -9223372036854775807L) {
            long adjusted = ((TimeAdjuster)this.primary).adjust(timestamp);
            // At the first timestamp past the target, the whole window overshoots if no earlier
            // timestamp was seen; otherwise the result points just after the previous timestamp
            // read.
            if (adjusted > targetTimestamp) {
               if (lastTimestamp == -9223372036854775807L) {
                  return SearchResult.overshoot(adjusted, start);
               }

               return SearchResult.atPosition(start + lastTimestampPosition);
            }

            // A timestamp less than 100,000 below the target is close enough and returns the
            // current position. Example: target 5,000,000 and adjusted 4,950,000 give 5,050,000,
            // which exceeds the target.
            if (100000L + adjusted > targetTimestamp) {
               return SearchResult.atPosition(start + buffer.getPosition());
            }

            lastTimestampPosition = buffer.getPosition();
            lastTimestamp = adjusted;
         }

         int limit = buffer.limit();
         // Skips the rest of the pack header, an optional system header and the following packets.
         skipPack: {
            // Whenever too few bytes remain, the position jumps to the limit, which also ends the
            // outer scan after this pack.
            if (buffer.bytesLeft() < 10) {
               buffer.setPosition(limit);
            } else {
               buffer.skip(9);
               // The low three bits of this byte give the stuffing length, from 0 to 7 bytes.
               int stuffingLength = buffer.readUnsignedByte() & 7;
               if (buffer.bytesLeft() < stuffingLength) {
                  buffer.setPosition(limit);
               } else {
                  buffer.skip(stuffingLength);
                  if (buffer.bytesLeft() >= 4) {
                     // The word 443 starts a header whose 2-byte length follows, and the whole
                     // header is skipped.
                     if (ByteUtil.peekInt(buffer.data, buffer.getPosition()) == 443) {
                        buffer.skip(4);
                        int headerLength = buffer.readUnsignedShort();
                        if (buffer.bytesLeft() < headerLength) {
                           buffer.setPosition(limit);
                           break skipPack;
                        }

                        buffer.skip(headerLength);
                     }

                     while (buffer.bytesLeft() >= 4) {
                        int startCode = ByteUtil.peekInt(buffer.data, buffer.getPosition());
                        // The loop stops at 442, at 441, or at any word whose top three bytes are
                        // not 1. Otherwise the word starts a packet whose 2-byte length is
                        // skipped, clamped to the limit.
                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }

                        buffer.skip(4);
                        if (buffer.bytesLeft() < 2) {
                           buffer.setPosition(limit);
                           break;
                        }

                        int packetLength = buffer.readUnsignedShort();
                        buffer.setPosition(Math.min(buffer.limit(), buffer.getPosition() + packetLength));
                     }
                  } else {
                     buffer.setPosition(limit);
                  }
               }
            }
         }

         // Records where this pack ended, so an undershoot points past the last pack scanned.
         lastPackEnd = buffer.getPosition();
      }

      // Every timestamp found was at least 100,000 below the target: report the last one together
      // with the end of the scanned packs. If no timestamp was found at all, the result is
      // NOT_FOUND.
      if (lastTimestamp != -9223372036854775807L) {
         return SearchResult.undershoot(lastTimestamp, start + (long)lastPackEnd);
      }

      return SearchResult.NOT_FOUND;
   }

   /**
    * Intent role (kind 10): once the task completes, whatever its result, the stored intent is
    * passed to the service.
    */
   @Override
   public void onComplete(Deferred task) {
      ((EnhancedIntentService)this.primary).a((Intent)this.secondary);
   }

   /**
    * Upload-result role (kind 7): success means status 200 or 204 with no error. On success the
    * uploaded queue rows are deleted in one transaction and the next upload is chosen; any other
    * outcome records the failure, marks the rows failed and reschedules. The finally block clears
    * the uploading flag and finishes the upload in every case, including thrown exceptions.
    */
   @Override
   public void onUploadComplete(String url, int status, Throwable error, byte[] response, Map<String, List<String>> headers) {
      UploadScheduler scheduler = (UploadScheduler)this.secondary;
      scheduler.getWorker().checkOnThread();
      scheduler.checkInitialized();

      try {
         // A null body becomes an empty array, so the size logged below is 0.
         if (response == null) {
            response = new byte[0];
         }

         List<Long> rowIds = scheduler.pendingRowIds;
         Objects.requireNonNull(rowIds, "null reference");
         // The pending ids are taken and cleared first, so a later callback with no new upload in
         // between fails the null check above.
         scheduler.pendingRowIds = null;
         if (status == 200 || status == 204) {
            if (error == null) {
               try {
                  // The success time is recorded and the failure time cleared before the deletes,
                  // so both stay set even if the database work below fails.
                  scheduler.uploadPrefs.lastUploadSuccess.set(scheduler.clock().now());
                  scheduler.uploadPrefs.lastUploadFailure.set(0L);
                  scheduler.scheduleUpload();
                  scheduler.logger().verbose.logValues("Successful upload. Got network response. code, size", status, response.length);
                  MeasurementStore store = scheduler.store;
                  UploadScheduler.requireInitialized(store);
                  store.beginTransaction();

                  try {
                     for (Long rowId : rowIds) {
                        try {
                           MeasurementStore rowStore = scheduler.store;
                           UploadScheduler.requireInitialized(rowStore);
                           long id = rowId;
                           rowStore.checkThread();
                           rowStore.checkInitialized();
                           SQLiteDatabase database = rowStore.getDatabase();
                           String[] args = new String[]{String.valueOf(id)};

                           try {
                              // Exactly one row must be deleted per id; zero or several count as
                              // an error, which is logged and rethrown.
                              if (database.delete("queue", "rowid=?", args) != 1) {
                                 throw new SQLiteException("Deleted fewer rows from queue than expected");
                              }
                           } catch (SQLiteException deleteError) {
                              ((com.google.android.gms.measurement.internal.d_2)rowStore.service).s().error.logValue("Failed to delete a bundle in a queue table", deleteError);
                              throw deleteError;
                           }
                        } catch (SQLiteException rowError) {
                           List<Long> retained = scheduler.retainedRowIds;
                           // A failed delete is tolerated only for ids listed in retainedRowIds.
                           // Any other failure leaves the loop, the transaction ends without being
                           // marked successful, and the outer handler disables uploads.
                           if (retained == null || !retained.contains(rowId)) {
                              throw rowError;
                           }
                        }
                     }

                     MeasurementStore committed = scheduler.store;
                     UploadScheduler.requireInitialized(committed);
                     committed.setTransactionSuccessful();
                  } finally {
                     MeasurementStore ending = scheduler.store;
                     UploadScheduler.requireInitialized(ending);
                     ending.endTransaction();
                  }

                  scheduler.retainedRowIds = null;
                  NetworkMonitor network = scheduler.network;
                  UploadScheduler.requireInitialized(network);
                  // With a connection and more queued data, the next upload starts at once;
                  // otherwise the pending time is cleared and a new upload is scheduled.
                  if (network.isConnected() && scheduler.hasPendingData()) {
                     scheduler.upload();
                  } else {
                     scheduler.pendingUploadTime = -1L;
                     scheduler.scheduleUpload();
                  }

                  scheduler.disableUploadTime = 0L;
                  return;
               } catch (SQLiteException databaseError) {
                  scheduler.logger().error.logValue("Database error while trying to delete uploaded bundles", databaseError);
                  // A database failure stores the elapsed-clock time in disableUploadTime, while a
                  // full success resets it to 0.
                  scheduler.disableUploadTime = scheduler.clock().elapsed();
                  scheduler.logger().verbose.logValue("Disable upload, time", scheduler.disableUploadTime);
                  return;
               }
            }
         }

         scheduler.logger().verbose.logValues("Network upload failed. Will retry later. code, error", status, error);
         scheduler.uploadPrefs.lastUploadFailure.set(scheduler.clock().now());
         // A status of 503 or 429 also records a throttled time alongside the failure time.
         if (status == 503 || status == 429) {
            scheduler.uploadPrefs.lastUploadThrottled.set(scheduler.clock().now());
         }

         MeasurementStore store = scheduler.store;
         UploadScheduler.requireInitialized(store);
         store.markFailed(rowIds);
         scheduler.scheduleUpload();
      } finally {
         scheduler.uploading = false;
         scheduler.finishUpload();
      }
   }

   /**
    * Registration role (kind 4): stores the listener in the registry under the stored name and
    * returns that same registry.
    */
   @Override
   public ListenerRegistry register(RemoteListener listener) {
      ((ListenerRegistry)this.primary).put((String)this.secondary, listener);
      return (ListenerRegistry)this.primary;
   }

   /**
    * Report role (kind 12): moves an approved report into the private ACRA-approved directory
    * under its own file name, then asks the sender to send. A null report skips the move but still
    * triggers sending, and a failed rename is only logged.
    */
   public void approveReport(File report, boolean immediate) {
      if (report != null) {
         File dir = ((ReportLocator)this.primary).context.getDir("ACRA-approved", Context.MODE_PRIVATE);
         SplitDexHelper.checkNotNullExpression(dir, "context.getDir(APPROVED_FOLDER_NAME, Context.MODE_PRIVATE)");
         File approved = new File(dir, report.getName());
         if (!report.renameTo(approved)) {
            Logger log = Reporting.log;
            StringBuilder builder = new StringBuilder();
            builder.append("Could not rename approved report from ");
            builder.append(report);
            builder.append(" to ");
            builder.append(approved);
            String message = builder.toString();
            ((AndroidLogger)log).warn("a", message);
         }
      }

      ((ReportSender)this.secondary).sendReports(immediate);
   }

   /**
    * Caption role (kind 3): creates one output track per stored format, each with a new id from
    * the generator, checks for a CEA-608 or CEA-708 mime type, and stores each track in secondary
    * at the same index for consumeSei.
    */
   public void createTracks(OutputProvider output, TrackIdGenerator idGenerator) {
      for(int i = 0; i < ((SampleOutput[])this.secondary).length; ++i) {
         // next() has to run before the id getters so that each track gets its own id.
         idGenerator.next();
         SampleOutput track = output.track(idGenerator.getTrackId(), 3);
         zzkc format = (zzkc)((List)this.primary).get(i);
         String mimeType = format.B;
         boolean valid;
         if (!"application/cea-608".equals(mimeType) && !"application/cea-708".equals(mimeType)) {
            valid = false;
         } else {
            valid = true;
         }

         String message = String.valueOf(mimeType);
         if (message.length() != 0) {
            message = "Invalid closed caption mime type provided: ".concat(message);
         } else {
            message = new String("Invalid closed caption mime type provided: ");
         }

         com.google.android.gms.internal.ads.d_2.f(valid, message);
         // The track's format carries only the fields copied here, with the generator's format id
         // in place of the source format's id.
         FormatBuilder builder = new FormatBuilder();
         builder.id = idGenerator.getFormatId();
         builder.mimeType = mimeType;
         builder.selectionFlags = format.t;
         builder.language = format.s;
         builder.accessibilityChannel = format.T;
         builder.initializationData = format.D;
         track.setFormat(new zzkc(builder));
         ((SampleOutput[])this.secondary)[i] = track;
      }

   }

   /**
    * Forwards a caption payload only when at least nine bytes remain and the 4-byte, 4-byte and
    * 1-byte fields equal 434, 1195456820 and 3. Those nine bytes are consumed whether or not they
    * match, and the tracks from createTracks must already exist.
    */
   public void consumeSei(long timeUs, ParsableBuffer buffer) {
      if (buffer.bytesLeft() >= 9) {
         int header = buffer.readInt();
         int identifier = buffer.readInt();
         int type = buffer.readUnsignedByte();
         if (header == 434 && identifier == 1195456820 && type == 3) {
            CaptionSeiReader.consume(timeUs, buffer, (SampleOutput[])this.secondary);
         }

      }
   }

   /**
    * Sharing role (kind 11): a request already stored for the key is returned as it is. Otherwise
    * a new RPC is started with the task's result as its string argument, continued with requests.a
    * and a q_2 built from the holder and key, and stored under the key so that later callers join
    * it.
    */
   @Override
   public Object then(Deferred task) {
      FirebaseMessaging messaging = (FirebaseMessaging)this.primary;
      String key = (String)this.secondary;
      com.google.firebase.messaging.c_2 requests = messaging.f;
      Deferred request;
      // Lookup and insert happen under one lock, so two callers with the same key cannot both
      // start a request.
      synchronized (requests) {
         request = requests.b.get(key);
         if (request != null) {
            // Messages are built and logged only when the tag is loggable at debug level.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
               String text = String.valueOf(key);
               if (text.length() != 0) {
                  text = "Joining ongoing request for: ".concat(text);
               } else {
                  text = new String("Joining ongoing request for: ");
               }

               Log.d("FirebaseMessaging", text);
            }
         } else {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
               String text = String.valueOf(key);
               if (text.length() != 0) {
                  text = "Making new request for: ".concat(text);
               } else {
                  text = new String("Making new request for: ");
               }

               Log.d("FirebaseMessaging", text);
            }

            RpcClient rpc = messaging.e;
            request = rpc.extractResponse(rpc.startRpc((String)task.getResult(), com.google.firebase.messaging.b_2.b(rpc.app), "*", new Bundle()))
                  .continueWith(requests.a, new androidx.appcompat.widget.q_2(requests, key));
            requests.b.put(key, request);
         }
      }

      return request;
   }

   /**
    * Kind 4 stores the registry in primary and the name in secondary, which is the reverse of
    * kinds 5 and 7 below.
    */
   public TaggedDelegate(ListenerRegistry registry, String name) {
      this.kind = 4;
      this.primary = registry;
      this.secondary = name;
   }

   public TaggedDelegate(ConfigLoader loader, String name) {
      this.kind = 5;
      this.secondary = loader;
      this.primary = name;
   }

   /**
    * Kind 6 leaves primary null until it is assigned from outside; reset reads it as the timeout
    * task.
    */
   public TaggedDelegate(SessionMonitor monitor) {
      this.kind = 6;
      this.secondary = monitor;
   }

   public TaggedDelegate(UploadScheduler scheduler, String name) {
      this.kind = 7;
      this.secondary = scheduler;
      this.primary = name;
   }

   public TaggedDelegate(AppMeasurementDynamiteService service, ServiceCallback callback) {
      this.kind = 8;
      this.secondary = service;
      this.primary = callback;
   }

   public TaggedDelegate(o0_2 source, List names) {
      this.kind = 9;
      this.primary = source;
      this.secondary = names;
   }

   public TaggedDelegate(EnhancedIntentService service, Intent intent) {
      this.kind = 10;
      this.primary = service;
      this.secondary = intent;
   }

   public TaggedDelegate(FirebaseMessaging messaging, String key) {
      this.kind = 11;
      this.primary = messaging;
      this.secondary = key;
   }

   /**
    * Kind 3 sizes the track array to the number of formats; createTracks fills it.
    */
   public TaggedDelegate(List formats) {
      this.kind = 3;
      this.primary = formats;
      this.secondary = new SampleOutput[formats.size()];
   }

   public TaggedDelegate(UUID uuid, byte[] data) {
      this.kind = 1;
      this.primary = uuid;
      this.secondary = data;
   }

   /**
    * Kind 2 starts with an empty scratch buffer, which each search resizes and reset empties.
    */
   public TaggedDelegate(TimeAdjuster adjuster) {
      this.kind = 2;
      this.primary = adjuster;
      this.secondary = new ParsableBuffer(0);
   }

   public TaggedDelegate(long[] first, long[] second) {
      this.kind = 0;
      this.primary = first;
      this.secondary = second;
   }
}
