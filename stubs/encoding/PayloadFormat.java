// Stand-in for Google DataTransport's Encoding (not on Maven Central): the name of an event payload's format.
package encoding;

public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
