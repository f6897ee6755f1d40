/*
 * Builds one object per get() call from the id chosen at construction, taking its constructor
 * argument from the wrapped provider each time.
 */
package app.repo;

import dagger.internal.Provider;
import android.app.Application;
import android.content.Context;

import app.build.TabletChecker;
import app.tasks.HistoryDatabase;

/** id 0 builds the BookmarkRepository, 1 the HistoryDatabase, any other id the TabletChecker. */
public final class RepoFactory implements Provider {
    public final Provider dependency;
    public final int id;

    public RepoFactory(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        // Nothing is cached, so two calls give two new objects. Ids 0 and 1 need an Application
        // from the dependency; other ids need a Context.
        switch (id) {
            case 0: return new BookmarkRepository((Application) dependency.get());
            case 1: return new HistoryDatabase((Application) dependency.get());
            default: return new TabletChecker((Context) dependency.get());
        }
    }
}
