package app.data.dao;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;

import java.util.List;

import io.reactivex.Flowable;
import ra.r_2;

/**
 * Every method returns an r_2 or a Flowable instead of a direct value.
 */
public interface BookmarkDao {
    r_2<Integer> delete(BrowserBookmark bookmark);

    r_2<Integer> deleteAll(List<BrowserBookmark> bookmarks);

    r_2<BrowserBookmark> findByUrl(String url);

    Flowable<List<BrowserBookmark>> getAllBookmarks();

    r_2<Long> insert(BrowserBookmark bookmark);
}
