package app.data.dao;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Every method returns a Single or a Flowable instead of a direct value.
 */
public interface BookmarkDao {
    Single<Integer> delete(BrowserBookmark bookmark);

    Single<Integer> deleteAll(List<BrowserBookmark> bookmarks);

    Single<BrowserBookmark> findByUrl(String url);

    Flowable<List<BrowserBookmark>> getAllBookmarks();

    Single<Long> insert(BrowserBookmark bookmark);
}
