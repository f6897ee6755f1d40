/*
 * Checks BookmarkRepository on the Robolectric application: a URL with or without its trailing
 * slash counts as the same bookmark, whether it is added, looked up or removed.
 */
package app.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bookmark.Bookmark;

@RunWith(RobolectricTestRunner.class)
public class BookmarkRepositoryTest {
    @Test
    public void addsListsAndRemovesBookmarksByEitherUrlForm() {
        BookmarkRepository repository = new BookmarkRepository((Application) RuntimeEnvironment.getApplication());
        Bookmark.Folder news = new Bookmark.Folder.Named("folder://News", "News");
        assertTrue(repository.addBookmark(new Bookmark.Entry("http://a.example/", "A", 0, news)).blockingGet());
        // This address differs from the first only by the missing slash, so the add is refused and
        // returns false, even though the folder is different.
        assertFalse(repository.addBookmark(new Bookmark.Entry("http://a.example", "A again", 0, Bookmark.Folder.Root.INSTANCE)).blockingGet());

        assertEquals(1, repository.listBookmarksIn("News").blockingGet().size());
        assertEquals(news, repository.listFolders().blockingGet().get(0));
        assertTrue(repository.isBookmark("http://a.example").blockingGet());

        // The remove uses the form without the slash, and the check after it uses the form with
        // the slash.
        assertTrue(repository.removeBookmark(new Bookmark.Entry("http://a.example", "A", 0, news)).blockingGet());
        assertFalse(repository.isBookmark("http://a.example/").blockingGet());
    }
}
