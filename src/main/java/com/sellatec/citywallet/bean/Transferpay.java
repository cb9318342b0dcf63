/*
 * A serializable holder for two identifiers, a payment number and a trace number. Both start as
 * "", so the getters return null only after a setter has been given null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class Transferpay implements Serializable {

    private static final long serialVersionUID = 1L;

    private String payment_sn = "";
    //支付单号

    private String trace_sn = "";
    //交易流水号

    public String getPayment_sn() {
        return payment_sn;
    }

    public void setPayment_sn(String payment_sn) {
        this.payment_sn = payment_sn;
    }

    public String getTrace_sn() {
        return trace_sn;
    }

    public void setTrace_sn(String trace_sn) {
        this.trace_sn = trace_sn;
    }
}
