package w3;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;

import status.StatusCode;
import wa.Predicate;

/** Lets through the info of a download that finished with its whole file. */
public final class InfoFilter implements Predicate<DownloadInfo> {
    public static final InfoFilter INSTANCE = new InfoFilter();

    @Override
    public boolean test(DownloadInfo info) {
        return info.statusCode == StatusCode.STATUS_SUCCESS;
    }
}
