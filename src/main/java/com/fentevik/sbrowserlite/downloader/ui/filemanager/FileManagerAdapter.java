package com.fentevik.sbrowserlite.downloader.ui.filemanager;

/** The file manager dialog's list of entries. */
public class FileManagerAdapter {
    public static class ViewHolder {
        /** Receives the clicks on a row's entry; the file manager dialog is one. */
        public interface InputBinder {
        }
    }
}
