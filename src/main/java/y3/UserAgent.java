package y3;

/** A user agent that downloads can be fetched under. */
public class UserAgent {
    public final String userAgent;

    public UserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
