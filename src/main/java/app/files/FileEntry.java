package app.files;

/** One row of the file manager dialog: a name and its type (0 a directory, 1 a file). */
public class FileEntry {
  public final String name;
  public final int type;

  public FileEntry(String name, int type) {
    this.name = name;
    this.type = type;
  }
}
