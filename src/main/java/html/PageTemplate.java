/*
 * Reads a start page's HTML template from a raw resource on each call to load and decodes it as
 * UTF-8.
 */
package html;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** A start page's HTML template, kept as a raw resource. */
public final class PageTemplate {
    private final Context context;
    private final int rawRes;

    public PageTemplate(Context context, int rawRes) {
        this.context = context;
        this.rawRes = rawRes;
    }

    public String load() {
        try (InputStream stream = context.getResources().openRawResource(rawRes)) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Read failures are rethrown unchecked, so callers of load need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
