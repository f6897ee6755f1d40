/*
 * Maps values inside RxJava chains. Variant 0 turns a saved-state Bundle into a list of saved
 * tabs, and any other variant turns a pair whose first element is a File into a file URL string.
 * The two shared instances cover these two cases.
 */
package app.menu;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;
import support.SplitDexHelper;
import tabs.SavedTabModel;
import kotlin.text.StringsKt;
import io.reactivex.functions.Function;

public final class TabBundleMapper implements Function {
    public static final TabBundleMapper TAB_BUNDLE_MAPPER = new TabBundleMapper(0);
    /**
     * Uses variant 2, which reaches the default branch like any value other than 0.
     */
    public static final TabBundleMapper FILE_URI_MAPPER = new TabBundleMapper(2);
    public final int variant;

    @Override
    public Object apply(Object value) {
        switch (variant) {
            case 0: {
                Bundle bundle = (Bundle) value;
                SplitDexHelper.checkParameterNotNull(bundle, "bundle");
                Iterable<String> keys = bundle.keySet();
                SplitDexHelper.checkNotNullExpression(keys, "bundle.keySet()");
                ArrayList<String> tabKeys = new ArrayList<>();
                for (String key : keys) {
                    SplitDexHelper.checkNotNullExpression(key, "it");
                    // The prefix match is case-sensitive: TAB_1 is kept, while tab_1 and SESSION
                    // are skipped.
                    if (StringsKt.startsWith(key, "TAB_", false)) {
                        tabKeys.add(key);
                    }
                }
                ArrayList<SavedTabModel> tabs = new ArrayList<>();
                for (String key : tabKeys) {
                    Bundle tabBundle = bundle.getBundle(key);
                    SavedTabModel tab;
                    // A TAB_ key whose value is not a Bundle reads as null and is skipped, so the
                    // list can be shorter than the number of matching keys.
                    if (tabBundle == null) {
                        tab = null;
                    } else {
                        tab = new SavedTabModel(tabBundle);
                    }
                    if (tab != null) {
                        tabs.add(tab);
                    }
                }
                // The list follows bundle.keySet() iteration order, not the numbers in the keys.
                return tabs;
            }
            default: {
                Pair pair = (Pair) value;
                SplitDexHelper.checkParameterNotNull(pair, "$dstr$page$_u24__u24");
                // Only the pair's first element is used, and the second is ignored.
                return SplitDexHelper.concat("file://", (File) pair.getFirst());
            }
        }
    }

    public TabBundleMapper(int variant) {
        this.variant = variant;
    }
}
