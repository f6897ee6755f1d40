// Stand-in for a Google Mobile Ads SDK internal: a step run on a database.
package app.ads;

public interface DatabaseAction {
    Object deleteDatabase(Object database);
}
