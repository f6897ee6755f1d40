/*
 * Shows the host activity's sessions in a bottom sheet list whose rows read the tab manager on
 * every bind, so the list keeps no copy of its own. The editing flag is shared: the list's edit
 * button flips it, and the binder reads it to show or hide each row's edit and delete buttons. The
 * new, save and row edit buttons all hand off to a MenuClickListener built with this view and the
 * list binding.
 */
package app.sessions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.browser.sessions.Session;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.SessionsBaseBinding;
import app.databinding.TabCardBaseBinding;
import app.menu.MenuClickListener;
import app.menu.TabManager;

/**
 * The saved sessions, one row each with its tab count: a row opens its session, its edit button
 * asks for a new name and its delete button deletes it. The list's edit button shows or hides the
 * rows' edit and delete buttons; its save and new buttons ask for the name of a session.
 */
public final class SessionsView {
  public final BrowserActivity host;
  public final BottomSheetDialog dialog;
  private final SessionsBaseBinding binding;
  private final SessionsAdapter adapter = new SessionsAdapter();
  /**
   * False at first, so rows open with edit and delete hidden.
   */
  private boolean editing;

  public SessionsView(BrowserActivity activity) {
    this.host = activity;
    binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.session_list, null, false);
    binding.sessionsList.setAdapter(adapter);
    binding.newButton.setOnClickListener(new MenuClickListener(binding, this));
    binding.saveButton.setOnClickListener(new MenuClickListener(binding, this));
    binding.editButton.setOnClickListener(v -> {
      editing = !editing;
      // Rebinds every row so the flipped flag reaches the rows already shown.
      adapter.notifyDataSetChanged();
    });
    dialog = new BottomSheetDialog(activity);
    dialog.setContentView(binding.getRoot());
  }

  public void show() {
    // Sessions may have changed while the sheet was hidden, so rows are rebound before it shows.
    adapter.notifyDataSetChanged();
    dialog.show();
  }

  private final class SessionsAdapter extends RecyclerView.Adapter {
    @Override
    public int getItemCount() {
      return host.tabsManager().sessions.size();
    }

    @Override
    public RecyclerView.z_2 R(ViewGroup parent, int viewType) {
      TabCardBaseBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
          R.layout.session_list_item, parent, false);
      return new RecyclerView.z_2(row.getRoot()) {
      };
    }

    @Override
    public void P(RecyclerView.z_2 holder, int position) {
      TabManager tabs = host.tabsManager();
      Session session = tabs.sessions.get(position);
      ((TextView) holder.q.findViewById(R.id.text_name)).setText(session.name);
      ((TextView) holder.q.findViewById(R.id.text_tab_count))
          .setText(session.tabCount < 0 ? "" : String.valueOf(session.tabCount));
      // Marks the row of the session now open, matched by name.
      holder.q.setSelected(session.name.equals(tabs.currentSessionName));
      holder.q.setOnClickListener(v -> {
        tabs.switchToSession(host, session.name);
        dialog.dismiss();
      });
      View edit = holder.q.findViewById(R.id.button_edit);
      edit.setOnClickListener(new MenuClickListener(binding, SessionsView.this));
      edit.setVisibility(editing ? View.VISIBLE : View.GONE);
      // The row's delete view copies the edit button's visibility, so both appear only while
      // editing.
      TabCardBaseBinding row = DataBindingUtil.getBinding(holder.q);
      ((View) row.content).setVisibility(edit.getVisibility());
      ((View) row.content).setOnClickListener(v -> {
        // Deletes by name, then rebinds all rows because the positions after it shift.
        tabs.deleteSession(session.name);
        notifyDataSetChanged();
      });
    }
  }
}
