// Stand-in for Play Core's OnSuccessListener (renamed package tasks): told the result of a task that succeeded.
package tasks;

public interface SuccessListener {
  void onSuccess(Object result);
}
