// Billing stand-in (the payment service is not rebuilt): every payment answers unpaid; only a
// test's own call to answerPaid changes that.
package billing;

public final class Billing {
    private static boolean paid;

    public interface PayCallBack {
        void onResult(boolean paid);
    }

    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public static void pay(String vipType, PayCallBack callBack) {
        callBack.onResult(paid);
    }
}
