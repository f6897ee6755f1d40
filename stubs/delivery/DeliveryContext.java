// Stand-in for Google DataTransport's TransportContext (not on Maven Central): the backend, extras and priority events are sent with.
package delivery;

import java.util.Arrays;
import java.util.Objects;

public final class DeliveryContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public DeliveryContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeliveryContext)) return false;
        DeliveryContext other = (DeliveryContext) o;
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras) && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, Arrays.hashCode(extras), priority);
    }
}
