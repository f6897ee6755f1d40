/*
 * Wraps a download's info and pieces for the list, where identity and content are compared apart:
 * isSameItem uses the id alone, while equals also checks status, size, name and every piece's
 * progress.
 */
package com.fentevik.sbrowserlite.downloader.ui.main;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

/**
 * A row of the download list. Two items are the same row when they hold the same download id.
 */
public class DownloadItem extends InfoAndPieces {
    public DownloadItem(InfoAndPieces infoAndPieces) {
        super(infoAndPieces.info, infoAndPieces.pieces);
    }

    public boolean isSameItem(DownloadItem other) {
        return other != null && info.id.equals(other.info.id);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DownloadItem)) {
            return false;
        }
        DownloadItem other = (DownloadItem) o;
        // Any change in status, total size, name or piece count makes two copies of the same
        // download unequal.
        if (!isSameItem(other) || info.statusCode != other.info.statusCode
                || info.totalBytes != other.info.totalBytes || !info.fileName.equals(other.info.fileName)
                || pieces.size() != other.pieces.size()) {
            return false;
        }
        // Pieces are compared pairwise by index, so the same pieces in another order count as
        // different.
        for (int i = 0; i < pieces.size(); i++) {
            DownloadPiece a = pieces.get(i);
            DownloadPiece b = other.pieces.get(i);
            if (a.curBytes != b.curBytes || a.speed != b.speed || a.statusCode != b.statusCode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the id is hashed, which stays consistent with equals because equal items always
        // share an id.
        return info.id.hashCode();
    }
}
