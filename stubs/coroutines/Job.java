// Stand-in for kotlinx.coroutines.Job (called coroutines.Job here).
package coroutines;

public interface Job {
}
