/*
 * Holds the rows of one folder listing and rebuilds them on each load call; each row's click is
 * handed to a MenuClickListener with the binder and that row's entry.
 */
package com.fentevik.sbrowserlite.downloader.ui.filemanager;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.files.FileEntry;
import app.menu.MenuClickListener;

/** The file manager dialog's list of entries: "..", then the folder's folders, then its files. */
public class FileManagerAdapter extends RecyclerView.Adapter {
    public final ViewHolder.InputBinder binder;
    public final List<FileEntry> entries = new ArrayList<>();

    public FileManagerAdapter(ViewHolder.InputBinder binder) {
        this.binder = binder;
    }

    /** Lists the folder at [path]; a folder that cannot be listed shows only "..". */
    public void load(String path) {
        entries.clear();
        File dir = new File(path);
        // A root folder has no parent, so it gets no ".." row.
        if (dir.getParentFile() != null) {
            entries.add(new FileEntry("..", 0));
        }
        // listFiles returns null for a path that is not a readable directory, leaving only ".."
        // (or nothing at the root).
        File[] files = dir.listFiles();
        if (files != null) {
            // false sorts before true, so folders come first, each group ordered by case-sensitive
            // name: folder "b", files "a.txt" and "B.txt" become b, B.txt, a.txt.
            Arrays.sort(files, Comparator.comparing((File file) -> !file.isDirectory()).thenComparing(File::getName));
            for (File file : files) {
                // Type 0 marks a folder and 1 a file; ".." also uses 0.
                entries.add(new FileEntry(file.getName(), file.isDirectory() ? 0 : 1));
            }
        }
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.z_2 R(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void P(RecyclerView.z_2 holder, int position) {
        FileEntry entry = entries.get(position);
        ((TextView) holder.q).setText(entry.type == 0 && !entry.name.equals("..") ? entry.name + "/" : entry.name);
        holder.q.setOnClickListener(new MenuClickListener(binder, entry));
    }

    public static class ViewHolder extends RecyclerView.z_2 {
        public ViewHolder(android.view.View itemView) {
            super(itemView);
        }

        /** Receives the clicks on a row's entry; the file manager dialog is one. */
        public interface InputBinder {
        }
    }
}
