// Stand-in for IntelliJ's application, with no dispatch thread.
package com.intellij.openapi.application

object ApplicationManager {
  fun getApplication() = this

  /**
   * Never fails here, unlike IntelliJ's on the dispatch thread.
   */
  fun assertIsNonDispatchThread() {}
}

suspend fun <T> readAction(action: () -> T): T = action()
