/*
 * Implements the operator repository with no behaviour: every method, including both overloads of
 * getOpList and of updateOperator, returns null and ignores its arguments.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorTradeStat;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import rx.Observable;

public class OperatorDataRepoMock implements OperatorDataRepo {
    @Override
    public Observable<Boolean> addOperator(String operatorName, String operatorMobile, String permissions, String shopId) {
        return null;
    }

    /**
     * This overload and the page-only one below differ only by the leading status int, and both
     * return null.
     */
    @Override
    public Observable<OperatorList> getOpList(int status, int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<OperatorList> getOpList(int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<OperatorList> getAllValidOp(String shopId) {
        return null;
    }

    @Override
    public Observable<Operator> getOpDetail(String opUid) {
        return null;
    }

    @Override
    public Observable<Boolean> updateOperator(String opName, String opMobile, String beforeOpUid, String enpower) {
        return null;
    }

    /**
     * This overload takes opUids and an int status, unlike the four-string overload above; neither
     * does anything here.
     */
    @Override
    public Observable<Boolean> updateOperator(String opUids, int status) {
        return null;
    }

    @Override
    public Observable<String> getOpUid() {
        return null;
    }

    /**
     * The permission change, the refund-permission list and the trade stats likewise return null.
     */
    @Override
    public Observable<Boolean> changeOperatorPermission(String shopId, String permission, int enable) {
        return null;
    }

    @Override
    public Observable<OperatorList> getOpPermissionRefundList(String permission, int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<OperatorTradeStat> getOpTradeStat(String permission, String spTimeBegin, String spTimeEnd) {
        return null;
    }
}
