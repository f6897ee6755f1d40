// Stand-in for ACRA's ACRALog: the crash reporter's log.
package app.log;

public interface Logger {
}
