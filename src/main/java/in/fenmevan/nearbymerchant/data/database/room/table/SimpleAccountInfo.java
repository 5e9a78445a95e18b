/*
 * Room entity for the SIMPLE_ACCOUNT_INFO table, with a Long key plus user name, operator id and
 * password columns stored under upper-case column names. Room uses the no-argument constructor and
 * the setters, while callers use the @Ignore constructors or getEmtptyAccount.
 */
package in.fenmevan.nearbymerchant.data.database.room.table;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "SIMPLE_ACCOUNT_INFO")
public class SimpleAccountInfo {

    /**
     * Boxed Long, so it can be null; the three-argument constructor and getEmtptyAccount both
     * leave it null.
     */
    @PrimaryKey
    private Long _id;

    /**
     * The stored column names differ from the Java field names, so queries must use USER_NAME,
     * OPERATOR_ID and PASS_WORD.
     */
    @ColumnInfo(name = "USER_NAME")
    @NonNull
    private String userName;

    @ColumnInfo(name = "OPERATOR_ID")
    private String operatorId;

    @ColumnInfo(name = "PASS_WORD")
    @NonNull
    private String passWord;

    @Ignore
    public SimpleAccountInfo(Long id, String userName, String operatorId, String passWord) {
        this._id = id;
        this.userName = userName;
        this.operatorId = operatorId;
        this.passWord = passWord;
    }

    public SimpleAccountInfo() {
    }

    @Ignore
    public SimpleAccountInfo(String userName, String operatorId, String passWord) {
        this.userName = userName;
        this.operatorId = operatorId;
        this.passWord = passWord;
    }

    public static SimpleAccountInfo getEmtptyAccount() {
        return new SimpleAccountInfo("", "", "");
    }


    @NonNull
    public Long get_id() {
        return _id;
    }

    public void set_id(@NonNull Long _id) {
        this._id = _id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    @Override
    public String toString() {
        return "SimpleAccountInfo{" +
                "id=" + _id +
                ", userName='" + userName + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", passWord='" + passWord + '\'' +
                '}';
    }
}
