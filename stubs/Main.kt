// Does the IDE's part: starts the remote API and asks it for a text's markup.
import com.intellij.openapi.editor.impl.*
import com.intellij.platform.identifiers.highlighting.shared.IdentifierHighlightingRemoteApi
import com.intellij.platform.rpc.backend.RemoteApiProvider
import kotlinx.coroutines.runBlocking

fun markupData(text: String, offset: Int, documentVersion: String = "0") = runBlocking {
  val provider = Class.forName("com.intellij.platform.identifiers.highlighting.backend.IdentifierHighlighterMarkupRemoteApiProvider")
    .getDeclaredConstructor().apply { isAccessible = true }.newInstance() as RemoteApiProvider
  val sink = RemoteApiProvider.Sink()
  with(provider) { sink.remoteApis() }
  val editorId = EditorId()
  openEditors[editorId] = Editor(text, "project", 0)
  val api = sink.apis[IdentifierHighlightingRemoteApi::class.java] as IdentifierHighlightingRemoteApi
  api.getMarkupData(editorId, IdentifierHighlightingRemoteApi.SerializableRange(0, text.length), offset, documentVersion)
}

fun main(args: Array<String>) = with(markupData(args[0], args[1].toInt())) {
  println("occurrences: $occurrences\ntargets: $targets")
}
