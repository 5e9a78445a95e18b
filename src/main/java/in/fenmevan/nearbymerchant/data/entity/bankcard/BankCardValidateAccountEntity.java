/*
 * Holds a code and its description, both strings and null when unset.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

import com.google.gson.annotations.SerializedName;

public class BankCardValidateAccountEntity {
    private String code;
    /**
     * Gson reads the snake_case key code_desc into this camelCase field.
     */
    @SerializedName("code_desc")
    private String codeDesc;

    public String getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }
}
