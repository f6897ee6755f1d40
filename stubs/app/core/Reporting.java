// Stand-in for ACRA's ACRA class: the crash reporter's log.
package app.core;

import app.log.AndroidLogger;
import app.log.Logger;

public final class Reporting {
    public static final Logger log = new AndroidLogger();

    private Reporting() {
    }
}
