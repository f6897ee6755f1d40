/*
 * Exercises DownloadDao on a database opened on the Robolectric application. Saving a download
 * also creates its pieces. Replacing a download by tag removes the earlier one along with its
 * pieces and header parts. The observed list emits again after each write.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.entity.DownloadPart;

@RunWith(RobolectricTestRunner.class)
public class DownloadDaoTest {
    private final DownloadDao dao = new AppDatabase(RuntimeEnvironment.getApplication()).downloadDao();

    private static DownloadInfo info(String tag) {
        // A random id keeps each info distinct while the url and target stay the same.
        DownloadInfo info = new DownloadInfo(UUID.randomUUID(), "http://127.0.0.1/f", "/sdcard", "f");
        info.totalBytes = 1000;
        info.numPieces = 3;
        info.tag = tag;
        return info;
    }

    @Test
    public void replacingByTagDropsTheOldDownloadWithItsPiecesAndHeaders() {
        DownloadInfo old = info("t");
        dao.saveInfoAndParts(old, List.of(new DownloadPart(old.id, "Referer", "http://127.0.0.1/")));
        assertEquals(3, dao.getPiecesById(old.id).size());
        // Three pieces over 1000 bytes give 1000 / 3 = 333, the value piece 1 holds.
        assertEquals(333, dao.getPiecesById(old.id).get(1).curBytes);

        DownloadInfo next = info("t");
        // The new info shares tag "t" with the old one, which is what makes it replace the old
        // one; it is given no parts.
        dao.replaceInfoAndParts(next, null);

        assertNull(dao.getInfoById(old.id));
        assertEquals(0, dao.getPiecesById(old.id).size());
        assertEquals(0, dao.getPartsById(old.id).size());
        // Only the new download remains, with its own three pieces.
        assertEquals(1, dao.getAllInfos().size());
        assertEquals(3, dao.getPiecesById(next.id).size());
    }

    @Test
    public void observedListIsReadAgainAfterEachWrite() {
        List<Integer> sizes = new ArrayList<>();
        // The subscription emits at once with the current empty list, then again after the insert
        // and again after the update, giving 0, 1, 1.
        dao.observeAllInfoAndPiecesFlow().subscribe(list -> sizes.add(list.size()));
        DownloadInfo info = info(null);
        dao.insertInfo(info);
        info.statusCode = 200;
        dao.updateInfo(info);

        assertEquals(List.of(0, 1, 1), sizes);
        // The row read back carries the updated status code.
        InfoAndPieces stored = dao.observeAllInfoAndPieces().blockingGet().get(0);
        assertEquals(200, stored.info.statusCode);
    }
}
