// Stand-in for Compose UI's SemanticsPropertyReceiver under an obfuscated name (C0.v_2).
package C0

typealias v_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
