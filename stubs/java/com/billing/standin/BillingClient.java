/*
 * Stand-in for the Alipay and WeChat Pay SDKs behind the app's UI.Pay classes (the app names
 * none of their classes directly). A pay request is answered at once with an Alipay-style
 * resultStatus: "4000" (not paid) unless a test has called setPaid(true), then "9000" (paid), or
 * setAnswer(..) with another status (e.g. "8000", waiting for the provider's confirmation).
 * No real payment, app switch or network call takes place.
 */
package com.billing.standin;

public final class BillingClient {
    private static final String PAID = "9000";
    private static final String UNPAID = "4000";

    private static String answer = UNPAID;
    private static String lastOrderNo = null;
    private static String lastChannel = null;
    private static int lastAmount = 0;

    private BillingClient() {
    }

    /** Only a test's own call may set this; the app never does. */
    public static void setPaid(boolean isPaid) {
        answer = isPaid ? PAID : UNPAID;
    }

    /** Only a test's own call may set this: the resultStatus the next requests get. */
    public static void setAnswer(String status) {
        answer = status;
    }

    /**
     * Records the request and answers it.
     * @param channel "alipay" or "wechat"
     * @param orderNo the order number the app made for this payment
     * @param subject what is bought (may be null)
     * @param amount  the sum in yuan
     * @return resultStatus: UNPAID, or what a test set
     */
    public static synchronized String pay(String channel, String orderNo, String subject, int amount) {
        lastChannel = channel;
        lastOrderNo = orderNo;
        lastAmount = amount;
        return answer;
    }

    public static String getLastOrderNo() {
        return lastOrderNo;
    }

    public static String getLastChannel() {
        return lastChannel;
    }

    public static int getLastAmount() {
        return lastAmount;
    }
}
