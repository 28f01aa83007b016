/*
 * Answers a client's request for identifier highlighting in one editor. It finds the editor by id,
 * checks that the client's document version matches the backend's, runs
 * IdentifierHighlightingComputer over the visible range at the given offset, and converts the
 * resulting occurrences and targets into serializable ranges and type names. All editor and PSI
 * access happens inside one read action. A missing editor or PSI file, or a version mismatch,
 * returns a fixed marker result instead of throwing.
 */
package com.intellij.platform.identifiers.highlighting.backend

import com.intellij.codeInsight.daemon.impl.IdentifierHighlightingComputer
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.readAction
import com.intellij.openapi.editor.impl.EditorId
import com.intellij.openapi.editor.impl.findEditorOrNull
import com.intellij.openapi.util.ProperTextRange
import com.intellij.platform.identifiers.highlighting.shared.IdentifierHighlightingRemoteApi
import com.intellij.platform.identifiers.highlighting.shared.IdentifierHighlightingRemoteApi.HighlightInfoTypeModel
import com.intellij.platform.identifiers.highlighting.shared.IdentifierHighlightingRemoteApi.IdentifierHighlightingResultRemote
import com.intellij.platform.identifiers.highlighting.shared.IdentifierHighlightingRemoteApi.IdentifierOccurrenceRemote
import com.intellij.platform.identifiers.highlighting.shared.IdentifierHighlightingRemoteApi.SerializableRange
import com.intellij.psi.PsiDocumentManager
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.requests.awaitPatchEngine

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class IdentifierHighlightingRemoteApiImpl : IdentifierHighlightingRemoteApi {

  override suspend fun getMarkupData(editorId: EditorId, visibleRange: SerializableRange, offset: Int,
                                     documentVersion: String): IdentifierHighlightingResultRemote {
    ApplicationManager.getApplication().assertIsNonDispatchThread()
    // This waiting is done before readAction, so the suspension never holds the read lock.
    awaitPatchEngine()

    return readAction {
      // If the id no longer resolves to an open editor, the result is empty rather than an error.
      val editor = editorId.findEditorOrNull() ?: return@readAction IdentifierHighlightingResultRemote.REMOTE_EMPTY_RESULT
      val synchronizer = BackendEditorHost.getSynchronizer(editor)
      // When there is no synchronizer, the backend version falls back to a fixed default.
      val backEndVersion = synchronizer?.documentSynchronizerVersion?.toString() ?: ""
      // A mismatch gets its own marker, so the client can tell stale offsets from "nothing to
      // highlight". For example, a client that sent version "5" while the backend is at "6" gets
      // REMOTE_WRONG_DOCUMENT_VERSION.
      return@readAction if (documentVersion != backEndVersion) {
        IdentifierHighlightingResultRemote.REMOTE_WRONG_DOCUMENT_VERSION
      }
      else {
        val psiFile = editor.project?.let {
          PsiDocumentManager.getInstance(it).getPsiFile(editor.document)
        } ?: return@readAction IdentifierHighlightingResultRemote.REMOTE_EMPTY_RESULT

        // Offsets in the results are only meaningful because the version check above matched.
        val (occurrences, targets) = IdentifierHighlightingComputer(psiFile, editor, ProperTextRange(visibleRange.textRange), offset)
          .computeRanges()

        val remoteOccurrences = occurrences.map {
          val serializableRange = SerializableRange(it.range.startOffset, it.range.endOffset)
          // The highlight type is reduced to its severity name and attributes-key external name,
          // so it can be sent as plain strings.
          val name = it.highlightInfoType.getSeverity(null).name
          val externalName = it.highlightInfoType.attributesKey.externalName
          val serializableInfoType = HighlightInfoTypeModel(name, externalName)
          IdentifierOccurrenceRemote(serializableRange, serializableInfoType)
        }
        // Targets keep only their start and end offsets.
        val remoteTargets = targets.map { SerializableRange(it.startOffset, it.endOffset) }
        IdentifierHighlightingResultRemote(remoteOccurrences, remoteTargets)
      }
    }
  }
}
