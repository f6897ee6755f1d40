// Stand-in for Google Tink's KeyTemplate.
package common;

public class KeyTemplateSpec {
}
