/*
 * Writes five URL filter rules of different classes with TaskHolder and reads them back with
 * FilterReader. It checks that each rule returns with the same class and field values, including
 * its domain matcher, and that each is paired with the expected key. The read side is a Kotlin
 * Flow, collected to a list through runBlocking called from Java. domainsOf turns a matcher into a
 * list of strings so that matchers can be compared by content.
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.TaskHolder;
import app.filter.ContainsFilter;
import app.filter.DomainMatcher;
import app.filter.DomainRuleMap;
import app.filter.DomainSuffixRule;
import app.filter.HostEqualsFilter;
import app.filter.PatternRuleFilter;
import app.filter.SpecificPartContainsFilter;
import app.filter.UrlFilter;
import app.filter.WildcardFilter;
import app.model.TreeNode;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

@RunWith(RobolectricTestRunner.class)
public class RuleFileRoundTripTest {
    @Test
    public void rulesWrittenByTheWriterReadBackTheSame() throws Exception {
        // Two domain entries with opposite boolean flags, so both flag values must survive the
        // round trip.
        DomainRuleMap domains = new DomainRuleMap(2);
        domains.addRule("example.com", true);
        domains.addRule("shop.example.com", false);
        // a pattern of 65535 bytes or more has its length after the 0xFFFF marker
        StringBuilder longPattern = new StringBuilder("/");
        // 1 + 20000 × 4 = 80001 characters, above the 65535 limit named in the comment above.
        for (int i = 0; i < 20000; i++) longPattern.append("ads/");
        // The list mixes a DomainRuleMap, a DomainSuffixRule and null as domain matchers, so rules
        // with and without domain data are both written.
        List<UrlFilter> rules = Arrays.asList(
                new WildcardFilter("||ads.example^", 7, true, domains, 1),
                new SpecificPartContainsFilter("banner", 2, false, null, -1),
                new HostEqualsFilter("cdn.example", 3, false, new DomainSuffixRule(false, "news.example"), 0),
                new ContainsFilter(longPattern.toString(), 4, null, 0),
                new PatternRuleFilter("/ad[0-9]+/", 5, false, null, 0, 1));

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        TaskHolder writer = new TaskHolder();
        // The header goes first, and the reader checks it first before reading rules.
        writer.writeHeader(file);
        writer.writeRules(file, rules);

        FilterReader reader = new FilterReader(new ByteArrayInputStream(file.toByteArray()));
        assertTrue(reader.readHeaderMatches());
        // From Java, runBlocking takes the suspend block as a two-argument lambda and returns
        // Object, hence the raw cast; FlowKt.toList collects every emitted pair into the given
        // ArrayList.
        @SuppressWarnings({"unchecked", "rawtypes"})
        List<Pair<String, TreeNode>> read = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(reader.readAll(), new ArrayList<>(), (Continuation) continuation));

        assertEquals(rules.size(), read.size());
        for (int i = 0; i < rules.size(); i++) {
            UrlFilter written = rules.get(i);
            UrlFilter back = (UrlFilter) read.get(i).getSecond();
            assertSame(written.getClass(), back.getClass());
            assertEquals(written.getType(), back.getType());
            assertEquals(written.getFilter(), back.getFilter());
            assertEquals(written.getIndex(), back.getIndex());
            assertEquals(written.getPriority(), back.getPriority());
            assertEquals(written.getIgnoreCase(), back.getIgnoreCase());
            // Compared as string lists, since the read matchers are new objects.
            assertEquals(domainsOf(written.getDomainMatcher()), domainsOf(back.getDomainMatcher()));
        }
        List<String> keys = new ArrayList<>();
        for (Pair<String, TreeNode> entry : read) keys.add(entry.getFirst());
        // Read keys match rule order: the long pattern is expected to give ads, and the regex rule
        // an empty key.
        assertEquals(Arrays.asList("ads.example", "banner", "cdn.example", "ads", ""), keys);
    }

    private static List<String> domainsOf(DomainMatcher matcher) {
        List<String> result = new ArrayList<>();
        // A null matcher gives an empty list, so two rules without matchers compare equal.
        if (matcher == null) return result;
        result.add("includeSubdomains=" + matcher.isIncludeSubdomains());
        for (int i = 0; i < matcher.ruleCount(); i++) {
            result.add(matcher.ruleAt(i) + "=" + matcher.allowedAt(i));
        }
        return result;
    }
}
