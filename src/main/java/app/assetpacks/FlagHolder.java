/*
 * Wraps one mutable boolean that callers can share and change in place.
 */
package app.assetpacks;

public final class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
