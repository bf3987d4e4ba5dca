/*
 * An OutputStream that splits incoming bytes into chunks. A ChunkReader takes each chunk's header
 * from the written bytes. The chunk's body is then routed either into the storage object or into
 * its own file under destinationDir. currentChunk, remainingBytes, writtenBytes and currentStream
 * persist between calls, so a chunk body can span several write calls. A streamed chunk whose path
 * resolves outside destinationDir makes the write fail with IOException.
 */
package app.assetpacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ChunkedFileOutputStream extends OutputStream {

    public final File destinationDir;
    public final com.google.android.play.core.oblanex.n_2 storage;
    public final ChunkReader chunkReader = new ChunkReader();
    public ChunkInfo currentChunk;
    /**
     * Body bytes still expected for the current file or storage chunk. When this and writtenBytes
     * are both zero, the next bytes start a new header.
     */
    public long remainingBytes;
    /**
     * Body bytes written so far for an in-memory chunk. Once it is non-zero, header parsing never
     * runs again, so every later byte goes to that chunk.
     */
    public long writtenBytes;
    /**
     * Open file of the current streamed chunk. It is closed when its body is complete and closed
     * again by close, which for FileOutputStream has no effect.
     */
    public FileOutputStream currentStream;

    public ChunkedFileOutputStream(File destinationDir, com.google.android.play.core.oblanex.n_2 storage) {
        this.destinationDir = destinationDir;
        this.storage = storage;
    }

    private boolean isWithinDestination(File file) throws IOException {
        // Canonical paths resolve .. segments and symbolic links before the comparison, so a chunk
        // path such as ../x is judged by where it really points.
        String base = destinationDir.getCanonicalPath();
        // Appending the separator stops a sibling that shares the prefix from passing: with base
        // /d/pack, the path /d/pack2/x is rejected.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    @Override
    public final void write(int i) throws IOException {
        // Only the low eight bits of i are written, as the OutputStream contract requires.
        write(new byte[]{(byte) i});
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        int remaining = length;

        while (remaining > 0) {
            // Nothing pending from the previous chunk: parse the next chunk header.
            if (remainingBytes == 0 && writtenBytes == 0) {
                int bytesRead = chunkReader.read(buffer, offset, remaining);
                // A -1 from the reader ends the call, and the rest of the buffer is dropped.
                if (bytesRead == -1) return;

                // The header bytes the reader used are skipped, so the body can be handled in this
                // same pass.
                offset += bytesRead;
                remaining -= bytesRead;
                currentChunk = chunkReader.next();

                // An in-memory chunk writes its header data to storage first and starts
                // writtenBytes just past it, so body bytes land right after that data.
                if (currentChunk.inMemory) {
                    remainingBytes = 0;
                    storage.k(currentChunk.data, currentChunk.data.length);
                    writtenBytes = currentChunk.data.length;
                } else if (currentChunk.isStreamed() && !currentChunk.isComplete()) {
                    // A streamed chunk gets its own file under destinationDir, and its body length
                    // becomes remainingBytes.
                    storage.f(currentChunk.data);

                    File file = new File(destinationDir, currentChunk.path);
                    if (!isWithinDestination(file)) {
                        throw new IOException("Chunk path is outside the destination directory: " + currentChunk.path);
                    }
                    // Creates any missing parent folders; the result is not checked, so a failure
                    // shows up when FileOutputStream opens the file.
                    file.getParentFile().mkdirs();

                    remainingBytes = currentChunk.length;
                    currentStream = new FileOutputStream(file);
                } else {
                    // Any other chunk goes to storage: its header data first, then a body of
                    // currentChunk.length bytes.
                    storage.k(currentChunk.data, currentChunk.data.length);
                    remainingBytes = currentChunk.length;
                }
            }

            if (!currentChunk.isComplete()) {
                int writeLength;
                if (currentChunk.inMemory) {
                    // An in-memory chunk has no length cap here and takes all the remaining input.
                    writeLength = remaining;
                    storage.c(writtenBytes, buffer, offset, writeLength);
                    writtenBytes += writeLength;
                } else if (currentChunk.isStreamed()) {
                    // Capped at the chunk's remaining body, so any bytes past it stay in the
                    // buffer for the next header.
                    writeLength = (int) Math.min(remaining, remainingBytes);
                    currentStream.write(buffer, offset, writeLength);
                    remainingBytes -= writeLength;

                    if (remainingBytes == 0) {
                        currentStream.close();
                    }
                } else {
                    writeLength = (int) Math.min(remaining, remainingBytes);
                    // The storage offset is the header size plus the body bytes already done.
                    // Example: 30 header bytes and a length of 100 with 60 left gives 30 + 100 -
                    // 60 = 70.
                    storage.c(currentChunk.data.length + currentChunk.length - remainingBytes, buffer, offset, writeLength);
                    remainingBytes -= writeLength;
                }

                offset += writeLength;
                remaining -= writeLength;
            }
        }
    }

    /** Releases the file of a streamed chunk that ended short or whose write failed. */
    @Override
    public final void close() throws IOException {
        if (currentStream != null) {
            currentStream.close();
        }
    }
}
