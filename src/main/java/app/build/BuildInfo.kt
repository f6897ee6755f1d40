/*
 * Immutable value holding the build type, exposed as a plain Java field.
 */
package app.build

data class BuildInfo(@JvmField val buildType: BuildType) {
}
