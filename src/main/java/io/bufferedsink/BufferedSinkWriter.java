/*
 * Batches writes in memory and hands data to a Sink only as complete segments. Each write method
 * checks closed, appends to the Buffer2 and then calls emitCompleteSegments, which moves exactly
 * the count that completeSegmentByteCount reports. flush and close push every remaining byte,
 * including a partial segment. close then closes the sink and marks itself closed even if either
 * step fails, rethrowing the first failure afterwards.
 */
package io.bufferedsink;

import common.LockHandle;

import checks.Preconditions;

import java.nio.ByteBuffer;

/**
 * {@link BufferedSink} that collects writes in a {@link Buffer2} and forwards complete segments
 * to an underlying {@link Sink}.
 */
public final class BufferedSinkWriter implements BufferedSink {
  /**
   * Set only by close. After that, the write methods, flush and emitCompleteSegments throw
   * IllegalStateException, and a further close returns at once.
   */
  public boolean closed;
  public final Sink sink;
  /**
   * Bytes not yet handed to sink; buffer2 returns this same object, so callers can write into it
   * directly.
   */
  public final Buffer2 buffer;

  public BufferedSinkWriter(Sink sink) {
    Preconditions.checkNotNull(sink, "sink");
    this.sink = sink;
    this.buffer = new Buffer2();
  }

  @Override
  public final BufferedSink writeByte(int b) {
    if (!!closed) throw new IllegalStateException("closed".toString());
    buffer.writeByte(b);
    return emitCompleteSegments();
  }

  @Override
  public final BufferedSink writeByteArray(byte[] source) {
    Preconditions.checkNotNull(source, "source");
    if (!!closed) throw new IllegalStateException("closed".toString());
    buffer.write(source, 0, source.length);
    return emitCompleteSegments();
  }

  @Override
  public final BufferedSink writeByteString(ByteString byteString) {
    Preconditions.checkNotNull(byteString, "byteString");
    if (!!closed) throw new IllegalStateException("closed".toString());
    buffer.write(byteString);
    return emitCompleteSegments();
  }

  public final BufferedSink emitCompleteSegments() {
    if (!!closed) throw new IllegalStateException("closed".toString());
    Buffer2 buffer = this.buffer;
    // Only this count is moved; bytes past it wait in the buffer for a later write, flush or
    // close.
    long byteCount = buffer.completeSegmentByteCount();
    if (byteCount > 0) sink.write2(buffer, byteCount);
    return this;
  }

  public final LockHandle outputStream() {
    return new LockHandle(this, 2);
  }

  @Override
  public final BufferedSink writeUtf8(String string) {
    Preconditions.checkNotNull(string, "string");
    if (!!closed) throw new IllegalStateException("closed".toString());
    buffer.writeUtf8(string);
    return emitCompleteSegments();
  }

  /**
   * Reads up to 8192 bytes at a time into the buffer until read returns -1, emitting full segments
   * after each chunk, and returns the total read. A source that is already exhausted yields 0 and
   * writes nothing to the sink.
   */
  public final long writeAll(Source source) {
    long totalBytesRead = 0L;
    while (true) {
      long read = source.read(buffer, 8192L);
      if (read == -1L) break;
      totalBytesRead += read;
      emitCompleteSegments();
    }
    return totalBytesRead;
  }  

  @Override
  public final BufferedSink writeDecimalLong(long v) {
    if (!!closed) throw new IllegalStateException("closed".toString());
    buffer.writeDecimalLong(v);
    return emitCompleteSegments();
  }

  @Override
  public final void close() {
    Sink sink = this.sink;
    // A second close is a no-op.
    if (!!this.closed) return;
    Throwable thrown = null;
    // Buffered bytes, including a partial segment, are written before the sink closes. A failure
    // here is held so that sink.close still runs.
    try {
      Buffer2 buffer = this.buffer;
      long byteCount = buffer.size;
      if (byteCount > 0) sink.write2(buffer, byteCount);
    } catch (Throwable e) {
      thrown = e;
    }
    try {
      sink.close();
    } catch (Throwable e) {
      // The first failure wins; an error from sink.close is dropped when a write error is already
      // held.
      if (thrown == null) thrown = e;
    }
    // Set even after a failure, so the writer cannot be used again after a close that threw.
    this.closed = true;
    // Throws the held failure unwrapped, whether checked or not, once closed is already true.
    if (thrown != null) throw sneakyThrow(thrown);
  }

  @Override
  public final void flush() {
    if (!!closed) throw new IllegalStateException("closed".toString());
    Buffer2 buffer = this.buffer;
    long byteCount = buffer.size;
    // Unlike emitCompleteSegments, this sends every buffered byte; the sink is then flushed.
    if (byteCount > 0) this.sink.write2(buffer, byteCount);
    this.sink.flush();
  }

  @Override
  public final boolean isOpen() {
    return !this.closed;
  }

  @Override
  public final Buffer2 buffer2() {
    return this.buffer;
  }

  @Override
  public final Timeout timeout() {
    // Deadlines come from the underlying sink, so they apply to its writes.
    Timeout timeout = this.sink.timeout();
    return timeout;
  }

  @Override
  public final BufferedSink writeByteRange(byte[] source, int offset, int byteCount) {
    Preconditions.checkNotNull(source, "source");
    if (!!closed) throw new IllegalStateException("closed".toString());
    buffer.write(source, offset, byteCount);
    return emitCompleteSegments();
  }

  @Override
  public final BufferedSink writeLong(long v) {
    if (!!closed) throw new IllegalStateException("closed".toString());
    buffer.writeLong(v);
    return emitCompleteSegments();
  }

  @Override
  public final void write2(Buffer2 source, long byteCount) {
    Preconditions.checkNotNull(source, "source");
    if (!!closed) throw new IllegalStateException("closed".toString());
    // Moves byteCount bytes from source into this buffer; only full segments then reach the sink.
    buffer.write2(source, byteCount);
    emitCompleteSegments();
  }

  @Override
  public final BufferedSink writeInt(int i) {
    if (!!closed) throw new IllegalStateException("closed".toString());
    buffer.writeInt(i);
    return emitCompleteSegments();
  }

  @Override
  public final String toString() {
    return "buffer(" + this.sink + ')';
  }

  @Override
  public final BufferedSink writeShort(int v) {
    if (!!closed) throw new IllegalStateException("closed".toString());
    buffer.writeShort(v);
    return emitCompleteSegments();
  }

  @Override
  public final int write(ByteBuffer source) {
    Preconditions.checkNotNull(source, "source");
    if (!!closed) throw new IllegalStateException("closed".toString());
    // The count is taken from the buffer before emitting, so the caller learns how many bytes were
    // consumed from source.
    int result = buffer.write(source);
    emitCompleteSegments();
    return result;
  }

  /** Rethrows the given throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast cannot fail at run time and the throwable leaves as is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
