// Stand-in for Compose runtime's SkippableUpdater of a layout node under an obfuscated name (Q.C0_2), as a layout node's materializer takes it (the node type is published-internal, so it stays open here).
package Q

import androidx.compose.runtime.SkippableUpdater

typealias C0_2 = SkippableUpdater<Any?>
