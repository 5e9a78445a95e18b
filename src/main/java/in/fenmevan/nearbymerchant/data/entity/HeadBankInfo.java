/*
 * Holds a list of head bank records and also acts as their Comparator, so an instance can be
 * passed to a sort to order its own list or another one. Ordering uses a Chinese-locale Collator
 * on first letters when both records have one, and on bank names otherwise.
 */
package in.fenmevan.nearbymerchant.data.entity;

import android.text.TextUtils;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class HeadBankInfo implements Comparator<HeadBankInfo.RecordsEntity> {

    private List<RecordsEntity> records;

    public void setRecords(List<RecordsEntity> records) {
        this.records = records;
    }

    public List<RecordsEntity> getRecords() {
        return records;
    }

    @Override
    public int compare(RecordsEntity obj1, RecordsEntity obj2) {
        // A fresh Collator is fetched on each comparison; Locale.CHINA selects the collation rules
        // used for Chinese text.
        Comparator<Object> cmp = Collator.getInstance(Locale.CHINA);
        // TextUtils.isEmpty treats both null and empty as empty. For example, first letters A and
        // B give a negative result, but if either record lacks a first letter, the two names are
        // compared instead.
        if(!TextUtils.isEmpty(obj1.getFirstLetter()) && !TextUtils.isEmpty(obj2.getFirstLetter())){
            return cmp.compare(obj1.getFirstLetter(), obj2.getFirstLetter());
        }

        // On this path the bank names must be non-null; a null name makes the collator throw.
        return cmp.compare(obj1.getHeadbankname(), obj2.getHeadbankname());
    }


    public static class RecordsEntity {
        private String headbankname;
        private int iscommon;
        private String csphone;
        private int headbankid;
        private String firstLetter;

        public void setHeadbankid(int headbankid) {
            this.headbankid = headbankid;
        }

        public void setIscommon(int iscommon) {
            this.iscommon = iscommon;
        }

        public void setCsphone(String csphone) {
            this.csphone = csphone;
        }

        public void setHeadbankname(String headbankname) {
            this.headbankname = headbankname;
        }

        public int getHeadbankid() {
            return headbankid;
        }

        public int getIscommon() {
            return iscommon;
        }

        public String getCsphone() {
            return csphone;
        }

        public String getHeadbankname() {
            return headbankname;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        /**
         * Prints only the bank name, with a leading comma and a closing brace, so the output reads
         * as a fragment.
         */
        @Override
        public String toString() {
            return ", headbankname='" + headbankname + '\'' +
                    '}';
        }
    }
}
