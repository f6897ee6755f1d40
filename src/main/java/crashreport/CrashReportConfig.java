/*
 * Annotation placed on classes, readable at runtime and inherited by subclasses, that holds crash
 * report settings: a mail recipient, subject and body resource ids, and whether the report is
 * written to a file and under what name.
 */
package crashreport;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public
@interface CrashReportConfig {
    /**
     * The default is a marker string because an annotation member cannot default to null.
     */
    String mailTo() default "ACRA-NULL-STRING";
    int resSubject() default 0;
    int resBody() default 0;
    boolean reportAsFile() default true;
    String reportFileName() default "ACRA-report.stacktrace";
}
