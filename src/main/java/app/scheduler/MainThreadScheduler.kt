@file:OptIn(InternalCoroutinesApi::class)

package app.scheduler

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Combines MainCoroutineDispatcher and Delay; MainHandlers builds its instance via a_2.
 */
abstract class MainThreadScheduler : MainCoroutineDispatcher(), Delay
