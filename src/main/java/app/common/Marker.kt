package app.common

/** Marks the holders of static helpers. */
interface Marker
