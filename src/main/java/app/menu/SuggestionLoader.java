/*
 * Runs one of three blocking jobs as a Callable, chosen by the constructor. The jobs are making
 * the initializer for a start URL, fetching search suggestions over HTTP, and running an ACRA
 * report interaction. The three generic fields hold that job's inputs, and call casts them back to
 * the types the variant needs. call blocks whichever thread invokes it, including during the
 * network request.
 */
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

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import support.SplitDexHelper;
import i3.SuggestionItem;
import m5.BaseSuggestionsModel;
import td.InteractionExecutor;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import yc.y_2;

public final class SuggestionLoader implements Callable {
    public final int variant;
    public final Object subject;
    public final Object owner;
    public final Object target;

    @Override
    public final Object call() {
        // Stays null for variant 0 when there is no URL. Variant 1 replaces null with an empty
        // list before returning.
        Object result = null;
        switch (variant) {
            case 0: {
                String url = (String) this.subject;
                AppCompatActivity activity = (AppCompatActivity) this.owner;
                TabManager tabManager = (TabManager) this.target;
                SplitDexHelper.checkParameterNotNull(activity, "$activity");
                SplitDexHelper.checkParameterNotNull(tabManager, "this$0");
                if (url != null) {
                    // A file URL gets an initializer that also holds the tab manager's default
                    // initializer. Every other URL is loaded as given.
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
                y_2 client = (y_2) this.target;
                SplitDexHelper.checkParameterNotNull(rawQuery, "$rawQuery");
                SplitDexHelper.checkParameterNotNull(model, "this$0");
                SplitDexHelper.checkParameterNotNull(client, "$client");
                String query;
                try {
                    // The query is percent-encoded in the model's encoding. An unsupported
                    // encoding is logged and returns an empty list without sending a request.
                    query = URLEncoder.encode(rawQuery, model.encoding);
                } catch (UnsupportedEncodingException e) {
                    model.reportData.log("BaseSuggestionsModel", "Unable to encode the URL", e);
                    return CollectionsKt.emptyList();
                }
                // Keeps two more than the user's suggestion limit. A limit value of 3 keeps at
                // most 5 results.
                int limit = model.preferences.suggestionLimit().value + 2;
                SplitDexHelper.checkNotNullExpression(query, "query");
                HttpUrl queryUrl = model.createQueryUrl(query, model.language);
                Request request = model.requestFactory.createRequest(queryUrl, model.encoding);
                Response response;
                try {
                    // Executes synchronously on the calling thread. A network failure is logged
                    // and treated as no response, which ends in an empty list.
                    response = client.client.newCall(request).execute();
                } catch (IOException e) {
                    model.reportData.log("BaseSuggestionsModel", "Problem getting search suggestions", e);
                    response = null;
                }
                if (response != null) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        List<SuggestionItem> list;
                        // Parse the body and always close it; any failure yields no results
                        try {
                            try {
                                list = model.parseResults(body);
                            } catch (Throwable parseError) {
                                // closeFinally receives the parse error, so a failure while
                                // closing does not replace it. The rethrow is then caught just
                                // below.
                                CloseableKt.closeFinally(body, parseError);
                                throw parseError;
                            }
                            CloseableKt.closeFinally(body, null);
                        } catch (Throwable error) {
                            Log.e("Closeable", "Unable to parse results", error);
                            list = null;
                        }
                        if (list != null) {
                            // Example: 8 parsed suggestions with a limit of 5 return the first 5,
                            // and 3 return all 3.
                            result = CollectionsKt.take(list, limit);
                        }
                    }
                }
                if (result == null) {
                    result = CollectionsKt.emptyList();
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
                // Returns whatever the ACRA interaction returns for this report file, using the
                // executor's context and config.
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

    public SuggestionLoader(String rawQuery, BaseSuggestionsModel model, y_2 client) {
        variant = 1;
        this.subject = rawQuery;
        this.owner = model;
        this.target = client;
    }

    public SuggestionLoader(ReportInteraction interaction, InteractionExecutor executor, File reportFile) {
        variant = 2;
        this.subject = interaction;
        this.owner = executor;
        this.target = reportFile;
    }
}
