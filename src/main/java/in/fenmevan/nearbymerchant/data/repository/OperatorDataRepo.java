package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorTradeStat;

import rx.Observable;

/**
 * 操作员数据仓库
 * <p>
 */

public interface OperatorDataRepo {

    /**
     * Operator status values used by getOpList(status) and updateOperator(id, status): 1 means
     * valid and 0 means invalid.
     */
    int OP_STATUS_VALID = 1;
    int OP_STATUS_INVALIDE = 0;

    /**
     * 获取操作员列表
     *
     * @param status
     * @return
     */
    Observable<OperatorList> getOpList(int page, int pageSize, int status);

    /**
     * 获取操作员列表
     *
     * @return
     */
    Observable<OperatorList> getOpList(int page, int pageSize);

    /**
     * 获取指定操作员
     *
     * @param opId
     * @return
     */
    Observable<Operator> getOpDetail(String opId);


    /**
     * 添加操作员
     *
     * @param phone
     * @param password
     * @param permission
     * @return
     */
    Observable<Boolean> addOperator(String opId,String phone, String password, String permission);


    /**
     * 编辑操作员信息
     *
     * @param opId
     * @param account
     * @param phone
     * @param password
     * @return
     */
    Observable<Boolean> updateOperator(String opId, String account, String phone, String password);


    /**
     * 启用禁用
     *
     * @param id
     * @param status
     * @return
     */
    Observable<Boolean> updateOperator(String id, int status);


    /**
     * 修改操作员权限
     *
     * @param id
     * @param per
     * @return
     */
    Observable<Boolean> changeOperatorPermission(String id, String per, int idx);

    /**
     * 获取无线頭子操作员列表（指有效）
     *
     * @param code
     * @return
     */
    Observable<OperatorList> getAllValidOp(String code);


    /**
     * 获取操作员权限敏感信息日志
     *
     * @param id
     * @param page
     * @param pageNumber
     * @return
     */
    Observable<OperatorList> getOpPermissionRefundList(String id,int page, int pageNumber);

    /**
     * 获取操作员统计
     *
     * @param startTime
     * @param endTime
     * @return
     */
    Observable<OperatorTradeStat> getOpTradeStat(String id, String startTime, String endTime);

    /**
     * 获取操作员UID
     *
     * @return
     */
    Observable<String> getOpUid();
}
