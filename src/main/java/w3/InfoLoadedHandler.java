package w3;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.util.UUID;

import io.reactivex.functions.Consumer;

/**
 * Takes the reloaded info of a download. Kind 1, a finished download: its file moves to the folder
 * set for finished downloads, when one is set, and the listeners hear if the engine is idle.
 */
public final class InfoLoadedHandler implements Consumer<DownloadInfo> {
    public final DownloadEngine engine;
    public final UUID id;
    public final int kind;

    public InfoLoadedHandler(DownloadEngine engine, UUID id, int kind) {
        this.engine = engine;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void accept(DownloadInfo info) {
        if (kind == 1) {
            String folder = engine.preferences.moveAfterDownloadIn();
            if (folder != null && !folder.equals(info.dirPath)) {
                File target = new File(folder, info.fileName);
                target.getParentFile().mkdirs();
                if (new File(info.dirPath, info.fileName).renameTo(target)) {
                    info.dirPath = folder;
                    engine.dao().updateInfo(info);
                }
            }
            engine.notifyIfIdle();
        }
    }
}
