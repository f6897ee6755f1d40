// Stand-in for androidx.fragment's BackStackRecord under a short name: i = commit.
package androidx.fragment.app;

public class b_2 extends BackStackRecord {
    public b_2(FragmentManager manager) {
        super(manager);
    }

    public int i() {
        return d();
    }
}
