/*
 * Holds a checksum value, a position and a 256-entry int table allocated at construction.
 */
package cache;

import checksum.ChecksumSource;

public class ChecksumState {

    public int crcValue;

    public int position;

    public int[] table;

    public ChecksumState(ChecksumSource source) {
        this.table = new int[256];
    }

}
