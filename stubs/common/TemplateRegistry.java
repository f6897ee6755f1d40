// Stand-in for Google Tink's registry of key templates by name: empty, as no key manager is registered here.
package common;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TemplateRegistry {
    public static final ConcurrentMap<String, KeyTemplateSpec> keyTemplates = new ConcurrentHashMap<>();
}
