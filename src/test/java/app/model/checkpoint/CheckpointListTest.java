/*
 * Checks how CheckpointList maps positions to indexes among checkpoints at 10, 20 and 30, and what
 * valueAt gives at and past the end.
 */
package app.model.checkpoint;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CheckpointListTest {
    @Test
    public void findsTheLastCheckpointAtOrBeforeAPosition() {
        CheckpointList list = new CheckpointList();
        list.entries.add(new Checkpoint(10));
        list.entries.add(new Checkpoint(20));
        list.entries.add(new Checkpoint(30));
        assertEquals(0, list.indexFor(5));
        // Each index is the count of checkpoints at or below the position: 15 passes one, 20
        // passes two, 99 all three.
        assertEquals(1, list.indexFor(15));
        assertEquals(2, list.indexFor(20));
        assertEquals(3, list.indexFor(99));
        // past the end there is no value
        assertEquals(30, list.valueAt(3));
        assertEquals(-1, list.valueAt(4));
    }
}
