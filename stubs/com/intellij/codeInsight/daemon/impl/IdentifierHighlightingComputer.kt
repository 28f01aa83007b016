// Stand-in for IntelliJ's identifier highlighting, over the words of a text.
package com.intellij.codeInsight.daemon.impl

import com.intellij.openapi.editor.impl.Editor
import com.intellij.openapi.util.*

object HighlightInfoType {
  val name = "IDENTIFIER_UNDER_CARET"
  val externalName = name
  // This object is its own attributes key and severity, unlike IntelliJ's TextAttributesKey and
  // HighlightSeverity.
  val attributesKey = this

  fun getSeverity(psiElement: Any?) = this
}

class IdentifierOccurrence(val range: TextRange, val highlightInfoType: HighlightInfoType)

class IdentifierHighlightingComputer(val psiFile: String, editor: Editor, visibleRange: ProperTextRange, val offset: Int) {
  fun computeRanges(): Pair<List<IdentifierOccurrence>, List<TextRange>> {
    val words = Regex("\\w+").findAll(psiFile)
    val word = words.find { offset in it.range.first..it.range.last + 1 }?.value
    val ranges = words.filter { it.value == word }.map { TextRange(it.range.first, it.range.last + 1) }.toList()
    return Pair(ranges.map { IdentifierOccurrence(it, HighlightInfoType) }, ranges.take(1))
  }
}
