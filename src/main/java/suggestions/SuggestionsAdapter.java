/*
 * Supplies the address bar's dropdown, one suggestion per line in the platform
 * simple_dropdown_item_1line layout. Its Filter gets the suggestions for the typed text in
 * performFiltering, which Filter runs on a worker thread, through a CallbackDispatcher on the
 * provider. publishResults, which runs on the main thread, then replaces the adapter's items with
 * those results.
 */
package suggestions;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

import app.home.CallbackDispatcher;
import i3.SuggestionItem;

/** The address bar's suggestion list: asks the provider for the typed text off the main thread. */
public final class SuggestionsAdapter extends ArrayAdapter<SuggestionItem> {
    private final Filter filter;

    public SuggestionsAdapter(Context context, SuggestionProvider provider) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        // The filter is made once, in the constructor, and getFilter returns that same instance
        // every time.
        filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                FilterResults results = new FilterResults();
                // Null text leaves values null and count 0, and publishResults then just empties
                // the list.
                if (text != null) {
                    List<?> items = (List<?>) new CallbackDispatcher(provider).apply(text.toString());
                    results.values = items;
                    results.count = items.size();
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Clearing first means suggestions for older text do not stay in the list.
                clear();
                if (results.values != null) {
                    addAll((List<SuggestionItem>) results.values);
                }
            }

            /** A picked suggestion puts its address or search words in the address bar. */
            @Override
            public CharSequence convertResultToString(Object item) {
                return ((SuggestionItem) item).url;
            }
        };
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
