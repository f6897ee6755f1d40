/*
 * Checks SplitDexHelper's helpers. A null parameter throws IllegalArgumentException naming the
 * calling class, method and parameter, and a null expression throws NullPointerException naming
 * the expression. concat joins two strings.
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SplitDexHelperTest {
    @Test
    public void aNullParameterIsReportedFromItsCaller() {
        SplitDexHelper.checkParameterNotNull("set", "context");
        try {
            SplitDexHelper.checkParameterNotNull(null, "context");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Parameter specified as non-null is null: method support.SplitDexHelperTest"
                    + ".aNullParameterIsReportedFromItsCaller, parameter context", expected.getMessage());
            // Element 0 is the test method, so the helper's own frames are not in the trace.
            assertEquals("aNullParameterIsReportedFromItsCaller", expected.getStackTrace()[0].getMethodName());
        }
        try {
            SplitDexHelper.checkNotNullExpression(null, "context.getDir(name)");
            fail();
        } catch (NullPointerException expected) {
            assertEquals("context.getDir(name) must not be null", expected.getMessage());
        }
        assertEquals("Will use only Sender", SplitDexHelper.concat("Will use only ", "Sender"));
    }
}
