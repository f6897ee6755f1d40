package app.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import app.errors.UriFormatException;

public class UriTest {
    @Test
    public void partsBuildTheUriWithTheUserInfoEncoded() {
        assertEquals("http://u%40x:p%20w@ex.com/a/b?q=1#f",
                new ComponentUri("http", "u@x", "p w", "ex.com", "a/b", null, "q=1", "f", null).toString());
        // empty parts count as absent, so these two are one URI
        ComponentUri mail = new ComponentUri("mailto", "", null, null, null, null, "", null, "me@ex.com");
        assertEquals("mailto:me@ex.com", mail.toString());
        assertEquals(new ComponentUri("mailto", null, null, "", null, null, null, null, "me@ex.com"), mail);
    }

    @Test
    public void componentsEncodeByModeAndDecodeAsUtf8() throws Exception {
        assertEquals("a%2Fb%3Fc", UriEncoding.encode("a/b?c", 1));
        assertEquals("a/b%3Fc", UriEncoding.encode("a/b?c", 3));
        assertEquals("%C3%A9", UriEncoding.encode("\u00e9", 1));
        assertEquals("\u00e9", UriEncoding.decode("%C3%A9"));
        assertEquals("a b/c", UriEncoding.decode("a%20b%2Fc"));
    }

    @Test
    public void aCutEscapeGivesTheReplacementCharacterAndABadOneThrows() throws Exception {
        assertEquals("\ufffd", UriEncoding.decode("%C3%A"));
        try {
            UriEncoding.decode("%zz");
            fail();
        } catch (UriFormatException expected) {
        }
    }
}
