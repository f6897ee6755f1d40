/*
 * Runs as an RxJava Action that reports completion to a FolderController.
 */
package app.browser2;

import app.folder.FolderController;
import io.reactivex.functions.Action;

public final class DelegatingTask implements Action {
    public final int kind;
    public final FolderController target;

    public DelegatingTask(FolderController target, int kind) {
        this.kind = kind;
        if (kind != 1 && kind == 2) {
            this.target = target;
        } else {
            this.target = target;
        }
    }

    @Override
    public final void run() {
        // Kind 2 calls onSecondaryActionComplete. Every other kind, including 0, 1 and unknown
        // values, calls onActionComplete.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                this.target.onActionComplete();
                return;
            case 2:
                this.target.onSecondaryActionComplete();
                return;
        }
    }
}
