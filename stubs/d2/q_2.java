// Stand-in for WorkManager's WorkSpecDao under a short name.
package d2;

public interface q_2 {
}
