// Stand-in for kotlinx-coroutines' Delay under its obfuscated name: is one.
@file:OptIn(InternalCoroutinesApi::class)

package nc

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

interface c0_2 : Delay
