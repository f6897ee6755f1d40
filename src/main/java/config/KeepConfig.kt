/*
 * Holds a fixed set of integer settings with defaults, plus a collection of class names to
 * preserve.
 */
package config

class KeepConfig(val mode: Int = 0,
                 val passes: Int = 5,
                 val limit: Int = 500,
                 val additionalClassesToPreserve: Collection<String> = ArrayList()) {

}
