package m5;

import java.util.List;

import app.cache.UserPreferences;
import app.log.AppLogger;
import app.menu.SuggestionLoader;
import i3.SuggestionItem;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import yc.y_2;

/** A search engine's suggestion service, asked over HTTP. */
public abstract class BaseSuggestionsModel {
    public final y_2 client;
    public final RequestFactory requestFactory;
    public final String encoding;
    public final String language;
    public final AppLogger reportData;
    public final UserPreferences preferences;

    protected BaseSuggestionsModel(y_2 client, RequestFactory requestFactory, String encoding, String language, AppLogger reportData, UserPreferences preferences) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.encoding = encoding;
        this.language = language;
        this.reportData = reportData;
        this.preferences = preferences;
    }

    /** The service's address for the URL-encoded query. */
    public abstract HttpUrl createQueryUrl(String query, String language);

    public abstract List<SuggestionItem> parseResults(ResponseBody body) throws Exception;

    /** The suggestions for the typed text; none when the service can't be asked. */
    @SuppressWarnings("unchecked")
    public List<SuggestionItem> fetchResults(String rawQuery) {
        return (List<SuggestionItem>) new SuggestionLoader(rawQuery, this, client).call();
    }
}
