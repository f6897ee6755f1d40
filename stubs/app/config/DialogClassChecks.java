// Stand-in for ACRA's ClassValidator: a configured class must be instantiable by the system.
package app.config;

import java.lang.reflect.Modifier;

public final class DialogClassChecks {
    private DialogClassChecks() {
    }

    public static void check(Class<?> type) {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new ConfigException("Expected class, but found interface or abstract class " + type.getName());
        }
        try {
            type.getConstructor();
        } catch (NoSuchMethodException e) {
            throw new ConfigException("Class " + type.getName() + " must have a public no-argument constructor");
        }
    }
}
