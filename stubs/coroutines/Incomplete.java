// Stand-in for kotlinx.coroutines.Incomplete (called coroutines.Incomplete here): the state of a coroutine still running.
package coroutines;

public interface Incomplete {
}
