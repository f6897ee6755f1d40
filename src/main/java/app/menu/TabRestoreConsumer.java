/*
 * Two small RxJava side effects for tab restore on one tab manager. Variant 0 finishes its
 * initialization, and any other variant logs that WebView state restore is starting. The received
 * item is ignored in both.
 */
package app.menu;

import support.SplitDexHelper;
import io.reactivex.functions.Consumer;

public final class TabRestoreConsumer implements Consumer {
    public final int variant;
    public final TabManager tabManager;

    @Override
    public final void accept(Object ignored) {
        switch (variant) {
            case 0: {
                TabManager tabManager = this.tabManager;
                SplitDexHelper.checkParameterNotNull(tabManager, "this$0");
                // Runs on whichever thread delivers the item.
                tabManager.handleInitialization();
                return;
            }
            default: {
                TabManager tabManager = this.tabManager;
                SplitDexHelper.checkParameterNotNull(tabManager, "this$0");
                tabManager.logger.log("TabsManager", "Restoring previous WebView state now");
                return;
            }
        }
    }

    /**
     * Variant 0 selects the initialization step, and any other value selects the log message.
     */
    public TabRestoreConsumer(TabManager tabManager, int variant) {
        this.variant = variant;
        this.tabManager = tabManager;
    }
}
