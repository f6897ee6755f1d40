/*
 * Maps DownloadInfo, DownloadPiece and DownloadPart objects to the download_info, download_pieces
 * and download_parts tables. It uses direct SQLite calls that run on the caller's thread; only the
 * observe methods defer work until subscription. Each write ends with changed(), and the Flowable
 * views re-read the tables on every such signal, whichever table changed. Pieces and parts belong
 * to a download through its UUID text in info_id. The values() writers and the read helpers must
 * use the same column names for a row to round-trip.
 */
package app.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.data.entity.DownloadPart;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * DownloadDao over the download database. Every write, from any thread, tells the observed flows to
 * read again.
 */
public class DownloadDao_Impl extends DownloadDao {
    private final SQLiteOpenHelper helper;
    /**
     * toSerialized() makes writers on different threads deliver their signals one after another
     * instead of calling onNext at the same time.
     */
    private final FlowableProcessor<Object> changes = PublishProcessor.create().toSerialized();

    public DownloadDao_Impl(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public void deleteInfo(DownloadInfo info) {
        // Matches the UUID's string form, the same form values() writes into id.
        helper.getWritableDatabase().delete("download_info", "id = ?", new String[]{info.id.toString()});
        changed();
    }

    @Override
    public void deleteInfoByTag(String tag) {
        // A null tag returns before touching the database and sends no signal; in SQL, tag = NULL
        // never matches a row anyway.
        if (tag == null) {
            return;
        }
        helper.getWritableDatabase().delete("download_info", "tag = ?", new String[]{tag});
        changed();
    }

    @Override
    public void deletePiecesById(UUID id) {
        helper.getWritableDatabase().delete("download_pieces", "info_id = ?", new String[]{id.toString()});
        changed();
    }

    @Override
    public List<DownloadInfo> getAllInfos() {
        List<DownloadInfo> infos = new ArrayList<>();
        // There is no ORDER BY, so the list follows whatever order SQLite returns.
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT * FROM download_info", null)) {
            while (c.moveToNext()) {
                infos.add(readInfo(c));
            }
        }
        return infos;
    }

