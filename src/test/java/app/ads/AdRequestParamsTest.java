/*
 * Checks how AdRequestParams splits its keyword list. A plain entry becomes a content URL, and a
 * "custom:key:true" or "custom:key:false" entry becomes boolean targeting. Entries with an extra
 * colon, a non-boolean value or no value add nothing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AdRequestParamsTest {
    @Test
    public void extrasSplitIntoContentUrlsAndBooleanTargeting() {
        AdRequestParams params = new AdRequestParams(null, 0, null, null, false, 0, null,
                List.of("custom:a:true", "http://x", "custom:a:b:true", "custom:b:false", "custom:c:yes", "custom:d"),
                false, null);
        assertEquals(List.of("http://x"), params.contentUrls);
        assertEquals(Map.of("a", true, "b", false), params.customTargeting);
    }
}
