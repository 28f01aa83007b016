/*
 * Runs markupData to check that only whole-word matches are highlighted and that a version other
 * than the editor's yields the wrong-version constant.
 */
import com.intellij.platform.identifiers.highlighting.shared.IdentifierHighlightingRemoteApi.*
import org.junit.Assert.assertEquals
import org.junit.Test

class IdentifierHighlightingTest {
  @Test
  fun highlightsEachWholeOccurrence() {
    // Offset 10 is the end of the last "a" (9..10). "ab" is another word, so only starts 0 and 9
    // match, and the target is the first match.
    val result = markupData("a = ab + a", 10)
    assertEquals(listOf(0, 9), result.occurrences.map { it.range.start })
    assertEquals(listOf(SerializableRange(0, 1)), result.targets)
  }

  @Test
  fun refusesStaleVersion() {
    assertEquals(IdentifierHighlightingResultRemote.REMOTE_WRONG_DOCUMENT_VERSION, markupData("a", 0, "1"))
  }
}