    @Override
    public DownloadInfo getInfoById(UUID id) {
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT * FROM download_info WHERE id = ?",
                new String[]{id.toString()})) {
            // Reads only the first row, and returns null when the id is unknown.
            return c.moveToNext() ? readInfo(c) : null;
        }
    }

    @Override
    public DownloadPiece getPiece(int partId, UUID infoId) {
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT * FROM download_pieces WHERE piece_index = ? AND info_id = ?",
                new String[]{String.valueOf(partId), infoId.toString()})) {
            // The index and the download id together select the piece; the result is null when
            // none matches.
            return c.moveToNext() ? readPiece(c) : null;
        }
    }

    @Override
    public List<DownloadPart> getPartsById(UUID infoId) {
        List<DownloadPart> parts = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT * FROM download_parts WHERE info_id = ?",
                new String[]{infoId.toString()})) {
            while (c.moveToNext()) {
                // The infoId argument is reused rather than read back from the row.
                parts.add(new DownloadPart(infoId, c.getString(c.getColumnIndexOrThrow("name")),
                        c.getString(c.getColumnIndexOrThrow("value"))));
            }
        }
        return parts;
    }

    @Override
    public List<DownloadPiece> getPiecesById(UUID infoId) {
        List<DownloadPiece> pieces = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT * FROM download_pieces WHERE info_id = ? ORDER BY piece_index", new String[]{infoId.toString()})) {
            while (c.moveToNext()) {
                pieces.add(readPiece(c));
            }
        }
        return pieces;
    }

    @Override
    public void insertInfo(DownloadInfo info) {
        // CONFLICT_REPLACE deletes any existing row that clashes on a constraint and then inserts
        // the new one, so the write replaces that row instead of failing.
        helper.getWritableDatabase().insertWithOnConflict("download_info", null, values(info),
                SQLiteDatabase.CONFLICT_REPLACE);
        changed();
    }

    @Override
    public void insertPart(DownloadPart part) {
        ContentValues v = new ContentValues();
        v.put("info_id", part.infoId.toString());
        v.put("name", part.name);
        v.put("value", part.value);
        helper.getWritableDatabase().insertWithOnConflict("download_parts", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        changed();
    }

    @Override
    public void insertParts(List<DownloadPart> parts) {
        // Each part goes through insertPart, so n parts send n signals and observers re-read n
        // times; insertPieces sends one signal for the whole list.
        for (DownloadPart part : parts) {
            insertPart(part);
        }
    }

    @Override
    public void insertPieces(List<DownloadPiece> pieces) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // No transaction wraps the loop: each insert stands alone, and a failure midway keeps the
        // earlier pieces and skips the signal.
        for (DownloadPiece piece : pieces) {
            db.insertWithOnConflict("download_pieces", null, values(piece), SQLiteDatabase.CONFLICT_REPLACE);
        }
        changed();
    }

    @Override
    public Single<DownloadInfo> observeInfoById(UUID id) {
        // Makes one read at subscription and gives no later updates. For an unknown id,
        // getInfoById returns null, which RxJava 2's fromCallable turns into an error.
        return Single.fromCallable(() -> getInfoById(id));
    }

    @Override
    public Flowable<InfoAndPieces> observeInfoAndPiecesById(UUID id) {
        // A download that is gone emits nothing until it is stored again.
        return changes.startWith(this).concatMap(change -> {
            // Each signal re-reads the download and its pieces; concatMap keeps the results in
            // signal order.
            DownloadInfo info = getInfoById(id);
            return info == null ? Flowable.<InfoAndPieces>empty()
                    : Flowable.just(new InfoAndPieces(info, getPiecesById(id)));
        });
    }

    @Override
    public Single<List<InfoAndPieces>> observeAllInfoAndPieces() {
        return Single.fromCallable(this::getAllInfoAndPieces);
    }

    @Override
    public Flowable<List<InfoAndPieces>> observeAllInfoAndPiecesFlow() {
        // Each signal costs one query for the downloads plus one per download for its pieces: with
        // 10 downloads, that is 11 queries per write.
        return changes.startWith(this).map(change -> getAllInfoAndPieces());
    }

    @Override
    public void updateInfo(DownloadInfo info) {
        // An unknown id updates no row but still sends a signal.
        helper.getWritableDatabase().update("download_info", values(info), "id = ?", new String[]{info.id.toString()});
        changed();
    }

    @Override
    public int updatePiece(DownloadPiece piece) {
        // The row count tells the caller whether the piece existed: 0 means nothing matched, and
        // the signal is sent either way.
        int rows = helper.getWritableDatabase().update("download_pieces", values(piece),
                "piece_index = ? AND info_id = ?", new String[]{String.valueOf(piece.index), piece.infoId.toString()});
        changed();
        return rows;
    }

    private List<InfoAndPieces> getAllInfoAndPieces() {
        List<InfoAndPieces> list = new ArrayList<>();
        for (DownloadInfo info : getAllInfos()) {
            list.add(new InfoAndPieces(info, getPiecesById(info.id)));
        }
        return list;
    }

    private void changed() {
        // The emitted value is only a trigger; the subscribers in this class ignore it and
        // re-query.
        changes.onNext(this);
    }

    private static ContentValues values(DownloadInfo info) {
        ContentValues v = new ContentValues();
        v.put("id", info.id.toString());
        v.put("url", info.url);
        v.put("dir_path", info.dirPath);
        v.put("file_name", info.fileName);
        v.put("mime_type", info.mimeType);
        v.put("total_bytes", info.totalBytes);
        v.put("num_pieces", info.numPieces);
        v.put("status_code", info.statusCode);
        v.put("status_msg", info.statusMsg);
        v.put("visibility", info.visibility);
        v.put("user_agent", info.userAgent);
        v.put("date_added", info.dateAdded);
        v.put("tag", info.tag);
        v.put("description", info.description);
        v.put("speed_limit", info.speedLimit);
        v.put("retries", info.retries);
        // Booleans go in as the SQLite integers 1 and 0, and readInfo turns any non-zero value
        // back into true.
        v.put("unmetered_only", info.unmeteredOnly);
        v.put("resumable", info.resumable);
        return v;
    }

    private static ContentValues values(DownloadPiece piece) {
        ContentValues v = new ContentValues();
        v.put("piece_index", piece.index);
        v.put("info_id", piece.infoId.toString());
        v.put("size", piece.size);
        v.put("cur_bytes", piece.curBytes);
        v.put("status_code", piece.statusCode);
        v.put("status_msg", piece.statusMsg);
        v.put("speed", piece.speed);
        return v;
    }

    private static DownloadInfo readInfo(Cursor c) {
        // The constructor takes id, url, dir_path and file_name, and the other columns are copied
        // into fields afterwards. Text in id that is not a UUID makes UUID.fromString throw.
        DownloadInfo info = new DownloadInfo(UUID.fromString(c.getString(c.getColumnIndexOrThrow("id"))),
                c.getString(c.getColumnIndexOrThrow("url")), c.getString(c.getColumnIndexOrThrow("dir_path")),
                c.getString(c.getColumnIndexOrThrow("file_name")));
        info.mimeType = c.getString(c.getColumnIndexOrThrow("mime_type"));
        info.totalBytes = c.getLong(c.getColumnIndexOrThrow("total_bytes"));
        info.numPieces = c.getInt(c.getColumnIndexOrThrow("num_pieces"));
        info.statusCode = c.getInt(c.getColumnIndexOrThrow("status_code"));
        info.statusMsg = c.getString(c.getColumnIndexOrThrow("status_msg"));
        info.visibility = c.getInt(c.getColumnIndexOrThrow("visibility"));
        info.userAgent = c.getString(c.getColumnIndexOrThrow("user_agent"));
        info.dateAdded = c.getLong(c.getColumnIndexOrThrow("date_added"));
        info.tag = c.getString(c.getColumnIndexOrThrow("tag"));
        info.description = c.getString(c.getColumnIndexOrThrow("description"));
        info.speedLimit = c.getInt(c.getColumnIndexOrThrow("speed_limit"));
        info.retries = c.getInt(c.getColumnIndexOrThrow("retries"));
        info.unmeteredOnly = c.getInt(c.getColumnIndexOrThrow("unmetered_only")) != 0;
        info.resumable = c.getInt(c.getColumnIndexOrThrow("resumable")) != 0;
        return info;
    }

    private static DownloadPiece readPiece(Cursor c) {
        // Built from info_id, piece_index, size and cur_bytes in constructor order; status and
        // speed are set afterwards.
        DownloadPiece piece = new DownloadPiece(UUID.fromString(c.getString(c.getColumnIndexOrThrow("info_id"))),
                c.getInt(c.getColumnIndexOrThrow("piece_index")), c.getLong(c.getColumnIndexOrThrow("size")),
                c.getLong(c.getColumnIndexOrThrow("cur_bytes")));
        piece.statusCode = c.getInt(c.getColumnIndexOrThrow("status_code"));
        piece.statusMsg = c.getString(c.getColumnIndexOrThrow("status_msg"));
        piece.speed = c.getLong(c.getColumnIndexOrThrow("speed"));
        return piece;
    }
}
