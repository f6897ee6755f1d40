package b4;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.data.dao.DownloadDao;
import app.data.entity.DownloadPart;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import ra.e_2;
import ra.r_2;

/**
 * DownloadDao over SQLite. Every write tells the observing flows to read again.
 */
public class SqlDownloadDao extends DownloadDao {
    public final AppDatabase database;
    public final FlowableProcessor<Object> changes = PublishProcessor.create().toSerialized();

    public SqlDownloadDao(AppDatabase database) {
        this.database = database;
    }

    private SQLiteDatabase db() {
        return database.getWritableDatabase();
    }

    private void changed() {
        changes.onNext(Boolean.TRUE);
    }

    private static ContentValues values(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.id.toString());
        values.put("url", info.url);
        values.put("dir_path", info.dirPath);
        values.put("file_name", info.fileName);
        values.put("mime_type", info.mimeType);
        values.put("total_bytes", info.totalBytes);
        values.put("num_pieces", info.numPieces);
        values.put("status_code", info.statusCode);
        values.put("status_msg", info.statusMsg);
        values.put("visibility", info.visibility);
        values.put("user_agent", info.userAgent);
        values.put("date_added", info.dateAdded);
        values.put("tag", info.tag);
        return values;
    }

    private static ContentValues values(DownloadPiece piece) {
        ContentValues values = new ContentValues();
        values.put("info_id", piece.infoId.toString());
        values.put("piece_index", piece.index);
        values.put("size", piece.size);
        values.put("cur_bytes", piece.curBytes);
        values.put("status_code", piece.statusCode);
        values.put("status_msg", piece.statusMsg);
        values.put("speed", piece.speed);
        return values;
    }

    private List<DownloadInfo> queryInfos(String selection, String[] args) {
        List<DownloadInfo> infos = new ArrayList<>();
        try (Cursor c = db().query("download_info", null, selection, args, null, null, "date_added")) {
            while (c.moveToNext()) {
                DownloadInfo info = new DownloadInfo(UUID.fromString(c.getString(0)), c.getString(1), c.getString(2),
                        c.getString(3));
                info.mimeType = c.getString(4);
                info.totalBytes = c.getLong(5);
                info.numPieces = c.getInt(6);
                info.statusCode = c.getInt(7);
                info.statusMsg = c.getString(8);
                info.visibility = c.getInt(9);
                info.userAgent = c.getString(10);
                info.dateAdded = c.getLong(11);
                info.tag = c.getString(12);
                infos.add(info);
            }
        }
        return infos;
    }

    private List<DownloadPiece> queryPieces(String selection, String[] args) {
        List<DownloadPiece> pieces = new ArrayList<>();
        try (Cursor c = db().query("download_piece", null, selection, args, null, null, "piece_index")) {
            while (c.moveToNext()) {
                DownloadPiece piece = new DownloadPiece(UUID.fromString(c.getString(0)), c.getInt(1), c.getLong(2),
                        c.getLong(3));
                piece.statusCode = c.getInt(4);
                piece.statusMsg = c.getString(5);
                piece.speed = c.getLong(6);
                pieces.add(piece);
            }
        }
        return pieces;
    }

    private List<InfoAndPieces> allInfoAndPieces() {
        List<InfoAndPieces> list = new ArrayList<>();
        for (DownloadInfo info : getAllInfos()) {
            list.add(new InfoAndPieces(info, getPiecesById(info.id)));
        }
        return list;
    }

    @Override
    public void deleteInfo(DownloadInfo info) {
        db().delete("download_info", "id = ?", new String[] {info.id.toString()});
        deletePiecesById(info.id);
    }

    @Override
    public void deleteInfoByTag(String tag) {
        db().delete("download_info", "tag = ?", new String[] {tag});
        changed();
    }

    @Override
    public void deletePiecesById(UUID id) {
        db().delete("download_piece", "info_id = ?", new String[] {id.toString()});
        changed();
    }

    @Override
    public List<DownloadInfo> getAllInfos() {
        return queryInfos(null, null);
    }

    @Override
    public DownloadInfo getInfoById(UUID id) {
        List<DownloadInfo> infos = queryInfos("id = ?", new String[] {id.toString()});
        return infos.isEmpty() ? null : infos.get(0);
    }

    @Override
    public DownloadPiece getPiece(int partId, UUID infoId) {
        List<DownloadPiece> pieces = queryPieces("info_id = ? AND piece_index = ?",
                new String[] {infoId.toString(), String.valueOf(partId)});
        return pieces.isEmpty() ? null : pieces.get(0);
    }

    @Override
    public List<DownloadPart> getPartsById(UUID infoId) {
        List<DownloadPart> parts = new ArrayList<>();
        try (Cursor c = db().query("download_part", null, "info_id = ?", new String[] {infoId.toString()}, null,
                null, null)) {
            while (c.moveToNext()) {
                parts.add(new DownloadPart(infoId, c.getString(1), c.getString(2)));
            }
        }
        return parts;
    }

    @Override
    public List<DownloadPiece> getPiecesById(UUID infoId) {
        return queryPieces("info_id = ?", new String[] {infoId.toString()});
    }

    @Override
    public void insertInfo(DownloadInfo info) {
        db().insertWithOnConflict("download_info", null, values(info), SQLiteDatabase.CONFLICT_REPLACE);
        changed();
    }

    @Override
    public void insertPart(DownloadPart part) {
        ContentValues values = new ContentValues();
        values.put("info_id", part.infoId.toString());
        values.put("name", part.name);
        values.put("value", part.value);
        db().insert("download_part", null, values);
    }

    @Override
    public void insertParts(List<DownloadPart> parts) {
        for (DownloadPart part : parts) {
            insertPart(part);
        }
    }

    @Override
    public void insertPieces(List<DownloadPiece> pieces) {
        for (DownloadPiece piece : pieces) {
            db().insertWithOnConflict("download_piece", null, values(piece), SQLiteDatabase.CONFLICT_REPLACE);
        }
        changed();
    }

    @Override
    public r_2<DownloadInfo> observeInfoById(UUID id) {
        return new r_2<>(Single.fromCallable(() -> getInfoById(id)));
    }

    @Override
    public e_2<InfoAndPieces> observeInfoAndPiecesById(UUID id) {
        return new e_2<>(changes.startWith(Boolean.TRUE).onBackpressureLatest()
                .filter(signal -> getInfoById(id) != null)
                .map(signal -> new InfoAndPieces(getInfoById(id), getPiecesById(id))));
    }

    @Override
    public r_2<List<InfoAndPieces>> observeAllInfoAndPieces() {
        return new r_2<>(Single.fromCallable(this::allInfoAndPieces));
    }

    @Override
    public e_2<List<InfoAndPieces>> observeAllInfoAndPiecesFlow() {
        return new e_2<>(changes.startWith(Boolean.TRUE).onBackpressureLatest().map(signal -> allInfoAndPieces()));
    }

    @Override
    public void updateInfo(DownloadInfo info) {
        db().update("download_info", values(info), "id = ?", new String[] {info.id.toString()});
        changed();
    }

    @Override
    public int updatePiece(DownloadPiece piece) {
        int rows = db().update("download_piece", values(piece), "info_id = ? AND piece_index = ?",
                new String[] {piece.infoId.toString(), String.valueOf(piece.index)});
        changed();
        return rows;
    }
}
