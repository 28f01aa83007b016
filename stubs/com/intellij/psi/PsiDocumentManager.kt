// Stand-in for IntelliJ's PSI: a file is its text.
package com.intellij.psi

object PsiDocumentManager {
  fun getInstance(project: Any) = this

  /**
   * Never null here, unlike IntelliJ, where it may be null.
   */
  fun getPsiFile(document: String) = document
}
