package w3;

import android.util.Log;

import java.util.UUID;

import io.reactivex.functions.Consumer;

/**
 * Takes the error of a reload that failed. Kind 1, a finished download: the error is logged and
 * the listeners hear if the engine is idle.
 */
public final class InfoErrorHandler implements Consumer<Throwable> {
    public final DownloadEngine engine;
    public final UUID id;
    public final int kind;

    public InfoErrorHandler(DownloadEngine engine, UUID id, int kind) {
        this.engine = engine;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (kind == 1) {
            Log.e("DownloadEngine", "Cannot reload download " + id, error);
            engine.notifyIfIdle();
        }
    }
}
