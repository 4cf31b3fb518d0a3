/*
 * Handles one extra field per call and acts only on tag 0x0001. The tag may appear only once,
 * tracked through the shared seenZip64, and must carry at least minExtraLength bytes. Each of the
 * uncompressed size, compressed size and local header offset that equals 0xffffffff takes the next
 * reader.Q() value, in that order. Any other value is kept and uses no read, so if only the
 * compressed size is at the marker, the single read goes to it.
 */
package zip

import java.io.IOException
import kotlin.jvm.internal.Ref
import io.bufferedsink.A_2
import io.bufferedsink.i_2

class Zip64ExtraReader(
  val seenZip64: Ref.BooleanRef,
  val minExtraLength: Long,
  val uncompressedSize: Ref.LongRef,
  reader: A_2,
  val compressedSize: Ref.LongRef,
  val localHeaderOffset: Ref.LongRef,
) : Function2<Int, Long, Unit> {
  val reader: i_2 = reader

  override fun invoke(tag: Int, dataSize: Long) {
    if (tag != 0x0001) return

    if (seenZip64.element) {
      throw IOException("bad zip: zip64 extra repeated")
    }
    seenZip64.element = true

    if (dataSize < minExtraLength) {
      throw IOException("bad zip: zip64 extra too short")
    }

    uncompressedSize.element =
      if (uncompressedSize.element == 0xffffffffL) reader.Q() else uncompressedSize.element
    compressedSize.element = if (compressedSize.element == 0xffffffffL) reader.Q() else compressedSize.element
    localHeaderOffset.element = if (localHeaderOffset.element == 0xffffffffL) reader.Q() else localHeaderOffset.element
  }
}
