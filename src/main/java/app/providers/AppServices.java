/*
 * Bundles seven app-wide dependencies in public final fields, set once by the constructor, so one
 * object can be passed around in their place.
 */
package app.providers;

import android.app.Application;

import app.bitmap.LetterIconFactory;
import app.cache.UserPreferences;
import app.repo.BookmarkStore;
import ra.Repository;

/** The services AppComponentFactory puts together. */
public final class AppServices {
    public final Application application;
    public final BookmarkStore bookmarkRepository;
    public final LetterIconFactory letterIconFactory;
    /**
     * The two Repository fields have the same type, so only argument position in the constructor
     * tells them apart. Swapping the arguments still compiles.
     */
    public final Repository firstRepository;
    public final Repository secondRepository;
    public final UriFactory uriFactory;
    public final UserPreferences userPreferences;

    /**
     * The arguments are stored as given, with no checks. bookmarkRepository is typed as the
     * BookmarkStore interface, so any implementation fits.
     */
    public AppServices(Application application, BookmarkStore bookmarkRepository, LetterIconFactory letterIconFactory, Repository firstRepository, Repository secondRepository, UriFactory uriFactory, UserPreferences userPreferences) {
        this.application = application;
        this.bookmarkRepository = bookmarkRepository;
        this.letterIconFactory = letterIconFactory;
        this.firstRepository = firstRepository;
        this.secondRepository = secondRepository;
        this.uriFactory = uriFactory;
        this.userPreferences = userPreferences;
    }
}
