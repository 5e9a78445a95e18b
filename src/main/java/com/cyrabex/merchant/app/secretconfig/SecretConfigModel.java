/*
 * Holds one row of the config list: the label shown and the activity class opened on tap, which
 * may be null.
 */
package com.cyrabex.merchant.app.secretconfig;

public class SecretConfigModel {

    private String name;
    private Class<?> classType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<?> getClassType() {
        return classType;
    }

    public void setClassType(Class<?> classType) {
        this.classType = classType;
    }
}
