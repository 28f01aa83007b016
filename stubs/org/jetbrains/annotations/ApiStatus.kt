// Stand-in for JetBrains' annotations.
package org.jetbrains.annotations

object ApiStatus {
  annotation class Internal
}
