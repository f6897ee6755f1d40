package com.fentevik.sbrowserlite.downloader.core.model;

/**
 * Changes to a download that wait until it stops running: each field left null stays as it is.
 */
public class ChangeableParams {
    public String url;
    public String dirPath;
    public String fileName;
}
