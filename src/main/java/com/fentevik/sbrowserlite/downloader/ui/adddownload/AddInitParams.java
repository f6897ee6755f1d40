package com.fentevik.sbrowserlite.downloader.ui.adddownload;

import java.io.Serializable;

/**
 * What the add-download screen starts with: the link a page or the user gave.
 */
public class AddInitParams implements Serializable {
    public String url;
}
