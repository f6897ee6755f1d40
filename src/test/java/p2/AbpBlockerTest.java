/*
 * Feeds AbpBlocker rule files built in memory and checks which request URLs it blocks, optionally
 * against the page that made the request. RuleFile writes entries with DataOutputStream and
 * prefixes their count, blockerOf loads one file into a blocker whose switch is on, and blocked()
 * turns string URLs into Uris. The last test goes end to end: it waits for the app's shipped
 * rules, toggles ad blocking from the browser menu and asks the tab's WebViewClient whether to
 * intercept requests.
 */
package p2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentevik.sbrowserlite.MainActivity;

import io.reactivex.Completable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.inject.AppGraphImpl;
import app.menu.BrowserMenuPopup;
import app.ui.Injector;

@RunWith(RobolectricTestRunner.class)
public class AbpBlockerTest {
    /** A rule file in the compact format that support.FilterReader reads. */
    private static final class RuleFile {
        /**
         * Entries collect here without a header; stream() puts the count in front.
         */
        private final ByteArrayOutputStream entries = new ByteArrayOutputStream();
        private final DataOutputStream out = new DataOutputStream(entries);
        private int count;

        /** domains: "a.com" limits the rule to a.com, "~a.com" excludes it there. */
        RuleFile rule(int type, String filter, String key, String... domains) throws IOException {
            count++;
            // Field order per entry: type byte, a short, a byte, the filter, a boolean, the key,
            // then the number of domains in a single byte.
            out.writeByte(type);
            out.writeShort(0);
            out.writeByte(255);
            out.writeUTF(filter);
            out.writeBoolean(false);
            out.writeUTF(key);
            out.writeByte(domains.length);
            // True only when every domain is negated; for "example.org" and "~shop.example.org" it
            // ends false. It is written only if there is at least one domain.
            boolean allExcluded = true;
            for (String domain : domains) {
                allExcluded &= domain.startsWith("~");
            }
            if (domains.length > 0) {
                out.writeBoolean(allExcluded);
            }
            for (String domain : domains) {
                // Each domain is written bare, with its negation as the boolean after it:
                // "~example.net" becomes "example.net" followed by true.
                out.writeUTF(domain.replace("~", ""));
                out.writeBoolean(domain.startsWith("~"));
            }
            return this;
        }

        InputStream stream() throws IOException {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            // The count is known only after all rules, so it goes at the front of a new buffer and
            // the entries are copied after it.
            new DataOutputStream(file).writeInt(count);
            entries.writeTo(file);
            return new ByteArrayInputStream(file.toByteArray());
        }
    }

    private static boolean blocked(AbpBlocker blocker, String url, String page) {
        // A null page is passed on as a null Uri rather than parsed.
        return blocker.isBlocked(Uri.parse(url), page == null ? null : Uri.parse(page));
    }

    private static AbpBlocker blockerOf(RuleFile rules) throws IOException {
        // The enabled switch answers true on every call here.
        AbpBlocker blocker = new AbpBlocker(() -> true);
        blocker.loadRules(rules.stream(), false);
        return blocker;
    }

    @Test
    public void hostRuleBlocksTheHostAndItsSubdomainsOnly() throws IOException {
        AbpBlocker blocker = blockerOf(new RuleFile().rule(11, "||ads.example^", "ads.example"));
        assertTrue(blocked(blocker, "http://ads.example/x", null));
        assertTrue(blocked(blocker, "http://sub.ads.example/", null));
        assertTrue(blocked(blocker, "http://ads.example", null));
        // Subdomains match, but a longer label or a suffix such as notads.example or
        // ads.example.com does not, and a URL with no host is not blocked.
        assertFalse(blocked(blocker, "http://notads.example/", null));
        assertFalse(blocked(blocker, "http://ads.example.com/", null));
        assertFalse(blocked(blocker, "http://", null));
    }

    @Test
    public void wildcardRuleHoldsLeadingBarToTheStartAndCaretToASeparatorOrTheEnd() throws IOException {
        AbpBlocker blocker = blockerOf(new RuleFile().rule(11, "|https:", "https").rule(11, "ad^", "ad"));
        assertTrue(blocked(blocker, "https://x.com/", null));
        // The leading bar ties https: to the start, so the same text in a query does not count.
        assertFalse(blocked(blocker, "http://x.com/?q=https:", null));
        assertTrue(blocked(blocker, "http://a.com/ad", null));
        assertTrue(blocked(blocker, "http://a.com/ad?x", null));
        // The caret needs a separator or the end after ad; the s in ads is neither.
        assertFalse(blocked(blocker, "http://a.com/ads", null));
    }

