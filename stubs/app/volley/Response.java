// Stand-in for Volley's Response (renamed package app.volley); the code calls none of its members.
package app.volley;

public class Response<T> {
}
