// Stand-in for a Google Mobile Ads SDK internal: a resource loader of one holder role.
package app.ads;

public interface ResourceLoader {
}
