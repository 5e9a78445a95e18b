/*
 * Holds tag entries as public fields, each with an int atag_id and a name; TypeParam only names
 * the int constants 1 and 2.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import java.util.List;

public class ATagList {

    public static class TypeParam {
        public static final int SPECIAL_SALE = 1;
        public static final int TAKE_OUT = 2;
    }

    public static class Info {
        public int atag_id;
        public String name;
    }

    public List<Info> atag_list;
}
