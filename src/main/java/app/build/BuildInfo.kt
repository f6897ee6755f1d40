package app.build

/**
 * Holds the build type this build was made with.
 */
data class BuildInfo(val buildType: BuildType) {
}
