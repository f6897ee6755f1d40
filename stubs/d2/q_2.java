// Stand-in for WorkManager's WorkSpecDao under its obfuscated name.
package d2;

public interface q_2 {
}
