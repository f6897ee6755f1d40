package app.model;

import androidx.databinding.BaseObservable;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;

/**
 * What the download details form shows of a download: its data, how much of it is downloaded, the
 * free space, and the file size and checksum with how far their calculation is.
 */
public class DownloadDetailState extends BaseObservable {
    public DownloadInfo downloadInfo;
    public String referer;
    public String fileSize;
    public String checksum;
    public long storageFree;
    public long downloadedBytes;
    public CalculationStatus sizeStatus;
    public CalculationStatus checksumStatus;

    public enum CalculationStatus {
        UNKNOWN,
        CALCULATION,
        CALCULATED
    }
}
