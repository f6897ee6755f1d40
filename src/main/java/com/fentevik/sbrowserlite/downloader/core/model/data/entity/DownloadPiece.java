package com.fentevik.sbrowserlite.downloader.core.model.data.entity;

import java.util.UUID;

import status.StatusCode;

/**
 * One piece of a download; curBytes is the position in the file that the piece has reached.
 */
public class DownloadPiece {
    public UUID infoId;
    public int index;
    public long size;
    public long curBytes;
    public int statusCode = StatusCode.DEFAULT;
    public String statusMsg;
    public long speed;

    public DownloadPiece(UUID infoId, int index, long size, long curBytes) {
        this.infoId = infoId;
        this.index = index;
        this.size = size;
        this.curBytes = curBytes;
    }
}
