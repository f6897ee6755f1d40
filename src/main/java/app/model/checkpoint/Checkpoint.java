/*
 * Serializable holder of a single mutable int checkpoint value.
 */
package app.model.checkpoint;

import java.io.Serializable;

public class Checkpoint implements Serializable {
  public int value = 0;

  public Checkpoint(int value) {
    this.value = value;
  }
}
