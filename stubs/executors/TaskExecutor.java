// Stand-in for WorkManager's TaskExecutor interface (renamed package executors); the code reaches it through WorkTaskExecutor.
package executors;

public interface TaskExecutor {
}
