// Stand-in for IntelliJ's open editors.
package com.intellij.openapi.editor.impl

class EditorId

class Editor(val document: String, val project: Any?, val documentSynchronizerVersion: Int)

val openEditors = HashMap<EditorId, Editor>()

fun EditorId.findEditorOrNull() = openEditors[this]
