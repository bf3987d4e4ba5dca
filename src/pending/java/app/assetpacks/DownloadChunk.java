/*
 * A message carrying one part of a module download: the part's id, length, path and position among
 * the parts, plus the total size, the flags, and an InputStream of its bytes.
 */
package app.assetpacks;

import java.io.InputStream;

import shared.ModuleMessage;

public final class DownloadChunk extends ModuleMessage {
    public final int partId;
    public final long partLength;
    public final String partPath;
    public final int partCount;
    public final int partIndex;
    public final int lastPartIndex;
    public final long totalSize;
    public final int flags;
    /**
     * The part's bytes. This class only holds the stream and neither reads nor closes it.
     */
    public final InputStream content;

    public DownloadChunk(int version, String moduleName, int partId, long partLength, String partPath, int partCount,
                     int partIndex, int lastPartIndex, long totalSize, int flags, InputStream content) {
        super(version, moduleName);
        this.partId = partId;
        this.partLength = partLength;
        this.partPath = partPath;
        this.partCount = partCount;
        this.partIndex = partIndex;
        this.lastPartIndex = lastPartIndex;
        this.totalSize = totalSize;
        this.flags = flags;
        this.content = content;
    }

    /**
     * True only when partIndex is one below lastPartIndex. For example, partIndex 4 with
     * lastPartIndex 5 gives true. By this test, lastPartIndex is one past the final part's index.
     */
    public final boolean isLastPart() {
        return partIndex + 1 == lastPartIndex;
    }
}
