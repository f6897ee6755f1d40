/*
 * Packs three jobs into one Runnable, and the constructor used picks the job. The jobs reapply a
 * configuration change to the activity, seed the download-folder table, or supply a value to a
 * DeferredSource. target and argument hold the two inputs that each job casts back.
 */
package browser.listeners;

import android.content.Context;
import android.content.res.Configuration;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;

import callbacks.SourceCallback;
import defaults.DefaultEntries;
import deferred.DeferredSource;
import deferred.EmptySource;
import app.data.entity.DownloadFolder;
import prefs.SettingsRepositoryImpl;
import sources.ValueSource;
import support.SplitDexHelper;

public final class StartupRunnable implements Runnable {
  public final int actionId;
  public final Object target;
  public final Object argument;

  @Override
  public final void run() {
    switch(this.actionId) {
      case 0: {
        BrowserActivity activity = (BrowserActivity) this.target;
        Configuration configuration = (Configuration) this.argument;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        SplitDexHelper.checkParameterNotNull(configuration, "$newConfig");
        // The configuration is applied between setupLayout and updateLayout, so updateLayout runs
        // after it.
        activity.setupLayout();
        activity.applyConfiguration(configuration);
        activity.updateLayout();
        return;
      }
      case 1: {
        Context context = (Context) this.target;
        AppDatabase appDatabase = (AppDatabase) this.argument;
        String homeFolder = new SettingsRepositoryImpl(context).homeFolder();
        DownloadFolder bookmarkChangedEvent;
        // With no home folder stored, the first default entry is used, and the shared
        // DefaultEntries.ALL element itself is then marked active. Otherwise a new folder is built
        // from the stored path.
        if (homeFolder == null) {
          bookmarkChangedEvent = DefaultEntries.ALL[0];
        } else {
          bookmarkChangedEvent = new DownloadFolder(homeFolder);
        }
        bookmarkChangedEvent.active = true;
        appDatabase.entryDao().insertFolder(bookmarkChangedEvent);
        appDatabase.entryDao().insertFolders(DefaultEntries.ALL);
        return;
      }
      default: {
        DeferredSource source = (DeferredSource) this.target;
        ValueSource valueSource = (ValueSource) this.argument;
        // A value can be provided only once: any delegate other than EmptySource means one was
        // already supplied, and the call throws.
        if (source.delegate != EmptySource.INSTANCE) {
          throw new IllegalStateException("provide() can be called only once.");
        }
        SourceCallback pendingCallback;
        // Taking and clearing the pending callback and setting the delegate happen in one block
        // locked on source. The callback itself runs after the lock is released.
        synchronized (source) {
          pendingCallback = source.pendingCallback;
          source.pendingCallback = null;
          source.delegate = valueSource;
        }
        // A waiting callback is handed the new source; without one only the delegate is set.
        if (pendingCallback != null) {
          pendingCallback.handle(valueSource);
        }
      }
    }
  }

  public StartupRunnable(Context context, AppDatabase appDatabase) {
    this.actionId = 1;
    this.target = context;
    this.argument = appDatabase;
  }

  public StartupRunnable(BrowserActivity browserActivity, Configuration configuration) {
    this.actionId = 0;
    this.target = browserActivity;
    this.argument = configuration;
  }

  public StartupRunnable(DeferredSource source, ValueSource valueSource) {
    this.actionId = 2;
    this.target = source;
    this.argument = valueSource;
  }
}
