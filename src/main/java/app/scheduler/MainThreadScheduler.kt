package app.scheduler

import nc.c0_2
import nc.c1_2

/**
 * Combines c1_2 and c0_2; MainHandlers builds its instance via a_2.
 */
abstract class MainThreadScheduler : c1_2(), c0_2
