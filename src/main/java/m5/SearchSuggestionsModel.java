/*
 * A suggestion model that asks the address stored in the preferences, with the query appended, and
 * reads the UTF-8 reply as a JSON array. Only the array's second element, the list of suggestions,
 * is used. Each string in it becomes a SuggestionItem whose title and url are the same text.
 */
package m5;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.cache.UserPreferences;
import app.log.AppLogger;
import i3.SuggestionItem;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import yc.y_2;

/**
 * The suggestion service set in the preferences, answering in the OpenSearch form
 * ["query", ["suggestion", ...]].
 */
public final class SearchSuggestionsModel extends BaseSuggestionsModel {

    public SearchSuggestionsModel(y_2 client, RequestFactory requestFactory, String language, AppLogger reportData, UserPreferences preferences) {
        super(client, requestFactory, "UTF-8", language, reportData, preferences);
    }

    @Override
    public HttpUrl createQueryUrl(String query, String language) {
        // The language argument is not used. The query is appended as given, so a stored prefix
        // ending in q= plus "cats" gives …q=cats.
        return HttpUrl.get(preferences.suggestionUrl() + query);
    }

    @Override
    public List<SuggestionItem> parseResults(ResponseBody body) throws Exception {
        // A reply with no array at index 1 throws a JSONException, which parseResults passes on to
        // its caller.
        JSONArray words = new JSONArray(body.string()).getJSONArray(1);
        List<SuggestionItem> items = new ArrayList<>();
        for (int i = 0; i < words.length(); i++) {
            items.add(new SuggestionItem(words.getString(i), words.getString(i)));
        }
        return items;
    }
}
