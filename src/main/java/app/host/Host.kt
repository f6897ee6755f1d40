/*
 * Holds one host name as an immutable value with data-class equality.
 */
package app.host

data class Host(
    val name: String,
)
