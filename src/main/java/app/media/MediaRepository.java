/*
 * Holds no fields or methods; MediaRepositoryFactory creates it with no arguments.
 */
package app.media;

public final class MediaRepository {
}
