// Stand-in for WorkManager's WorkSpec under a short name: b() is hasConstraints.
package d2;

public class p_2 {
    public final String id;
    public final boolean hasConstraints;

    public p_2(String id, boolean hasConstraints) {
        this.id = id;
        this.hasConstraints = hasConstraints;
    }

    public boolean b() {
        return hasConstraints;
    }
}
