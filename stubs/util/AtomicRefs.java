// Stand-in for a Google Mobile Ads SDK internal: calls a delegating listener's current listener, logging remote and null-pointer failures.
package util;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import logging.AdLog;

public final class AtomicRefs {
    private AtomicRefs() {
    }

    public interface Action<T> {
        void apply(T listener) throws RemoteException;
    }

    public static <T> void ifPresent(AtomicReference<T> ref, Action<? super T> action) {
        T listener = ref.get();
        if (listener == null) {
            return;
        }
        try {
            action.apply(listener);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }
}
