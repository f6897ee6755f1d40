/*
 * Provides one shared RxJava Predicate that passes only Long ids equal to zero.
 */
package app.browser.core;

import java.util.Objects;

import support.SplitDexHelper;

public final class ZeroIdFilter implements io.reactivex.functions.Predicate<Object> {

    public static final ZeroIdFilter instance = new ZeroIdFilter();

    @Override
    public boolean test(final Object value) {
        final Long id = (Long) value;
        SplitDexHelper.checkParameterNotNull(id, "it");
        // Compares by value with boxed 0L, so Long 0 passes and Long 5 fails; an Integer would
        // already fail the cast above.
        return Objects.equals(id, 0L);
    }

}
