/*
 * Carries one dish line of a bill: identifiers, name, three image paths, selling and cost prices,
 * three text flags and a quantity. It can be passed between Android components as a Parcelable or
 * written with Java serialization, and both routes carry every field. Prices are stored as floats,
 * and getPrice returns a two-decimal view while the stored value is left as set.
 */
package com.sellatec.citywallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 交易明细,菜类POJO层
 * 
 * 
 */
public class PayTheBill_Dish implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = ""; // 菜的唯一标识码
	private String name = ""; // 名
	private String ImgPath = ""; // 图片地址
	private String b_ImgPath = ""; // 大图片地址
	private String s_ImgPath = ""; // 小图片地址

	private float price = (float) 0.00; // 顾客购买价
	private float original_price = (float) 0.00; // 原成本价格
	private String isNew = ""; // 是否新品
	private String isHot = ""; // 是否热卖
	private String is_recommend = ""; // 是否推荐

	/**
	 * Starts at 1, so a newly built dish already counts as one portion; only setNum, addDish and
	 * parcel restore change it.
	 */
	private int num = 1; // 数量

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImgPath() {
		return ImgPath;
	}

	public void setImgPath(String imgPath) {
		ImgPath = imgPath;
	}

	public String getb_ImgPath() {
		return b_ImgPath;
	}

	public void setb_ImgPath(String b_ImgPath) {
		this.b_ImgPath = b_ImgPath;
	}

	public String gets_ImgPath() {
		return s_ImgPath;
	}

	public void sets_ImgPath(String s_ImgPath) {
		this.s_ImgPath = s_ImgPath;
	}

	public float getPrice() {
		// Rounds to two decimals through text and back, so 3.456f becomes "3.46" and then 3.46f;
		// the stored price keeps its full precision.
		// The symbols are fixed to a decimal point, so parseFloat reads the text under any default
		// locale.
		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		return Float.parseFloat(df.format(price));
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public float getoriginal_price() {
		return original_price;
	}

	public void setoriginal_price(float original_price) {
		this.original_price = original_price;
	}

	public String getisNew() {
		return isNew;
	}

	public void setisNew(String isNew) {
		this.isNew = isNew;
	}

	public String getisHot() {
		return isHot;
	}

	public void setisHot(String isHot) {
		this.isHot = isHot;
	}

	public String getis_recommend() {
		return is_recommend;
	}

	public void setis_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	/**
	 * Adds one portion in place; from the default of 1, a single call gives 2.
	 */
	public void addDish() {
		num = num + 1;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors or other special objects.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is a contract: createFromParcel reads the same eleven values in this exact
		// sequence, so adding, removing or reordering a field here must be mirrored there, or
		// later values come back shifted.
		dest.writeString(ID);
		dest.writeString(name);
		dest.writeString(ImgPath);
		dest.writeString(b_ImgPath);
		dest.writeString(s_ImgPath);
		dest.writeFloat(price);
		dest.writeFloat(original_price);
		dest.writeString(isNew);
		dest.writeString(isHot);
		dest.writeString(is_recommend);
		dest.writeInt(num);
	}

	/**
	 * Android finds this static field by name to rebuild instances; despite the raw Creator type,
	 * both methods return PayTheBill_Dish values.
	 */
	public static final Creator CREATOR = new Creator() {
		@Override
		public PayTheBill_Dish createFromParcel(Parcel source) {
			// Starts from a default instance and then overwrites every field, so no field
			// initializer survives a parcel round trip.
			PayTheBill_Dish pt = new PayTheBill_Dish();
			pt.ID = source.readString();
			pt.name = source.readString();
			pt.ImgPath = source.readString();
			pt.b_ImgPath = source.readString();
			pt.s_ImgPath = source.readString();
			pt.price = source.readFloat();
			pt.original_price = source.readFloat();
			pt.isNew = source.readString();
			pt.isHot = source.readString();
			pt.is_recommend = source.readString();
			pt.num = source.readInt();
			return pt;
		}

		@Override
		public PayTheBill_Dish[] newArray(int size) {
			return new PayTheBill_Dish[size];
		}
	};
}
