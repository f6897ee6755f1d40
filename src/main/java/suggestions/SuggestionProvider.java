package suggestions;

import java.util.ArrayList;
import java.util.List;

import app.home.CallbackDispatcher;
import app.network.NetworkStatus;
import i3.SuggestionItem;
import lookup.LocalSuggestions;
import m5.BaseSuggestionsModel;

/**
 * The address bar's suggestions for the typed text: those from the bookmarks and the history, then,
 * when the network is up, those of the search engine's suggestion service.
 */
public final class SuggestionProvider {
    public final LocalSuggestions localSuggestions;
    public final BaseSuggestionsModel searchSuggestions;
    public final NetworkStatus networkStatus;

    public SuggestionProvider(LocalSuggestions localSuggestions, BaseSuggestionsModel searchSuggestions, NetworkStatus networkStatus) {
        this.localSuggestions = localSuggestions;
        this.searchSuggestions = searchSuggestions;
        this.networkStatus = networkStatus;
    }

    /** Asks the service over HTTP, so not on the main thread. */
    @SuppressWarnings("unchecked")
    public List<SuggestionItem> query(String text) {
        List<SuggestionItem> items = new ArrayList<>((List<SuggestionItem>) new CallbackDispatcher(localSuggestions).apply(text));
        if ((Boolean) new CallbackDispatcher(networkStatus).apply(text)) {
            items.addAll(searchSuggestions.fetchResults(text));
        }
        return items;
    }
}
