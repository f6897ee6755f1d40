package com.fentevik.sbrowserlite.downloader.core.model.data.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import status.StatusCode;

/**
 * One download as the download database keeps it; the file is split into numPieces pieces.
 */
public class DownloadInfo {
    public UUID id;
    public String url;
    public String dirPath;
    public String fileName;
    public String mimeType;
    public long totalBytes = -1;
    public int numPieces = 1;
    public int statusCode = StatusCode.DEFAULT;
    public String statusMsg;
    public int visibility;
    public String userAgent;
    public long dateAdded;
    public String tag;
    public String description;
    /** The most the download fetches a second, in KiB; 0 for no limit. */
    public int speedLimit;
    /** How many times a broken connection is tried again. */
    public int retries;
    /** The download waits while the network is metered. */
    public boolean unmeteredOnly;
    /** After a pause or a broken connection the download goes on from the bytes it has, else from its first byte. */
    public boolean resumable = true;

    public DownloadInfo(UUID id, String url, String dirPath, String fileName) {
        this.id = id;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Bytes from the start of the file to the first byte of the piece. */
    public long getPieceStartPos(DownloadPiece piece) {
        return totalBytes <= 0 ? 0 : piece.index * (totalBytes / numPieces);
    }

    public long getDownloadedBytes(DownloadPiece piece) {
        return piece.curBytes - getPieceStartPos(piece);
    }

    /** The pieces of a download that has not started: each one begins at its start position. */
    public List<DownloadPiece> getPieces() {
        List<DownloadPiece> pieces = new ArrayList<>();
        long pieceSize = totalBytes <= 0 ? -1 : totalBytes / numPieces;
        for (int i = 0; i < numPieces; i++) {
            long size = pieceSize == -1 ? -1 : (i == numPieces - 1 ? totalBytes - pieceSize * i : pieceSize);
            DownloadPiece piece = new DownloadPiece(id, i, size, 0);
            piece.curBytes = getPieceStartPos(piece);
            pieces.add(piece);
        }
        return pieces;
    }
}
