/*
 * One bean stands for a province, a city or a district, so each instance usually fills only the id
 * and name fields of its own level. It travels by Java serialization or as a Parcel, and the list
 * screens set isSelected directly. The Parcel constructor and writeToParcel handle seven strings
 * and then the flag, in one fixed order.
 */
package com.sellatec.citywallet.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One entry of the area lists (ih.base.area.getProvinceList / getCityList / getDistrictList): a
 * province, a city or a district. Shared by the plane screens and the mall. isSelected marks the
 * entry picked in the list.
 */
public class ProvinceListOrCityBean implements Serializable, Parcelable {

	/**
	 * Kept fixed so that serialized copies still read after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	private String province_id;
	private String province_name;
	private String city_id;
	private String city_name;
	/** 城市区号 */
	private String area_code;
	private String district_id;
	private String district_name;
	/** 列表中是否选中 */
	public boolean isSelected;

	public ProvinceListOrCityBean() {
	}

	/**
	 * Reads in the order writeToParcel writes. The fields of levels the entry doesn't have are
	 * written as null and read back as null, so the order stays aligned.
	 */
	protected ProvinceListOrCityBean(Parcel in) {
		province_id = in.readString();
		province_name = in.readString();
		city_id = in.readString();
		city_name = in.readString();
		area_code = in.readString();
		district_id = in.readString();
		district_name = in.readString();
		// The flag travels as an int; any nonzero value reads as selected.
		isSelected = in.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(province_id);
		dest.writeString(province_name);
		dest.writeString(city_id);
		dest.writeString(city_name);
		dest.writeString(area_code);
		dest.writeString(district_id);
		dest.writeString(district_name);
		// Only 1 or 0 is written, matching the readInt check in the Parcel constructor.
		dest.writeInt(isSelected ? 1 : 0);
	}

	@Override
	public int describeContents() {
		// No file descriptors among the fields, so no content flags.
		return 0;
	}

	/**
	 * Found by its name when Android unparcels the bean; renaming it breaks passing entries
	 * between screens.
	 */
	public static final Parcelable.Creator<ProvinceListOrCityBean> CREATOR = new Parcelable.Creator<ProvinceListOrCityBean>() {
		@Override
		public ProvinceListOrCityBean createFromParcel(Parcel in) {
			return new ProvinceListOrCityBean(in);
		}

		@Override
		public ProvinceListOrCityBean[] newArray(int size) {
			return new ProvinceListOrCityBean[size];
		}
	};

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getArea_code() {
		return area_code;
	}

	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}

	public String getDistrict_id() {
		return district_id;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}
}
