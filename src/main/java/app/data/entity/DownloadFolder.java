package app.data.entity;

/**
 * A folder row of the download manager: its path as key, and whether it is the active one.
 */
public class DownloadFolder {
    public String key;
    public boolean active;

    public DownloadFolder(String key) {
        this.key = key;
    }
}
