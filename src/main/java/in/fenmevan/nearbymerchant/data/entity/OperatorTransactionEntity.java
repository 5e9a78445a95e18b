/*
 * Wraps a single int is_receive flag behind plain accessors; it reads 0 until set.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class OperatorTransactionEntity {
    private int is_receive;

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }
}
