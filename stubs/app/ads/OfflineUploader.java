// Stand-in for the Google Mobile Ads SDK's offline-signal uploader: the parts AdSignalLogger reads.
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.session.SessionIdProvider;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.zzcgy;

public final class OfflineUploader {
    public final Context context;
    public final SessionIdProvider session;
    public final String sessionId;
    public final EventSink sink;
    public final w_2 clearcut;
    public final zzcgy config;

    public OfflineUploader(Context context, SessionIdProvider session, String sessionId, EventSink sink, w_2 clearcut, zzcgy config) {
        this.context = context;
        this.session = session;
        this.sessionId = sessionId;
        this.sink = sink;
        this.clearcut = clearcut;
        this.config = config;
    }

    /** The stand-in keeps no uploaded-signal store of its own, so there is nothing to persist. */
    public static void persistSignals(SQLiteDatabase db, List<OfflineSignal> signals) {
    }
}
