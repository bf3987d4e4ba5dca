/*
 * Immutable result of adding coins: a success flag and two int amounts. equals, hashCode and
 * toString all cover the same three fields.
 */
package model;



public final class AddCoinResult {
    public final boolean isSuccess;
    public final int addCoin;
    public final int addTime;

    public AddCoinResult(boolean isSuccess, int addCoin, int addTime) {
        this.isSuccess = isSuccess;
        this.addCoin = addCoin;
        this.addTime = addTime;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddCoinResult)) {
            return false;
        }
        AddCoinResult addCoinResult = (AddCoinResult) o;
        if (this.isSuccess != addCoinResult.isSuccess) {
            return false;
        }
        if (this.addCoin != addCoinResult.addCoin) {
            return false;
        }
        return this.addTime == addCoinResult.addTime;
    }

    public int hashCode() {
        // The flag counts as 1 when true and 0 when false. For true, 5, 2 the hash is
        // (1*31+5)*31+2 = 1118.
        boolean success = this.isSuccess;
        int result = 1;
        if (!success) {
            result = success ? 1 : 0;
        }
        return (((result * 31) + this.addCoin) * 31) + this.addTime;
    }

    public String toString() {
        return new StringBuilder("AddCoinResult(isSuccess=").append(this.isSuccess).append(", addCoin=").append(this.addCoin)
                .append(", addTime=").append(this.addTime).append(')').toString();
    }
}
