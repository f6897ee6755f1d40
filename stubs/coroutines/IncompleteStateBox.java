// Stand-in for kotlinx.coroutines.IncompleteStateBox (called coroutines.IncompleteStateBox here): a result that wraps a running state.
package coroutines;

public final class IncompleteStateBox {
    public final Incomplete state;

    public IncompleteStateBox(Incomplete state) {
        this.state = state;
    }
}
