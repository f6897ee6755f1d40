package com.fentevik.sbrowserlite.downloader.ui.filemanager;

/**
 * What the file manager dialog is opened for: mode 1 chooses a folder, mode 2 a file name to save
 * under (it shows the name field), anything else only browses.
 */
public class FileManagerConfig {
    public final int mode;

    public FileManagerConfig(int mode) {
        this.mode = mode;
    }
}