    @Test
    public void domainLimitedRuleAppliesOnlyOnItsDomains() throws IOException {
        AbpBlocker blocker = blockerOf(new RuleFile()
                .rule(1, "/banner/", "banner", "example.com")
                .rule(1, "/popup/", "popup", "example.org", "~shop.example.org")
                .rule(1, "/track/", "track", "~example.net"));
        assertTrue(blocked(blocker, "http://cdn.com/banner/1.gif", "http://www.example.com/"));
        assertFalse(blocked(blocker, "http://cdn.com/banner/1.gif", "http://other.com/"));
        assertTrue(blocked(blocker, "http://cdn.com/popup/1", "http://news.example.org/"));
        // The negated shop.example.org wins over its parent example.org.
        assertFalse(blocked(blocker, "http://cdn.com/popup/1", "http://shop.example.org/"));
        assertFalse(blocked(blocker, "http://cdn.com/popup/1", "http://other.com/"));
        // With only negated domains the rule applies everywhere else.
        assertTrue(blocked(blocker, "http://cdn.com/track/1", "http://other.com/"));
        assertFalse(blocked(blocker, "http://cdn.com/track/1", "http://www.example.net/"));
    }

    @Test
    public void exceptionRuleLetsARequestThrough() throws IOException {
        AbpBlocker blocker = blockerOf(new RuleFile().rule(1, "/ads/", "ads"));
        // A second file, loaded with true, is layered over the first; the /ads/ rule still blocks
        // elsewhere.
        blocker.loadRules(new RuleFile().rule(6, "good.example", "good.example").stream(), true);
        assertTrue(blocked(blocker, "http://bad.example/ads/1.js", null));
        assertFalse(blocked(blocker, "http://good.example/ads/1.js", null));
    }

    @Test
    public void regexRuleWithoutKeyIsAskedOnEveryRequest() throws IOException {
        AbpBlocker blocker = blockerOf(new RuleFile().rule(9, "/ad[0-9]+/", ""));
        assertTrue(blocked(blocker, "http://x.com/ad12/a.js", null));
        assertFalse(blocked(blocker, "http://x.com/ads/a.js", null));
    }

    @Test
    public void nothingIsBlockedWithAdBlockOff() throws IOException {
        // An array lets the lambda read a value the test changes later; the second check shows the
        // switch is consulted per request, not fixed at construction.
        boolean[] enabled = {false};
        AbpBlocker blocker = new AbpBlocker(() -> enabled[0]);
        blocker.loadRules(new RuleFile().rule(2, "ads.example", "ads.example").stream(), false);
        assertFalse(blocked(blocker, "http://ads.example/x", null));
        enabled[0] = true;
        assertTrue(blocked(blocker, "http://ads.example/x", null));
    }

    private static WebResourceRequest pageRequest(String url) {
        // A main-frame GET without headers, enough to reach the client's interception.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void adBlockRowMakesTheTabBlockTheShippedRules() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The rules load on the graph's io thread at start; a task queued after them runs once they are in.
        Completable.complete().subscribeOn(((AppGraphImpl) Injector.component(activity)).ioExecutor.get()).blockingAwait();
        WebView view = activity.tabsManager().currentTab.webView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        new BrowserMenuPopup(activity.getLayoutInflater()).binding.menuItemAdBlock.performClick();
        // A blocked request gets a response with an empty body: the first read already returns -1.
        assertEquals(-1, client.shouldInterceptRequest(view, pageRequest("https://doubleclick.net/ad.js")).getData().read());
        assertNotNull(client.shouldInterceptRequest(view, pageRequest("https://ad.doubleclick.net/ad.js")));
        // Hosts outside the shipped rules get null, so the WebView loads them itself.
        assertNull(client.shouldInterceptRequest(view, pageRequest("https://www.googleadservices.com/pagead/conversion.js")));
        assertNull(client.shouldInterceptRequest(view, pageRequest("https://news.example/")));
        // A second click turns blocking off again, and the same request is let through.
        new BrowserMenuPopup(activity.getLayoutInflater()).binding.menuItemAdBlock.performClick();
        assertNull(client.shouldInterceptRequest(view, pageRequest("https://doubleclick.net/ad.js")));
    }
}
