// Stand-in for Volley's Cache interface (renamed package app.volley); the code calls none of its members.
package app.volley;

public interface Cache {
}
