// Stand-in for a suspend lambda of kotlinx.coroutines' builders (called functions.SuspendBlock here): the block a coroutine runs, with the coroutine as its scope.
package functions;

public interface SuspendBlock {
    Object invoke(Object scope);
}
