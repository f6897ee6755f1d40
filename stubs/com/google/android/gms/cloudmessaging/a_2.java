// Stand-in for Play services cloud messaging's Rpc: no messaging service answers here, so a request never completes.
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

import async.SettableOutcome;

public class a_2 {
    public SettableOutcome<Bundle> b(Bundle request) {
        return new SettableOutcome<>();
    }
}
