/*
 * Wraps one interface reply: a return code, a message and the payload. Because data is a single
 * String, callers read the code first and then parse the payload text into the bean they expect.
 */
package com.sellatec.groupon.bean;


/**
 * 文件名：Groupon_HttpJsonBean.java
 * 描    述：接口返回（返回码、返回信息、数据）
 */
public class Groupon_HttpJsonBean {
    /**
     * Raw payload text, kept unparsed. Its shape depends on which call produced it.
     */
    private String data;
    private String return_code;
    private String return_message;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_message() {
        return return_message;
    }

    public void setReturn_message(String return_message) {
        this.return_message = return_message;
    }
}
