// Stand-in for Play services' DynamiteModule: no dynamite module is installed here, so loading one fails.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

public final class DynamiteModule {
    public static final Object b = new Object();

    private DynamiteModule() {
    }

    public static DynamiteModule load(Context context, Object strategy, String moduleId) throws LoadingException {
        throw new LoadingException("No dynamite module " + moduleId);
    }

    public IBinder instantiate(String className) throws LoadingException {
        throw new LoadingException("No class " + className);
    }

    public static final class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }
}
