/*
 * Wraps an in-app purchase SDK. mesPayInit stores the activity and sets up the SDK's Purchase
 * object with this instance as its listener, and it must run before mesPay. mesPay maps a short
 * code string to a pay code, then shows a shared progress dialog and places the order on the UI
 * thread. The SDK later calls onBillingFinish, which hides the dialog, shows a toast and reports
 * through the caller's MesPayResultInterface. exitGameJd finishes the activity, brings up the home
 * screen and ends the process.
 */
package com.meltalin.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MesPay implements OnPurchaseListener {
    // 应用的AppID
    private static final String APPID = "YOUR_APP_ID";
    // 应用的APPKEY
    private static final String APPKEY = "YOUR_APP_KEY";
    /**
     * Static, so it is shared by every MesPay instance; it is set in mesPayInit and used by
     * mesPay.
     */
    static Purchase purchase;
    public static Activity activity;
    /**
     * Holds only the callback of the latest mesPay call, so a second call before the first result
     * arrives sends both results to the newer callback.
     */
    MesPayResultInterface mesPayResultInterface;
    public void init(Context context){

    }
    public void mesPayInit(Activity activity){
        MesPay.activity = activity;
        try{
            purchase = Purchase.getInstance();
            purchase.setAppInfo(APPID, APPKEY);
            // Passing this registers the listener methods below; any exception is printed and
            // swallowed.
            purchase.init(activity, this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void mesPay(String code, MesPayResultInterface mesPayResultInterface){
        this.mesPayResultInterface = mesPayResultInterface;
        // A code outside "1" to "7" leaves payCode empty, and the empty value is still sent to
        // order; a null code throws NullPointerException.
        String payCode = "";
        if (code.equals("1")) payCode = "30000880655802";
        if (code.equals("2")) payCode = "30000880655803";
        if (code.equals("3")) payCode = "30000880655804";
        if (code.equals("4")) payCode = "30000880655805";
        if (code.equals("5")) payCode = "30000880655806";
        if (code.equals("6")) payCode = "30000880655801";
        if (code.equals("7")) payCode = "30000880655807";
        // Copied into a final local so the anonymous Runnable can capture it.
        final String finalPayCode = payCode;
        // Both the dialog and the order call are posted to the UI thread, since ProgressDialog
        // needs it.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                showProgressDialog();
                purchase.order(activity, finalPayCode, MesPay.this);
            }
        });
    }
    private static ProgressDialog mProgressDialog;

    /**
     * The dialog is built once, on first use, bound to the activity current at that time, and
     * reused afterwards.
     */
    private static void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("支付中.....");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }
    @Override
    public void onBeforeApply() {
    }
    @Override
    public void onAfterApply() {
    }
    @Override
    public void onBeforeDownload() {
    }
    @Override
    public void onAfterDownload() {
    }

    @Override
    public void onBillingFinish(int code, HashMap info) {
        Log.d("CrazyVegetable_billing", "billing finish, status code = " + code);
        // Only the dismissal is posted to the UI thread; the toast and callbacks below run
        // directly on the thread the SDK calls from.
        activity.runOnUiThread(new Runnable() {
            public void run() {

                dismissProgressDialog();
            }
        });

        // 以下为处理订购结果
        if (code == 102 || code == 104 || code == 1001) {
            // Reached for result codes 102, 104 or 1001. Success is reported only when info holds
            // a non-blank "Paycode"; otherwise neither callback runs.
            String paycode = (String) info.get("Paycode");
            if (paycode != null && paycode.trim().length() != 0) {

                Toast.makeText(activity, "购买成功", Toast.LENGTH_SHORT).show();
                mesPayResultInterface.success();
            }
        } else {
            Toast.makeText(activity, "购买失败", Toast.LENGTH_SHORT).show();
            // The SDK's reason text for the code is only logged.
            String result = "订单结果" + Purchase.getReason(code);
            Log.i("payResult", result);
            mesPayResultInterface.fail();
        }
    }

    @Override
    public void onInitFinish(int code) {

    }
    public boolean isMusicEnabled() {
        return false;
    }
    public void moreGameJd(){

    }
    /**
     * Order: finish the activity, start the home screen in a new task, then System.exit ends the
     * process.
     */
    public void exitGameJd(){
        activity.finish();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(startMain);
        System.exit(0);
    }
    @Override
    public void onQueryFinish(int code, HashMap info) {
    }

    @Override
    public void onUnsubscribeFinish(int code) {
    }
}
