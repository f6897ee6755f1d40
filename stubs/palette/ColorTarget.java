// Stand-in for androidx.palette's Target (renamed package palette, AAR not served): the kinds of colour a palette picks.
package palette;

public enum ColorTarget {
  PRIMARY
}
