/*
 * One View.OnClickListener class serves eight unrelated click handlers. Each constructor stores a
 * type code from 0 to 7 with two arguments, and onClick casts first and second back to that
 * constructor's types and runs the matching branch. Type 0 runs a popup row action and then closes
 * the popup; 1 builds a text-entry dialog for the sessions view; 2 moves the selection if needed
 * and runs FolderDeleteAction; 3 moves through or picks from the file manager; 4 and 5 act on
 * download rows; 6 forwards a list item click; and 7, in the else branch, edits text in a
 * CodeEditor.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import app.bookmarks.FolderListAdapter
import app.bookmarks.FolderClickHandler
import app.browser.CustomTabsHelper
import app.data.KeyRepository
import app.databinding.SessionsBaseBinding
import downloader.ui.callbacks.DownloadListAdapter
import app.files.FileEntry
import app.home.DispatchCallback
import app.items.ListItem
import app.list.ListItemAdapter
import app.data.entity.DownloadFolder
import app.repo.FolderDeleteAction
import app.sessions.SessionsView
import app.sessions.TitleDialogSetup
import app.tasks.TaskRunnable
import app.text.TextInputFilter
import com.fentevik.sbrowserlite.R
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity
import com.fentevik.sbrowserlite.downloader.ui.filemanager.FileManagerAdapter
import com.fentevik.sbrowserlite.downloader.ui.filemanager.FileManagerDialog
import com.fentevik.sbrowserlite.downloader.ui.main.DownloadItem
import com.github.ahmadaghazadeh.editor.widget.CodeEditor
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Objects

/** Click listener shared by several views; [type] selects which action runs on [first] and [second]. */
class MenuClickListener : View.OnClickListener {
    /**
     * Fixed by whichever constructor is used, so the code stays paired with its argument types and
     * the casts in onClick hold.
     */
    @JvmField val type: Int
    /**
     * Nullable because the type 3 and type 5 constructors accept a null first argument.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Only the type 3 file pick sets this, and it stays null when there is no current path.
        var uri: Uri? = null
        when (type) {
            0 -> {
                val onClick = first as () -> Unit
                val popup = second as BrowserMenuPopup
                // The action runs before dismiss, so it sees the popup still open; if the action
                // throws, the popup is not dismissed.
                onClick.invoke()
                popup.dismiss()
            }
            1 -> {
                val binding = first as SessionsBaseBinding
                val sessionsView = second as SessionsView
                val dialogView = LayoutInflater.from(binding.root.context).inflate(R.layout.dialog_edit_text, null)
                val editText = dialogView.findViewById<EditText>(R.id.dialog_edit_text)!!
                editText.filters = arrayOf<InputFilter>(TextInputFilter())
                val presenter = sessionsView.host.presenter()
                // The binding's root must belong to an AppCompatActivity, which also serves as the
                // dialog builder's context.
                val activity = binding.root.context as AppCompatActivity
                val setup = TitleDialogSetup(dialogView, editText, presenter, view)
                val builder = MaterialAlertDialogBuilder(activity)
                setup.invoke(builder, activity)
                CustomTabsHelper.createDialog(builder)
            }
            2 -> {
                val adapter = first as FolderListAdapter
                val folder = second as DownloadFolder
                val listener = adapter.listener
                // Without a listener the click does nothing; the listener must be a
                // FolderClickHandler for the cast below.
                if (listener != null) {
                    val fragment = (listener as FolderClickHandler).fragment
                    val bus = fragment.disposables
                    val vm = fragment.viewModel
                    // A null view model fails here with NullPointerException before any state
                    // changes.
                    Objects.requireNonNull(vm)
                    // When the changed key is the selected one, the selection falls back to the
                    // saved key, or to the repository default if none is saved, and the form saves
                    // there, as when a row is picked.
                    if (folder.key == vm.state.selectedKey) {
                        vm.state.selectedKey = vm.preferences.savedKey() ?: (vm.source as KeyRepository).defaultKey()
                        TaskRunnable((fragment.requireActivity() as AddDownloadActivity).viewModel,
                                DownloadFolder(vm.state.selectedKey)).run()
                    }
                    val action = FolderDeleteAction(vm, folder)
                    // The selection has already moved by the time this is scheduled, and the
                    // action runs on the I/O scheduler; the subscription joins the fragment's
                    // disposables so that it can be disposed with them.
                    bus.add(CompletableFromAction(action).subscribeOn(Schedulers.io()).subscribe())
                }
            }
            3 -> {
                val binder = first as FileManagerAdapter.ViewHolder.InputBinder?
                val entry = second as FileEntry
                if (binder != null) {
                    val dialog = binder as FileManagerDialog
                    // The parent entry moves up one level, so with a current path of /a/b the view
                    // model jumps to /a. An unreadable parent throws a SecurityException here so
                    // it shares the permission-denied handler with the view model's own failures.
                    // A null path does nothing.
                    if (entry.name == "..") {
                        try {
                            val viewModel = dialog.viewModel
                            val path = viewModel.state.currentPath
                            if (path != null) {
                                val file = File(path)
                                if (!file.parentFile.canRead()) {
                                    throw SecurityException("Permission denied")
                                }
                                viewModel.jump(file.parent)
                            }
                        } catch (e: SecurityException) {
                            dialog.showPermissionDenied()
                        }
                    } else {
                        val entryType = entry.type
                        // Type 0 entries open as directories, and type 1 entries are picked only
                        // when the config mode is 0; other types and modes ignore the click.
                        if (entryType == 0) {
                            try {
                                dialog.viewModel.openDirectory(entry.name)
                            } catch (e: SecurityException) {
                                dialog.showPermissionDenied()
                            } catch (e: IOException) {
                                Log.e("FileManagerDialog", Log.getStackTraceString(e))
                                dialog.showError(e)
                            }
                        } else if (entryType == 1 && dialog.viewModel.config.mode == 0) {
                            // onFilePicked runs before the read check, so it is called even when
                            // the pick then fails.
                            dialog.onFilePicked()
                            val name = entry.name
                            val intent = Intent()
                            try {
                                val path = dialog.viewModel.state.currentPath
                                if (path != null) {
                                    val file = File(path, name)
                                    if (!file.canRead()) {
                                        throw SecurityException("Permission denied")
                                    }
                                    uri = Uri.fromFile(file)
                                }
                                // With no current path, the result intent carries no data but
                                // still returns RESULT_OK.
                                intent.data = uri
                            } catch (e: SecurityException) {
                                dialog.showPermissionDenied()
                                // Returning here skips setResult and finish, so the dialog stays
                                // open.
                                return
                            }
                            dialog.setResult(Activity.RESULT_OK, intent)
                            dialog.finish()
                        }
                    }
                }
            }
            4 -> {
                val listener = first as DownloadListAdapter.FinishedItemListener
                val item = second as DownloadItem
                // The menu is anchored to the clicked view, and DispatchCallback receives each
                // menu item click together with the listener and the item.
                val popupMenu = PopupMenu(view.context, view)
                popupMenu.inflate(R.menu.download_item_popup)
                popupMenu.setOnMenuItemClickListener(DispatchCallback(listener, item))
                popupMenu.show()
            }
            5 -> {
                val listener = first as DownloadListAdapter.QueueItemListener?
                val item = second as DownloadItem

                // A null listener makes the click a no-op.
                listener?.onCancel(item)
            }
            6 -> {
                val adapter = first as ListItemAdapter
                val item = second as ListItem
                adapter.onItemClick?.invoke(item)
            }
            else -> {
                // Only the type 7 constructor reaches this branch.
                val keyboardAdapter = first as u5.b_2
                val key = second as u5.a_2
                val listener = keyboardAdapter.e
                // With no listener nothing is edited; the listener's target must be a CodeEditor
                // for the casts to hold.
                if (listener != null) {
                    val editor = (listener as app.home.CallbackDispatcher).target as CodeEditor
                    Objects.requireNonNull(editor)
                    // A key whose a string ends with End moves the caret to the first line break
                    // at or after the selection start, or to the end of the text. In ab\ncd, a
                    // caret at 1 moves to the break at 2, and a caret at 4 finds no break and
                    // moves to 5. Any other key inserts its b string at the selection start
                    // without replacing selected text.
                    if (key.a.endsWith("End")) {
                        val text = editor.v.text.toString()
                        val indexOf = text.indexOf("\n", editor.v.selectionStart)
                        val end = if (indexOf == -1) text.length else indexOf
                        editor.v.setSelection(end)
                    } else {
                        editor.v.text.insert(editor.v.selectionStart, key.b)
                    }
                }
            }
        }
    }

    /**
     * Each constructor pairs one type code with the argument types its onClick branch casts back
     * to, so a new handler needs both a new code here and a branch there.
     */
    constructor(adapter: ListItemAdapter, item: ListItem) {
        type = 6
        first = adapter
        second = item
    }

    constructor(binder: FileManagerAdapter.ViewHolder.InputBinder?, entry: FileEntry) {
        type = 3
        first = binder
        second = entry
    }

    constructor(onClick: () -> Unit, popup: BrowserMenuPopup) {
        type = 0
        first = onClick
        second = popup
    }

    constructor(adapter: FolderListAdapter, folder: DownloadFolder) {
        type = 2
        first = adapter
        second = folder
    }

    constructor(binding: SessionsBaseBinding, sessionsView: SessionsView) {
        type = 1
        first = binding
        second = sessionsView
    }

    constructor(l: DownloadListAdapter.FinishedItemListener, item: DownloadItem) {
        type = 4
        first = l
        second = item
    }

    constructor(l: DownloadListAdapter.QueueItemListener?, item: DownloadItem) {
        type = 5
        first = l
        second = item
    }

    constructor(keyboardAdapter: u5.b_2, key: u5.a_2) {
        type = 7
        first = keyboardAdapter
        second = key
    }
}
