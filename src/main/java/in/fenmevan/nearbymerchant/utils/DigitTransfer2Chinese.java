/*
 * Spells a positive amount of at most eight integer digits and two decimals as a list of word
 * tokens ending in "yuan", grouping integer digits by four under the "wan" unit. transfer
 * validates and normalises the text, trimZeros drops redundant zeros, and buildWords first lays
 * the digits out as WeightedDigit pairs, then walks them to merge repeated zeros and drop a
 * leading one before ten. Example: "12.5" gives ten, two, point, five, yuan.
 */
package in.fenmevan.nearbymerchant.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * some operations for decimals
 *
 */
public class DigitTransfer2Chinese {

    /**
     * Both limits are enforced in transfer; eight integer digits keep idx / 4 within the two
     * entries of unit.
     */
    private final int decimalPrecision = 2;
    private final int maxIntegerDigits = 8;

    public static final String[] CHINEASE_DIGIT = new String[]{"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
    /**
     * Group units: index 0 for the lowest four integer digits, index 1 (wan) for the next four.
     */
    public static final String[] unit = new String[]{"", "wan"};
    /**
     * Place words indexed by position within a four-digit group, from ones up to thousands.
     */
    public static final String[] places = new String[]{"", "ten", "hundred", "thousand"};
    public static final String DIAN = "point";
    public static final String YUAN = "yuan";
    protected final String DECIMAL_POINT = ".";

    /**
     * 转化为中文描述
     *
     * @param digit 要转化的浮点数
     * @return 浮点数的中文描述
     * @throws IllegalArgumentException when digit is less than or equal zero
     */
    public List<String> transfer(float digit) throws IllegalArgumentException {
        // A small float such as 1.0E-5 turns into exponent text and is then rejected by isNumeric.
        if (digit <= 0) {
            throw new IllegalArgumentException("the param must be greater than zero, but the digit is " + digit);
        }
        return transfer(String.valueOf(digit));
    }

    /**
     * Checks run in order: empty, non-digit characters (dots allowed), more than eight integer
     * digits, more than two decimals, trailing dot; each failure throws IllegalArgumentException.
     * Spaces are removed first, so "1 000" is read as 1000.
     */
    public List<String> transfer(String digit) throws IllegalArgumentException {

        if (digit == null || digit.length() == 0) {
            throw new IllegalArgumentException("param must not be empty, but the digit is " + digit);
        }

        digit = stripSpaces(digit);

        if (!isNumeric(digit)) {
            throw new IllegalArgumentException("param must all be number, but the digit is " + digit);
        }
        if (hasTooManyIntegerDigits(digit)) {
            throw new IllegalArgumentException("param's max bits is " + maxIntegerDigits + ", but the digit is " + digit);
        }

        if (hasTooManyDecimals(digit)) {
            throw new IllegalArgumentException("param's max decimal precision is " + decimalPrecision + ", but the digit is " + digit);
        }

        if (endsWithDot(digit)) {
            throw new IllegalArgumentException("param can not end with " + DECIMAL_POINT  + " , but the digit is " + digit);
        }

        digit = trimZeros(digit);

        return buildWords(digit);
    }

    private String stripSpaces(String digit) {
        return digit.replace(" ", "");
    }

    private boolean endsWithDot(String digit) {
        return digit.endsWith(DECIMAL_POINT);
    }

    /**
     * The substring keeps the dot, so "1.234" yields ".234" of length 4 and is rejected.
     */
    private boolean hasTooManyDecimals(String digit) {
        // Since it is limited to two decimal digits, we will compare it with 3 here.
        return digit.contains(DECIMAL_POINT) && digit.substring(digit.indexOf(DECIMAL_POINT), digit.length()).length() > (decimalPrecision + 1);
    }

    /**
     * Counts characters before the first dot, or the whole string without one; "123456789" has
     * nine and is rejected.
     */
    private boolean hasTooManyIntegerDigits(String digit) {
        int endIndex = digit.length();
        if (digit.contains(DECIMAL_POINT)) {
            endIndex = digit.indexOf(DECIMAL_POINT);
        }
        return digit.substring(0, endIndex).length() > maxIntegerDigits;
    }

    private boolean isNumeric(String digit) {
        char[] digits = digit.toCharArray();
        for (char d : digits) {
            if (!String.valueOf(d).equals(DECIMAL_POINT) && (d < '0' || d > '9')) {
                return false;
            }
        }
        return true;
    }

    /**
     * if '0' in the last and behind of dot, remove it. if  '0' in the first,remove but  eg:0.0222
     */
    private String trimZeros(String digit) {
        // Fraction zeros go first, then a bare dot: "0.50" becomes "0.5" and "1.00" becomes "1".
        // Leading zeros are then removed unless a dot follows or one character is left, so "007"
        // becomes "7" while "0.05" and "0" stay.
        if (digit.contains(DECIMAL_POINT)) {
            while (digit.endsWith("0")) {
                digit = digit.substring(0, digit.length() - 1);
            }
            if (digit.endsWith(DECIMAL_POINT)) {
                digit = digit.substring(0, digit.length() - 1);
            }
        }
        while ("0".equalsIgnoreCase(String.valueOf(digit.charAt(0))) && digit.length() >= 2 && !DECIMAL_POINT.equalsIgnoreCase(String.valueOf(digit.charAt(1)))) {
            digit = digit.substring(1, digit.length());
        }
        return digit;
    }

    private List<String> buildWords(String digit) {

        List<String> result = new ArrayList<>();
        // The fraction becomes point plus one word per digit; integer words are later inserted in
        // front of it and yuan appended after.
        if (digit.contains(DECIMAL_POINT)) {
            String decimals = digit.substring(digit.indexOf(DECIMAL_POINT), digit.length());
            result = decimalWords(decimals);
            digit = digit.substring(0, digit.indexOf(DECIMAL_POINT));
        }

        int len = digit.length();
        List<String> tmpWords = new ArrayList<>();
        List<WeightedDigit> weightedDigits = new ArrayList<>();
        // Reads digits right to left, inserting at the front so the list ends in reading order;
        // each group's ones digit is followed by an empty-number placeholder carrying the group
        // unit. "12" gives [one/ten, two/'', ''/''], so a placeholder always ends the list, never
        // starts it, and every zero has a next entry.
        for (int i = len - 1; i >= 0; i--) {
            int idx = len - i - 1;
            char chr = digit.charAt(i);
            int tmphi = idx % 4;
            if (tmphi == 0) {
                weightedDigits.add(0, new WeightedDigit("", unit[idx / 4]));
            }
            weightedDigits.add(0, new WeightedDigit(digitWord(Character.getNumericValue(chr)), places[tmphi]));
        }

        int size = weightedDigits.size();
        for (int i = 0; i < size; i++) {
            WeightedDigit currentWeightedDigit = weightedDigits.get(i);
            String currentNum = currentWeightedDigit.getNum();
            String currentWeight = currentWeightedDigit.getWeight();

            // Zero is emitted only when the next entry is not zero, so runs of zeros collapse; a
            // one in the tens place at the very front is spoken as just ten, so "12" yields ten,
            // two.
            if (isNotEmpty(currentNum)) { //本身数字不为空
                if (currentNum.equalsIgnoreCase(CHINEASE_DIGIT[0])) { //本身是零,看后面不是零
                    WeightedDigit nextWeightedDigit = weightedDigits.get(i + 1);
                    String nextNum = nextWeightedDigit.getNum();
                    if (!CHINEASE_DIGIT[0].equalsIgnoreCase(nextNum)) {
                        tmpWords.add(CHINEASE_DIGIT[0]);
                    }
                } else if (!(currentNum.equalsIgnoreCase(CHINEASE_DIGIT[1]) && currentWeight.equalsIgnoreCase(places[1]) && i == 0)) {

                    tmpWords.add(currentNum);
                    if (isNotEmpty(currentWeight))
                        tmpWords.add(currentWeight);
                } else {
                    // 十位以上 ,在输出的时候 只保留十位 1 和 一位，十位，百位，千位重量词  12 -> 十二。
                    if (isNotEmpty(currentWeight))
                        tmpWords.add(currentWeight);
                }


            }

            // Placeholders never sit at index 0, so get(i - 1) always finds the preceding digit.
            if (currentWeightedDigit.isNumEmpty()) { //数字为空，是单位占位项
                WeightedDigit lastWeightedDigit = weightedDigits.get(i - 1);
                String lastNum = lastWeightedDigit.getNum();

                if (isNotEmpty(currentWeightedDigit.getWeight())) { //占位项的单位词不为空
                    WeightedDigit nextWeightedDigit = weightedDigits.get(i + 1);
                    String nextNum = nextWeightedDigit.getNum();
                    // A zero before the wan placeholder was already emitted; it is swapped for wan
                    // with a zero after it when the next digit is non-zero ("101000" gives ten,
                    // wan, zero, one, thousand), or dropped before wan ("100001" gives ten, wan,
                    // zero, one).
                    if (lastNum.equalsIgnoreCase(CHINEASE_DIGIT[0])) {
                        if (!nextNum.equalsIgnoreCase(CHINEASE_DIGIT[0])) {
                            tmpWords.set(tmpWords.size() - 1, currentWeightedDigit.getWeight());
                            tmpWords.add(CHINEASE_DIGIT[0]);
                        } else {
                            tmpWords.remove(tmpWords.size() - 1);
                            tmpWords.add(currentWeightedDigit.getWeight());
                        }
                    } else {
                        tmpWords.add(currentWeightedDigit.getWeight());
                    }
                } else if (lastNum.equalsIgnoreCase(CHINEASE_DIGIT[0])) { //前一个是零
                    if (tmpWords.size() > 1) //不是队头 the first digit
                        tmpWords.remove(tmpWords.size() - 1);
                }
            }
        }

        result.addAll(0, tmpWords);
        result.add(YUAN);

        return result;
    }

    /**
     * Pairs a digit word with its place word, or, for a group placeholder, an empty number with
     * the group unit.
     */
    class WeightedDigit {
        private String num;
        private String weight;

        public WeightedDigit(String num, String weight) {
            this.num = num;
            this.weight = weight;
        }

        public String getNum() {
            return num;
        }

        public String getWeight() {
            return weight;
        }

        public boolean isNumEmpty() {
            return num == null || "".equalsIgnoreCase(num.trim());
        }

        @Override
        public String toString() {
            return "ChinaMath{" +
                    "num='" + num + '\'' +
                    ", weight='" + weight + '\'' +
                    '}';
        }
    }

    private boolean isNotEmpty(String str) {
        return !(str == null || "".equalsIgnoreCase(str));
    }

    private List<String> decimalWords(String decimal) {
        List<String> words = new ArrayList<>(3);
        if (decimal.startsWith(DECIMAL_POINT)) {
            words.add(DIAN);
        }
        String digit = decimal.replace(DECIMAL_POINT, "");
        int l = digit.length();
        for (int i = 0; i < l; i++) {
            words.add(digitWord(Character.getNumericValue(digit.charAt(i))));
        }
        return words;
    }

    private String digitWord(int digit) {
        return CHINEASE_DIGIT[digit];
    }
}
