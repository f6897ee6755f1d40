// Stand-in for WorkManager's WorkSpecDao_Impl under a short name: specs kept by id; k is getWorkSpec.
package d2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class r_2 implements q_2 {
    public final Map<String, p_2> specs = new ConcurrentHashMap<>();

    public p_2 k(String id) {
        return specs.get(id);
    }
}
