// Stand-in for IntelliJ's text ranges.
package com.intellij.openapi.util

/**
 * No start ≤ end check here, unlike IntelliJ's TextRange.
 */
class TextRange(val startOffset: Int, val endOffset: Int)

class ProperTextRange(range: TextRange)
