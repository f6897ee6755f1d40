/*
 * Declares the storage operations for download records and their pieces and parts. It also adds
 * concrete methods that chain those operations, in a fixed order, into multi-step saves, replaces
 * and resets.
 */
package app.data.dao;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import java.util.List;
import java.util.UUID;

import app.data.entity.DownloadPart;
import io.reactivex.Flowable;
import io.reactivex.Single;

public abstract class DownloadDao {
    public abstract void deleteInfo(DownloadInfo info);

    public abstract void deleteInfoByTag(String tag);

    public abstract void deletePiecesById(UUID id);

    public abstract List<DownloadInfo> getAllInfos();

    public abstract DownloadInfo getInfoById(UUID id);

    public abstract DownloadPiece getPiece(int partId, UUID infoId);

    public abstract List<DownloadPart> getPartsById(UUID infoId);

    public abstract List<DownloadPiece> getPiecesById(UUID infoId);

    public abstract void insertInfo(DownloadInfo info);

    public abstract void insertPart(DownloadPart part);

    public abstract void insertParts(List<DownloadPart> parts);

    public abstract void insertPieces(List<DownloadPiece> pieces);

    public abstract Single<DownloadInfo> observeInfoById(UUID id);

    public abstract Flowable<InfoAndPieces> observeInfoAndPiecesById(UUID id);

    public abstract Single<List<InfoAndPieces>> observeAllInfoAndPieces();

    public abstract Flowable<List<InfoAndPieces>> observeAllInfoAndPiecesFlow();

    public abstract void updateInfo(DownloadInfo info);

    public abstract int updatePiece(DownloadPiece piece);

    /**
     * The info row is inserted before its pieces, which are taken from info.getPieces().
     */
    public void saveInfoAndPieces(DownloadInfo info) {
        insertInfo(info);
        insertPieces(info.getPieces());
    }

    public void saveInfoAndParts(DownloadInfo info, List<DownloadPart> parts) {
        saveInfoAndPieces(info);
        // Parts are optional: a null or empty list skips insertParts, while the info and pieces
        // are still saved.
        if (parts != null && (!parts.isEmpty())) {
            insertParts(parts);
        }
    }

    public void replaceInfoAndParts(DownloadInfo info, List<DownloadPart> parts) {
        // Deletion by info.tag runs before the save, so the new rows are written only after the
        // old tag's rows have been removed.
        deleteInfoByTag(info.tag);
        saveInfoAndParts(info, parts);
    }

    public void resetInfoAndPieces(DownloadInfo info) {
        // The info is updated in place, then its stored pieces are deleted by id and the current
        // info.getPieces() are inserted. Swapping the last two steps would delete the pieces that
        // were just inserted.
        updateInfo(info);
        deletePiecesById(info.id);
        insertPieces(info.getPieces());
    }
}
