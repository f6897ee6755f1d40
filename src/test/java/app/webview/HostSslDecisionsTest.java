package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.webview.SslErrorHandler.Decision;

@RunWith(RobolectricTestRunner.class)
public class HostSslDecisionsTest {
    @Test
    public void aDecisionHoldsForEveryPageOfItsHostOnly() {
        HostSslDecisions decisions = new HostSslDecisions();
        decisions.setDecision("https://a.example/login", Decision.PROCEED);
        decisions.setDecision("https://b.example/", Decision.CANCEL);
        assertEquals(Decision.PROCEED, decisions.getDecision("https://a.example/account?id=1"));
        assertEquals(Decision.CANCEL, decisions.getDecision("https://b.example/x"));
        assertNull(decisions.getDecision("https://c.example/"));
        assertNull(decisions.getDecision(null));
        // a text without a host records nothing
        decisions.setDecision("no host", Decision.PROCEED);
        assertNull(decisions.getDecision("no host"));
    }
}
