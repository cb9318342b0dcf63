/*
 * Serializable holder for one home-page ad slot, with its name, text, picture and the type/typeid
 * pair that identifies the linked object. Every field starts as an empty string rather than null,
 * and keeps that value until a setter replaces it.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 首页广告/推荐位：名称、内容、图片，obj_type/obj_id 指向所链接的对象（商品、活动或分类）。
 */
public class AdsBean implements Serializable {

	/**
	 * The fixed serial version stops Java serialization from deriving one from the class's shape.
	 */
	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	private String content = "";
	/**
	 * The type and typeid fields are read together: typeid is the id of the object named by type.
	 */
	private String type = "";
	private String typeid = "";
	private String pic = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
