/*
 * Callback pair MesPay uses to report a purchase outcome.
 */
package com.meltalin.pay;

public interface MesPayResultInterface {
    public void success();
    public void fail();

}
