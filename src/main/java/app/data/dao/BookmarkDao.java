package app.data.dao;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;

import java.util.List;

import ra.r_2;

/**
 * Every method returns an r_2 or ra.e_2 instead of a direct value.
 */
public interface BookmarkDao {
    r_2<Integer> delete(BrowserBookmark bookmark);

    r_2<Integer> deleteAll(List<BrowserBookmark> bookmarks);

    r_2<BrowserBookmark> findByUrl(String url);

    ra.e_2<List<BrowserBookmark>> getAllBookmarks();

    r_2<Long> insert(BrowserBookmark bookmark);
}
