/*
 * Declares Room access to SIMPLE_ACCOUNT_INFO: list accounts split by whether OPERATOR_ID is
 * empty, delete by USER_NAME and operator id, insert one account, and clear the table.
 */
package in.fenmevan.nearbymerchant.data.database.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import in.fenmevan.nearbymerchant.data.database.room.table.SimpleAccountInfo;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * Newest rows come first by descending _id, and rows whose OPERATOR_ID is NULL match neither
     * this query nor queryByOpidNotEmpty.
     */
    @Query("select * from SIMPLE_ACCOUNT_INFO where OPERATOR_ID = '' order by _id desc")
    List<SimpleAccountInfo> queryByOpidEmpty();

    @Query("select * from SIMPLE_ACCOUNT_INFO where OPERATOR_ID <>'' order by _id desc")
    List<SimpleAccountInfo> queryByOpidNotEmpty();

    /**
     * Returns the number of rows removed, and both values must match for a row to be deleted.
     */
    @Query("delete from SIMPLE_ACCOUNT_INFO where USER_NAME = :phone and OPERATOR_ID = :opId")
    int deleteByPhoneAndOpid(String phone, String opId);

    @Insert
    long insertUser(SimpleAccountInfo account);

    @Query("delete from SIMPLE_ACCOUNT_INFO")
    int clear();
}
