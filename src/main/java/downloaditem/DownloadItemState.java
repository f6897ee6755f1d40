package downloaditem;

import androidx.databinding.BaseObservable;

/**
 * The options of a download being added, as the add-download form shows and edits them. The
 * setters tell the form which field changed; the form sets the other fields and announces them
 * itself.
 */
public class DownloadItemState extends BaseObservable {
    public String title;
    public String referer;
    public String retries;
    public String folder;
    public String fileName;
    public String speedLimit;
    public boolean resumable;
    public boolean notifyEnabled;
    public boolean wifiOnly;
    public long size;
    public long freeSpace;
    public int speed;

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(22);
    }

    public void setFolder(String folder) {
        this.folder = folder;
        notifyPropertyChanged(9);
    }

    public void setSpeedLimit(String speedLimit) {
        this.speedLimit = speedLimit;
        notifyPropertyChanged(13);
    }
}
