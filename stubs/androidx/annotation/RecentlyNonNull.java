// Stand-in for the RecentlyNonNull annotation of the Android SDK's stubs, as the Google Mobile Ads SDK uses it: marks no-null results.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
