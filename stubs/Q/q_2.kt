// Stand-in for Compose runtime's (internal) ComposerImpl under an obfuscated name (Q.q_2): the public Composer, its members under their obfuscated names.
@file:OptIn(InternalComposeApi::class)

package Q

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

typealias q_2 = Composer

/** skipping */
fun Composer.B(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.P() = skipToGroupEnd()

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** startReplaceableGroup */
fun Composer.U(key: Int) = startReplaceableGroup(key)

/** Ends a group: the node when [isNode], else the replaceable group. */
fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** currentCompositionLocalMap */
fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap

/** applier */
val Composer.a: Applier<*> get() = applier

/** startReusableNode */
fun Composer.X() = startReusableNode()

/** inserting */
val Composer.O: Boolean get() = inserting

/** createNode */
fun <T> Composer.o(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.j0() = useNode()

/** rememberedValue */
fun Composer.K(): Any? = rememberedValue()

/** changed */
fun Composer.g(value: Any?): Boolean = changed(value)

/** updateRememberedValue */
fun Composer.g0(value: Any?) = updateRememberedValue(value)

/** consume */
fun <T> Composer.m(key: CompositionLocal<T>): T = consume(key)
