/*
 * Serializable holder for two carts and two recently viewed lists, one regular pair and one
 * designer pair, exposed through plain getters and setters.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

public class SaveData implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty list, so a getter returns non-null unless a setter passed null. The
	 * getters return the stored list itself, so a caller that changes it changes this object.
	 */
	private ArrayList<GoodBean> cart = new ArrayList<GoodBean>();
	private LinkedList<CollectListInfoBean> recent = new LinkedList<CollectListInfoBean>();
	private ArrayList<GoodBean> designerCart = new ArrayList<GoodBean>();
	private LinkedList<CollectListInfoBean> designerRecent = new LinkedList<CollectListInfoBean>();
	public ArrayList<GoodBean> getCart() {
		return cart;
	}
	public void setCart(ArrayList<GoodBean> cart) {
		this.cart = cart;
	}
	public LinkedList<CollectListInfoBean> getRecent() {
		return recent;
	}
	public void setRecent(LinkedList<CollectListInfoBean> recent) {
		this.recent = recent;
	}
	public ArrayList<GoodBean> getDesignerCart() {
		return designerCart;
	}
	public void setDesignerCart(ArrayList<GoodBean> designerCart) {
		this.designerCart = designerCart;
	}
	public LinkedList<CollectListInfoBean> getDesignerRecent() {
		return designerRecent;
	}
	public void setDesignerRecent(LinkedList<CollectListInfoBean> designerRecent) {
		this.designerRecent = designerRecent;
	}

}
