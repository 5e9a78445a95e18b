/*
 * Wraps a list of Operator objects under opusers; the list stays null until setOpusers is called,
 * and toString prints it whole.
 */
package in.fenmevan.nearbymerchant.data.entity.operatror;

import java.util.List;

public class OperatorList {
    private List<Operator> opusers;

    public void setOpusers(List<Operator> opusers) {
        this.opusers = opusers;
    }

    public List<Operator> getOpusers() {
        return opusers;
    }

    @Override
    public String toString() {
        return "OperatorList{" +
                "opusers=" + opusers +
                '}';
    }
}
