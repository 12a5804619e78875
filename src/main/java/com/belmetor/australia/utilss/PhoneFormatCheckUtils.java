package com.belmetor.australia.utilss;

public class PhoneFormatCheckUtils {

    /**
     * A mainland China mobile number (11 digits from 13x to 19x) or an Australian one (04 and eight
     * digits, or 4 and eight digits).
     */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && (phone.matches("1[3-9]\\d{9}") || phone.matches("0?4\\d{8}"));
    }
}
