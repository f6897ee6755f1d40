/*
 * Ordered, serializable list of checkpoints seeded with a value-0 entry; indexFor searches the
 * values, so they need to be kept in ascending order.
 */
package app.model.checkpoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class CheckpointList implements Serializable, Iterable<Checkpoint> {
  public ArrayList<Checkpoint> entries;

  public CheckpointList() {
    entries = new ArrayList<>();
    entries.add(new Checkpoint(0));
  }

  @Override
  public Object clone() {
    CheckpointList cloned = new CheckpointList();
    // ArrayList.clone is shallow: the copy gets its own list but shares the Checkpoint objects.
    cloned.entries = (ArrayList<Checkpoint>) entries.clone();
    return cloned;
  }

  public int valueAt(int index) {
    // Indexes past the end give -1 rather than throwing.
    if (index >= entries.size()) {
      return -1;
    }
    return entries.get(index).value;
  }

  // Binary search for the last entry whose value does not exceed the given value.
  public int indexFor(int value) {
    int searchStart;
    int searchEnd;
    int testIndex = 0;

    searchStart = 0;
    searchEnd = entries.size() - 1;
    while (searchStart < searchEnd) {
      testIndex = (searchStart + searchEnd) / 2;
      if (value < valueAt(testIndex)) {
        searchEnd = testIndex;
        continue;
      }
      if (value > valueAt(testIndex)) {
        searchStart = testIndex + 1;
        // Stops once the next entry exceeds value: for values 0, 10, 20 and value 15, index 1 is
        // returned.
        if (value < valueAt(searchStart)) {
          return testIndex;
        }
        continue;
      }
      return testIndex;
    }
    return entries.size() - 1;
  }

  @Override
  public Iterator<Checkpoint> iterator() {
    return entries.iterator();
  }
}
