/*
 * Packs one of five deferred actions into a single RxJava Action: each constructor stores a target
 * and an argument and sets type, and run() switches on type, casts both fields back and performs
 * the action. Type 0 deletes history rows for a URL, 1 opens a bookmark folder, 2 unregisters a
 * preference listener, 3 posts a download-folder event, and 4 dismisses a bookmark dialog and
 * sends it an OK result carrying the bookmark. The casts hold because the fields are final and
 * each constructor sets a matching pair.
 */
package app.tasks;

import android.content.Intent;
import android.content.SharedPreferences;

import app.bookmark.Bookmark;

import app.data.entity.DownloadFolder;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.ui.ResultCallback;

import app.folder.FolderController;

import app.dialog.BookmarkDialog;

import java.util.Objects;

import prefs.SettingsRepositoryImpl;

import support.SplitDexHelper;

import downloaditem.DownloadItemViewModel;

import io.reactivex.functions.Action;

public final class TaskRunnable
  implements Action
{
  // selects which action run() performs
  public final int type;
  /**
   * Cast in run() back to the type that the constructor which set this type value stored.
   */
  public final Object argument;
  public final Object target;
  
  public TaskRunnable(DownloadItemViewModel viewModel, DownloadFolder event)
  {
    type = 3;
    target = viewModel;
    argument = event;
  }
  
  public TaskRunnable(FolderController controller, Bookmark.Folder folder)
  {
    type = 1;
    target = controller;
    argument = folder;
  }
  
  public TaskRunnable(HistoryDatabase database, String url)
  {
    type = 0;
    target = database;
    argument = url;
  }
  
  public TaskRunnable(SettingsRepositoryImpl watcher, SharedPreferences.OnSharedPreferenceChangeListener listener)
  {
    type = 2;
    target = watcher;
    argument = listener;
  }
  
  public TaskRunnable(BookmarkDialog dialog, BrowserBookmark bookmark)
  {
    type = 4;
    target = dialog;
    argument = bookmark;
  }
  
  @Override
  public final void run()
  {
    switch (type)
    {
    case 0:
    {
      HistoryDatabase database = (HistoryDatabase)target;
      String url = (String)argument;
      SplitDexHelper.checkParameterNotNull(database, "this$0");
      SplitDexHelper.checkParameterNotNull(url, "$url");
      // The URL is bound to the placeholder, so every history row whose url column equals it
      // exactly is deleted; if none match, nothing changes.
      database.getDatabase().delete("history", "url = ?", new String[] { url });
      return;
    }
    case 1:
    {
      FolderController controller = (FolderController)target;
      Bookmark.Folder folder = (Bookmark.Folder)argument;
      SplitDexHelper.checkParameterNotNull(controller, "$uiController");
      SplitDexHelper.checkParameterNotNull(folder, "$folder");
      controller.openFolder(folder);
      return;
    }
    case 2:
    {
      SettingsRepositoryImpl watcher = (SettingsRepositoryImpl)target;
      SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener)argument;
      // Unregistering goes through the watcher's own preferences, so it only takes effect for the
      // listener instance registered there.
      watcher.preferences.unregisterOnSharedPreferenceChangeListener(listener);
      return;
    }
    case 3:
    {
      DownloadItemViewModel viewModel = (DownloadItemViewModel)target;
      DownloadFolder event = (DownloadFolder)argument;
      viewModel.holder.bus.eventBus().post(event);
      return;
    }
    // Only the BookmarkDialog constructor sets type 4, and no constructor sets a value outside 0
    // to 4, so this branch always receives a dialog and a bookmark.
    default:
    {
      BookmarkDialog dialog = (BookmarkDialog)target;
      BrowserBookmark bookmark = (BrowserBookmark)argument;
      String tag = BookmarkDialog.TAG;
      Objects.requireNonNull(dialog);
      // The callback receives this action with the bookmark under the "bookmark" extra, together
      // with the OK code.
      Intent intent = new Intent("result_action_apply_changes");
      intent.putExtra("bookmark", bookmark);
      ResultCallback.ResultCode code = ResultCallback.ResultCode.OK;
      // The dialog is dismissed before the result is delivered.
      dialog.dialog.dismiss();
      ((ResultCallback)dialog.callback).sendResult(intent, code);
      return;
    }
    }
  }
}
