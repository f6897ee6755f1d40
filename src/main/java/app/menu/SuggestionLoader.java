package app.menu;

import android.util.Log;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;

import org.acra.interaction.ReportInteraction;

import cd.WebCall;
import app.ui.CloseableUtils;
import i3.SuggestionItem;
import m5.BaseSuggestionsModel;
import support.SplitDexHelper;
import tb.EmptyItems;
import tb.ListUtils;
import td.InteractionExecutor;
import yc.QueryUrl;
import yc.WebClient;
import yc.WebRequest;
import yc.WebResponse;
import yc.WebResponseBody;

/**
 * Runs one of three jobs, fixed by the constructor used. Variant 0 turns a URL into a tab
 * initializer, variant 1 fetches search suggestions, and variant 2 runs a report interaction. What
 * subject, owner and target hold depends on the variant.
 */
public final class SuggestionLoader implements Callable {
    public final int variant;
    public final Object subject;
    public final Object owner;
    public final Object target;

    @Override
    public final Object call() {
        Object result = null;
        switch (variant) {
            case 0: {
                String url = (String) this.subject;
                AppCompatActivity activity = (AppCompatActivity) this.owner;
                TabManager tabManager = (TabManager) this.target;
                SplitDexHelper.checkParameterNotNull(activity, "$activity");
                SplitDexHelper.checkParameterNotNull(tabManager, "this$0");
                // A null URL returns null, so no initializer is produced.
                if (url != null) {
                    // A file URL also needs the activity and the manager's default initializer.
                    // Any other URL needs only the string.
                    if (URLUtil.isFileUrl(url)) {
                        result = new q5.FileUrlInitializer(url, activity, tabManager.defaultInitializer);
                    } else {
                        result = new q5.UrlInitializer(url);
                    }
                }
                return result;
            }
            case 1: {
                String rawQuery = (String) this.subject;
                BaseSuggestionsModel model = (BaseSuggestionsModel) this.owner;
                WebClient client = (WebClient) this.target;
                SplitDexHelper.checkParameterNotNull(rawQuery, "$rawQuery");
                SplitDexHelper.checkParameterNotNull(model, "this$0");
                SplitDexHelper.checkParameterNotNull(client, "$client");
                String query;
                try {
                    // If the encoding is unsupported, the result is an empty list rather than an
                    // error.
                    query = URLEncoder.encode(rawQuery, model.encoding);
                } catch (UnsupportedEncodingException e) {
                    model.reportData.log("BaseSuggestionsModel", "Unable to encode the URL", e);
                    return EmptyItems.INSTANCE;
                }
                // Keeps two more items than the preference allows. For example, a limit of 3 keeps
                // at most 5 items.
                int limit = model.preferences.suggestionLimit().value + 2;
                SplitDexHelper.requireNotNullMessage(query, "query");
                QueryUrl queryUrl = model.createQueryUrl(query, model.language);
                WebRequest request = model.requestFactory.createRequest(queryUrl, model.encoding);
                WebResponse response;
                try {
                    response = ((WebCall) client.newCall(request)).execute();
                } catch (IOException e) {
                    model.reportData.log("BaseSuggestionsModel", "Problem getting search suggestions", e);
                    // A network failure is logged and handled like a missing response, so the
                    // caller still gets an empty list.
                    response = null;
                }
                if (response != null) {
                    WebResponseBody body = response.body;
                    if (body != null) {
                        List<SuggestionItem> list;
                        // Parse the body and always close it; any failure yields no results
                        try {
                            // The body is closed on both paths, and the parse error is passed
                            // along when closing after a failure. The outer catch turns any parse
                            // or close failure into a null list.
                            try {
                                list = model.parseResults(body);
                            } catch (Throwable parseError) {
                                CloseableUtils.closeFinally(body, parseError);
                                throw parseError;
                            }
                            CloseableUtils.closeFinally(body, null);
                        } catch (Throwable error) {
                            Log.e("Closeable", "Unable to parse results", error);
                            list = null;
                        }
                        if (list != null) {
                            result = ListUtils.take(list, limit);
                        }
                    }
                }
                // Every failure path ends here, so this branch never returns null.
                if (result == null) {
                    result = EmptyItems.INSTANCE;
                }
                return result;
            }
            default: {
                ReportInteraction interaction = (ReportInteraction) this.subject;
                InteractionExecutor executor = (InteractionExecutor) this.owner;
                File reportFile = (File) this.target;
                SplitDexHelper.checkParameterNotNull(interaction, "$it");
                SplitDexHelper.checkParameterNotNull(executor, "this$0");
                SplitDexHelper.checkParameterNotNull(reportFile, "$reportFile");
                // The result of performInteraction is returned unchanged.
                return interaction.performInteraction(executor.context, executor.config, reportFile);
            }
        }
    }

    public SuggestionLoader(String url, AppCompatActivity activity, TabManager tabManager) {
        variant = 0;
        this.subject = url;
        this.owner = activity;
        this.target = tabManager;
    }

    public SuggestionLoader(String rawQuery, BaseSuggestionsModel model, WebClient client) {
        variant = 1;
        this.subject = rawQuery;
        this.owner = model;
        this.target = client;
    }

    public SuggestionLoader(ReportInteraction interaction, InteractionExecutor executor, File reportFile) {
        // The constructor overload alone decides which branch call() takes.
        variant = 2;
        this.subject = interaction;
        this.owner = executor;
        this.target = reportFile;
    }
}
