/*
 * Each non-blank line is parsed on its own and becomes one entry, in file order. The first line
 * that fails to parse throws, and no list is returned.
 */
package z2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.bookmark.Bookmark;

/**
 * Reads the app's own bookmark export: one JSON object a line, with url, title, folder and order.
 */
public final class LegacyBookmarkImporter {

    public List<Bookmark.Entry> importBookmarks(InputStream input) throws IOException, JSONException {
        List<Bookmark.Entry> bookmarks = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            JSONObject object = new JSONObject(line);
            String folder = object.optString("folder");
            Bookmark.Folder bookmarkFolder = folder.isEmpty() ? Bookmark.Folder.Root.INSTANCE : new Bookmark.Folder.Named("folder://" + folder, folder);
            // url and title are required, and getString throws JSONException when either is
            // missing. A missing order reads as 0.
            bookmarks.add(new Bookmark.Entry(object.getString("url"), object.getString("title"), object.optInt("order"), bookmarkFolder));
        }
        return bookmarks;
    }
}
