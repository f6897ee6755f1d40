/*
 * Shared function value that trims leading and trailing whitespace.
 */
package app.validation

val TRIMMER = { s: String -> s.trim() }
