// Stand-in for the Kotlin standard library's IntIterator under its obfuscated name (a = nextInt).
package tb

abstract class r_2 : IntIterator() {
    final override fun nextInt(): Int = a()

    abstract fun a(): Int
}
