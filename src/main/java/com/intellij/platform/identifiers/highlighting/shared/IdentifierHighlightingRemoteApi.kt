/*
 * Declares the call that fetches identifier highlights for an editor at a caret offset, checked
 * against a document version, plus the plain value types that carry ranges, highlight types and
 * the result.
 */
package com.intellij.platform.identifiers.highlighting.shared

import com.intellij.openapi.editor.impl.EditorId
import com.intellij.openapi.util.TextRange

interface IdentifierHighlightingRemoteApi {
  suspend fun getMarkupData(
    editorId: EditorId, visibleRange: SerializableRange, offset: Int, documentVersion: String
  ): IdentifierHighlightingResultRemote

  data class SerializableRange(val start: Int, val end: Int) {
    val textRange get() = TextRange(start, end)
  }

  data class HighlightInfoTypeModel(val severity: String, val attributesKey: String)

  data class IdentifierOccurrenceRemote(val range: SerializableRange, val highlightInfoType: HighlightInfoTypeModel)

  /**
   * Not a data class, so equality is by reference: the two constants below both hold empty lists
   * yet differ, and callers can tell them apart only by identity.
   */
  class IdentifierHighlightingResultRemote(val occurrences: List<IdentifierOccurrenceRemote>, val targets: List<SerializableRange>) {
    companion object {
      val REMOTE_EMPTY_RESULT = IdentifierHighlightingResultRemote(emptyList(), emptyList())
      val REMOTE_WRONG_DOCUMENT_VERSION = IdentifierHighlightingResultRemote(emptyList(), emptyList())
    }
  }
}
