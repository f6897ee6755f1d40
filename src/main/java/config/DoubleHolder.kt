/*
 * Wraps one mutable Double so several holders of the same reference see each update.
 */
package config

class DoubleHolder(var value: Double)
