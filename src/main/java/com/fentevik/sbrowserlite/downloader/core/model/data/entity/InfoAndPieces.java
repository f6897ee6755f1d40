package com.fentevik.sbrowserlite.downloader.core.model.data.entity;

import java.util.List;

/**
 * A download with its pieces, read together from the download database.
 */
public class InfoAndPieces {
    public DownloadInfo info;
    public List<DownloadPiece> pieces;

    public InfoAndPieces(DownloadInfo info, List<DownloadPiece> pieces) {
        this.info = info;
        this.pieces = pieces;
    }
}
