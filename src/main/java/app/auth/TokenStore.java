package app.auth;

/** Stores the tokens the API client sends. */
public interface TokenStore {
}
