/*
 * Holds one picture as its name and path strings. It is Serializable so it can travel inside the
 * serialisable deal beans that list it.
 */
package com.sellatec.groupon.bean;

import java.io.Serializable;

/**
 * 文件名：Groupon_PicInfoBean.java
 * 描    述：图片信息（名称、地址）
 */
public class Groupon_PicInfoBean implements Serializable {
    /**
     * Java serialization checks this version ID when reading a picture back.
     */
    private static final long serialVersionUID = 1L;

    private String pic_name;
    private String pic_path;

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }
}
