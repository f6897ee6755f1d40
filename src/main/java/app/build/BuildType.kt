/*
 * Lists the two build variants, debug and release, that BuildInfo carries.
 */
package app.build

enum class BuildType {
    DEBUG,
    RELEASE,
}
