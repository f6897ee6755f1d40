// Stand-in for androidx.fragment's BackStackRecord (a FragmentTransaction): g = replace,
// f(containerId, fragment, tag, command) = add, c = addToBackStack, d = commit (run at once);
// the field f holds the transition.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    public int f;
    private final FragmentManager manager;
    private final List<Fragment> adds = new ArrayList<>();
    private final List<Integer> containers = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final List<Boolean> replaces = new ArrayList<>();
    private final List<Fragment> removed = new ArrayList<>();
    private boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord g(int containerId, Fragment fragment) {
        return op(containerId, fragment, null, true);
    }

    /**
     * command is ignored, so every call adds.
     */
    public void f(int containerId, Fragment fragment, String tag, int command) {
        op(containerId, fragment, tag, false);
    }

    public BackStackRecord c(String name) {
        addToBackStack = true;
        return this;
    }

    /**
     * Runs at once and returns 0; androidx's commit schedules the work and returns the back stack
     * id, or -1 without addToBackStack.
     */
    public int d() {
        for (int i = 0; i < adds.size(); i++) {
            if (replaces.get(i)) {
                for (Fragment old : manager.getFragments()) {
                    if (old.containerId == containers.get(i)) {
                        manager.hide(old);
                        removed.add(old);
                    }
                }
            }
            manager.add(adds.get(i), containers.get(i), tags.get(i));
        }
        if (addToBackStack) {
            manager.backStack.add(this);
        }
        return 0;
    }

    void undo() {
        for (Fragment fragment : adds) {
            manager.hide(fragment);
        }
        for (Fragment fragment : removed) {
            manager.show(fragment);
        }
    }

    private BackStackRecord op(int containerId, Fragment fragment, String tag, boolean replace) {
        adds.add(fragment);
        containers.add(containerId);
        tags.add(tag);
        replaces.add(replace);
        return this;
    }
}
