package com.solnenix.videoline;

/**
 * Codes shared with the server and the payment results.
 */
public class ApiConstantDefine {

    /** The outcome a payment reports through EventPayCallBack. */
    public static final int PAY_PAID = 1;
    public static final int PAY_UNPAID = 0;

    public static class ApiCode {
        /** Which screen last opened the address picker: 1 the partner application, 0 identity verification. */
        public static int APIPARTNERCODE;
    }
}
