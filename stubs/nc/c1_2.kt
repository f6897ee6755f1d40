// Stand-in for kotlinx-coroutines' MainCoroutineDispatcher under its obfuscated name: is one.
package nc

import kotlinx.coroutines.MainCoroutineDispatcher

abstract class c1_2 : MainCoroutineDispatcher()
