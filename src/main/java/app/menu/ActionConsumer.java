/*
 * Dispatches one RxJava Consumer callback to one of twelve unrelated handlers, chosen by the
 * variant each constructor fixes. The object the handler works on is held in target. accept casts
 * both target and the received item to the types that variant expects, so an item of the wrong
 * type throws ClassCastException. The handlers cover tab ordering after a restore, download
 * notifications, the download queue, dialog button events in settings and error-report screens,
 * and small UI updates.
 */
package app.menu;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.downloader.core.model.ChangeableParams;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;
import com.fentevik.sbrowserlite.downloader.service.DownloadService;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.fentevik.sbrowserlite.downloader.ui.errorreport.ErrorReportActivity;
import com.fentevik.sbrowserlite.downloader.ui.filemanager.FileManagerDialog;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;

import prefs.SettingsRepositoryImpl;
import enums.EnumOrdinals;
import status.StatusCode;
import support.SplitDexHelper;
import w.DiscardReportTask;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch of accept and is set once by the constructor. Values 0 to 10 have their
     * own case, and 11 falls through to the default branch.
     */
    public final int variant;
    /**
     * Holds the object the selected branch reads and changes. Its runtime type must match the
     * variant, or the cast in accept fails.
     */
    public final Object target;

    @Override
    public final void accept(Object received) {
        switch (variant) {
            case 0: {
                TabManager tabManager = (TabManager) target;
                SplitDexHelper.checkParameterNotNull(tabManager, "this$0");
                // The order is rebuilt from the saved index list only when there are at least as
                // many tabs as saved indices. An index at or past tabList.size() still throws
                // IndexOutOfBoundsException. Example: tabList [a, b, c] with tabOrder [1, 0] gives
                // {b, a}, and c is appended just below.
                if (tabManager.tabList.size() >= tabManager.tabOrder.size()) {
                    tabManager.orderedTabs.clear();
                    Iterator<Integer> iterator = tabManager.tabOrder.iterator();
                    while (iterator.hasNext()) {
                        int index = iterator.next().intValue();
                        tabManager.orderedTabs.add(tabManager.tabList.get(index));
                    }
                    // Exactly one tab more than saved indices means the newest, last tab has no
                    // saved position, so it goes at the end.
                    if (tabManager.tabList.size() == tabManager.tabOrder.size() + 1) {
                        tabManager.orderedTabs.add(kotlin.collections.CollectionsKt.last(tabManager.tabList));
                    }
                }
                // Any other count mismatch falls back to plain list order. This covers duplicate
                // indices collapsed by the set, two or more tabs without a saved position, and a
                // tabList shorter than tabOrder, which skipped the rebuild above.
                if (tabManager.orderedTabs.size() != tabManager.tabList.size()) {
                    tabManager.orderedTabs.clear();
                    tabManager.orderedTabs.addAll(tabManager.tabList);
                    web.WebTab currentTab = tabManager.currentTab;
                    if (currentTab != null) {
                        Set<web.WebTab> orderedTabs = tabManager.orderedTabs;
                        // Move the current tab to the end of the order
                        orderedTabs.remove(currentTab);
                        orderedTabs.add(currentTab);
                    }
                }
                // The flag is set before any listener runs, so a listener that checks it inside
                // onInitialized sees initialization as complete.
                tabManager.isInitialized = true;
                // Listeners are notified from a copy of the list, so one that adds or removes
                // listeners inside onInitialized does not disturb this loop.
                for (Iterator iterator = kotlin.collections.CollectionsKt.toList(tabManager.listeners).iterator(); iterator.hasNext();) {
                    TabManager.InitializationListener listener = (TabManager.InitializationListener) iterator.next();
                    listener.onInitialized();
                }
                return;
            }
            case 1: {
                BrowserActivity activity = (BrowserActivity) target;
                Boolean value = (Boolean) received;
                SplitDexHelper.checkParameterNotNull(activity, "this$0");
                SplitDexHelper.checkNotNullExpression(value, "boolean");
                // Only true triggers a refresh. False is ignored.
                if (value) {
                    activity.refreshState();
                }
                return;
            }
            case 2: {
                e3.EditableListFragment fragment = (e3.EditableListFragment) target;
                Boolean editMode = (Boolean) received;
                SplitDexHelper.checkParameterNotNull(fragment, "this$0");
                SplitDexHelper.checkNotNullExpression(editMode, "editMode");
                // Header and footer always change together: shown in edit mode, and removed from
                // layout with GONE rather than INVISIBLE otherwise.
                if (editMode) {
                    fragment.editModeHeader.setVisibility(View.VISIBLE);
                    fragment.editModeFooter.setVisibility(View.VISIBLE);
                } else {
                    fragment.editModeHeader.setVisibility(View.GONE);
                    fragment.editModeFooter.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                t3.DownloadNotifier notifier = (t3.DownloadNotifier) target;
                List list = (List) received;
                // The whole pass holds the lock on the notifications map, so the showing,
                // throttling and cancelling below all work on one consistent map.
                synchronized (notifier.notifications) {
                    // Collects the ids whose notification should stay. The final loop cancels
                    // every notification whose id is not in this set.
                    HashSet<UUID> activeIds = new HashSet<>();
                    for (InfoAndPieces item : (List<InfoAndPieces>) list) {
                        DownloadInfo info = item.info;
                        // A stopped download is never added to activeIds, so its notification is
                        // cancelled by the final loop.
                        if (info.statusCode == StatusCode.STATUS_STOPPED) {
                            continue;
                        }
                        activeIds.add(info.id);
                        String tag = t3.DownloadNotifier.notificationTag(item.info);
                        // With no tag, the id is already recorded as active, so any existing
                        // notification for it is kept unchanged.
                        if (tag == null) {
                            continue;
                        }
                        int type = t3.DownloadNotifier.notificationType(tag);
                        // When the type is disabled, the id is removed again, which cancels any
                        // notification already shown for it.
                        if (notifier.isTypeEnabled(type)) {
                            t3.DownloadNotifier.NotificationEntry entry = notifier.notifications.get(item.info.id);
                            // Only a repeat of the same type is throttled, and a change of type is
                            // shown at once. Example: a last update at 1000 ms and now 2500 ms
                            // gives 1500, not over 2000, so the update is skipped. At 3100 ms the
                            // gap is 2100 and it is shown.
                            if (entry != null && type == t3.DownloadNotifier.notificationType(entry.tag)) {
                                DownloadInfo current = item.info;
                                t3.DownloadNotifier.NotificationEntry previous = notifier.notifications.get(current.id);
                                boolean stale = true;
                                if (previous != null) {
                                    stale = SystemClock.elapsedRealtime() - previous.lastUpdateTime > 2000L;
                                }
                                // Throttle updates of an unchanged notification
                                if (!stale) {
                                    continue;
                                }
                            }
                            notifier.showNotification(item, entry, tag, type);
                        } else {
                            activeIds.remove(item.info.id);
                        }
                        // Type 3 stores visibility 2 in the download's info. The check on the
                        // current value prevents a second write. The write runs on the io
                        // scheduler and is tracked by the notifier's disposables. A throttled
                        // update skips this step, because the continue comes first.
                        if (type == 3) {
                            DownloadInfo current = item.info;
                            if (current.visibility != 2) {
                                current.visibility = 2;
                                io.reactivex.disposables.CompositeDisposable disposables = notifier.disposables;
                                app.repo.UpdateInfoAction action = new app.repo.UpdateInfoAction(notifier, current);
                                disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(Schedulers.io()).subscribe());
                            }
                        }
                    }
                    // Backwards, so that a removal does not skip the entry after it.
                    for (int index = notifier.notifications.size() - 1; index >= 0; index--) {
                        UUID id = notifier.notifications.keyAt(index);
                        if (!activeIds.contains(id)) {
                            // The entry leaves the map before it is cancelled, so a later pass
                            // does not find it again.
                            t3.DownloadNotifier.NotificationEntry entry = notifier.notifications.remove(id);
                            if (entry != null) {
                                notifier.notificationManager.cancel(entry.tag, 0);
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                w3.DownloadEngine engine = (w3.DownloadEngine) target;
                x3.DownloadStateEvent event = (x3.DownloadStateEvent) received;
                if (event != null) {
                    // The download named by the event leaves the active set before the limit is
                    // checked, so its slot can go to a queued download.
                    engine.activeDownloads.remove(event.id);
                    if (!engine.isDownloadLimitReached()) {
                        w3.DownloadQueue queue = engine.pendingQueue;
                        UUID nextId = null;
                        // Take the next queued download, if any
                        while (nextId == null) {
                            try {
                                // A null entry is skipped by popping again. An empty queue ends
                                // the loop through NoSuchElementException and starts nothing.
                                nextId = queue.pending.pop();
                            } catch (NoSuchElementException e) {
                                break;
                            }
                        }
                        if (nextId != null) {
                            engine.startDownload(nextId);
                        }
                    }
                    // Only ordinals 0, 1 and 2 are handled. Any other state needs nothing more
                    // after the queue step above.
                    int state = EnumOrdinals.ordinalOf(event.state);
                    if (state != 0) {
                        if (state == 1 || state == 2) {
                            UUID id = event.id;
                            // Parameters waiting for this download are applied now. When none are
                            // waiting, every non-null listener is told once the engine reports it
                            // is idle.
                            ChangeableParams params = engine.pendingParams.get(id);
                            if (params == null) {
                                if (engine.isIdle()) {
                                    for (w3.EngineListener listener : engine.listeners) {
                                        if (listener != null) {
                                            listener.onIdle();
                                        }
                                    }
                                }
                            } else {
                                engine.applyParams(id, params, true);
                            }
                        }
                    } else {
                        UUID id = event.id;
                        io.reactivex.disposables.CompositeDisposable disposables = engine.disposables;
                        // Ordinal 0 reloads the download's info from the database on the io
                        // scheduler and observes it on the scheduler from sa.a_2.a(). The info
                        // then passes through InfoFilter before reaching the loaded or error
                        // handler. An info the filter rejects completes with neither handler
                        // called.
                        io.reactivex.Maybe info = io.reactivex.Maybe.fromCallable(() -> ((b4.DownloadRepositoryImpl) engine.repository).database.downloadDao()
                                .getInfoById(id))
                                .subscribeOn(Schedulers.io())
                                .observeOn(sa.a_2.a());
                        w3.InfoFilter filter = w3.InfoFilter.INSTANCE;
                        disposables.add(new io.reactivex.internal.operators.maybe.MaybeFilter<>(info, filter).subscribe(
                                new w3.InfoLoadedHandler(engine, id, 1),
                                new w3.InfoErrorHandler(engine, id, 1),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION));
                    }
                }
                return;
            }
            case 5: {
                DownloadService service = (DownloadService) target;
                String key = (String) received;
                // Receives each changed preference key, and only the CPU do-not-sleep key is acted
                // on. The wake lock then follows the stored setting.
                if (key.equals(service.getString(R.string.pref_key_cpu_do_not_sleep))) {
                    service.updateWakeLock(((SettingsRepositoryImpl) service.preferences).cpuDoNotSleep());
                }
                return;
            }
            case 6: {
                h4.SettingsFragment fragment = (h4.SettingsFragment) target;
                ui.DialogBase.Event event = (ui.DialogBase.Event) received;
                String dialogTag = event.tag;
                // An event with a null tag is ignored entirely.
                if (dialogTag != null) {
                    if (dialogTag.equals("add_user_agent_dialog") && fragment.addUserAgentDialog != null) {
                        // The positive button saves non-empty text as a user agent, then
                        // dismisses. The negative one only dismisses. Any other event returns and
                        // leaves the dialog open.
                        int action = event.type;
                        if (action != ui.DialogBase.POSITIVE_BUTTON_CLICKED) {
                            if (action != ui.DialogBase.NEGATIVE_BUTTON_CLICKED) {
                                return;
                            }
                        } else {
                            // If the dialog object is gone, nothing is saved, but the dialog
                            // fragment is still dismissed below.
                            Dialog dialog = fragment.addUserAgentDialog.dialog;
                            if (dialog != null) {
                                String userAgent = null;
                                Editable text = ((TextInputEditText) dialog.findViewById(R.id.text_input_dialog))
                                        .getText();
                                if (text != null) {
                                    userAgent = text.toString();
                                }
                                // Empty text is not saved. Text made only of spaces is not empty
                                // for TextUtils.isEmpty, so it is saved. The insert runs on the io
                                // scheduler and is tracked by the fragment's disposables.
                                if (!TextUtils.isEmpty(userAgent)) {
                                    io.reactivex.disposables.CompositeDisposable disposables = fragment.disposables;
                                    h4.SettingsViewModel viewModel = fragment.viewModel;
                                    y3.UserAgent entity = new y3.UserAgent(userAgent);
                                    app.tasks.AddUserAgentAction addAction = new app.tasks.AddUserAgentAction(viewModel, entity);
                                    disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(addAction).subscribeOn(Schedulers.io()).subscribe());
                                }
                            }
                        }
                        fragment.addUserAgentDialog.f(false, false);
                    } else if (event.tag.equals("perm_denied_dialog")) {
                        // Every type except DIALOG_SHOWN dismisses the dialog, and
                        // POSITIVE_BUTTON_CLICKED also requests the storage permission.
                        if (event.type != ui.DialogBase.DIALOG_SHOWN) {
                            fragment.permDeniedDialog.f(false, false);
                        }
                        if (event.type == ui.DialogBase.POSITIVE_BUTTON_CLICKED) {
                            fragment.storagePermissionLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
                        }
                    }
                }
                return;
            }
            case 7: {
                BrowserBookmarksActivity activity = (BrowserBookmarksActivity) target;
                List list = (List) received;
                activity.showBookmarks(list);
                return;
            }
            case 8: {
                ErrorReportActivity activity = (ErrorReportActivity) target;
                ui.DialogBase.Event event = (ui.DialogBase.Event) received;
                String dialogTag = event.tag;
                // Events for other dialogs, and events arriving after errorDialog is cleared, do
                // nothing.
                if (dialogTag != null && dialogTag.equals("error_dialog") && activity.errorDialog != null) {
                    // The positive button sends the typed comment, and the negative one starts a
                    // task holding only the sender. Both then finish the activity. If the dialog
                    // is gone, the positive button leaves the activity open.
                    int action = event.type;
                    if (action != ui.DialogBase.POSITIVE_BUTTON_CLICKED) {
                        if (action == ui.DialogBase.NEGATIVE_BUTTON_CLICKED) {
                            report.ErrorReportSender sender = activity.reportSender;
                            // Dropping runs on its own thread, and finish() does not wait for it.
                            new Thread(new DiscardReportTask(sender)).start();
                            activity.finish();
                        }
                    } else {
                        Dialog dialog = activity.errorDialog;
                        if (dialog != null) {
                            Editable text = ((TextInputEditText) dialog.findViewById(R.id.comment)).getText();
                            // A null editor text sends a null comment, not an empty string.
                            String comment = text == null ? null : text.toString();
                            report.ErrorReportSender sender = activity.reportSender;
                            new Thread(new androidx.emoji2.text.SendReportTask(sender, comment, null)).start();
                            activity.finish();
                        }
                    }
                }
                return;
            }
            case 9: {
                FileManagerDialog fileManagerDialog = (FileManagerDialog) target;
                // The received item is ignored. Any emission stops the refresh spinner if it is
                // still running.
                SwipeRefreshLayout layout = fileManagerDialog.binding.swipeContainer;
                if (layout.isRefreshing()) {
                    layout.setRefreshing(false);
                }
                return;
            }
            case 10: {
                q4.BasicSettingsFragment fragment = (q4.BasicSettingsFragment) target;
                ui.DialogBase.Event event = (ui.DialogBase.Event) received;
                String dialogTag = event.tag;
                // Only a positive button click in the battery dialog opens the settings.
                if (dialogTag != null && dialogTag.equals("custom_battery_dialog") && event.type == ui.DialogBase.POSITIVE_BUTTON_CLICKED) {
                    fragment.openBatteryOptimizationSettings();
                }
                return;
            }
            default: {
                // Only the WebSettings constructor (variant 11) reaches this branch. The received
                // File's path becomes the geolocation database path.
                WebSettings settings = (WebSettings) target;
                File file = (File) received;
                SplitDexHelper.checkParameterNotNull(settings, "$this_apply");
                settings.setGeolocationDatabasePath(file.getPath());
                return;
            }
        }
    }

    /**
     * Each constructor fixes the variant that matches its target's type. accept relies on that
     * pairing for its casts.
     */
    public ActionConsumer(TabManager tabManager) {
        variant = 0;
        target = tabManager;
    }

    public ActionConsumer(WebSettings settings) {
        variant = 11;
        target = settings;
    }

    public ActionConsumer(BrowserActivity activity) {
        variant = 1;
        target = activity;
    }

    public ActionConsumer(DownloadService service) {
        variant = 5;
        target = service;
    }

    public ActionConsumer(BrowserBookmarksActivity activity) {
        variant = 7;
        target = activity;
    }

    public ActionConsumer(ErrorReportActivity activity) {
        variant = 8;
        target = activity;
    }

    public ActionConsumer(FileManagerDialog fileManagerDialog) {
        variant = 9;
        target = fileManagerDialog;
    }

    public ActionConsumer(e3.EditableListFragment fragment) {
        variant = 2;
        target = fragment;
    }

    public ActionConsumer(h4.SettingsFragment fragment) {
        variant = 6;
        target = fragment;
    }

    public ActionConsumer(q4.BasicSettingsFragment fragment) {
        variant = 10;
        target = fragment;
    }

    public ActionConsumer(t3.DownloadNotifier notifier) {
        variant = 3;
        target = notifier;
    }

    public ActionConsumer(w3.DownloadEngine engine) {
        variant = 4;
        target = engine;
    }
}
