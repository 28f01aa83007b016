// Stand-in for the remote development server's editor host.
package com.jetbrains.rdserver.editors

object BackendEditorHost {
  fun <T> getSynchronizer(editor: T): T? = editor
}
