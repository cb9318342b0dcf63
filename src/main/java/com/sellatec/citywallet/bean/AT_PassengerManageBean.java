/*
 * Holds one passenger entry as eight strings plus two flags, a selection mark and an insurance
 * choice, each behind a plain getter and setter. Being Parcelable, it can be passed between
 * Android components. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel builds a new instance by reading them back in that same order. The two
 * booleans are written and read as single bytes.
 */
package com.sellatec.citywallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**机票:乘机人管理bean*/
public class AT_PassengerManageBean implements Parcelable{
	
	private String id;
	private String username;
	private String papersid;
	private String paperstype;
	private String phone;
	private String email;
	private String spaceType;
	private String insureID;
	
	/**
	 * Both flags start false and keep their value through a parcel round trip because each is
	 * written as a byte.
	 */
	private boolean isSelected;
	private boolean isBuyInsure;
	
	
	public String getInsureID() {
		return insureID;
	}

	public void setInsureID(String insureID) {
		this.insureID = insureID;
	}

	public String getSpaceType() {
		return spaceType;
	}

	public void setSpaceType(String spaceType) {
		this.spaceType = spaceType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPaperstype() {
		return paperstype;
	}

	public void setPaperstype(String paperstype) {
		this.paperstype = paperstype;
	}

	public String getPapersid() {
		return papersid;
	}

	public void setPapersid(String papersid) {
		this.papersid = papersid;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	public boolean isBuyInsure() {
		return isBuyInsure;
	}

	public void setBuyInsure(boolean isBuyInsure) {
		this.isBuyInsure = isBuyInsure;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only strings and bytes and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes is the parcel layout. createFromParcel must read the same
		// fields in the same sequence, so a new field has to go in at the same position in both
		// methods, or every later value lands in the wrong field.
		dest.writeString(id);
		dest.writeString(username);
		dest.writeString(papersid);
		dest.writeString(paperstype);
		dest.writeString(phone);
		dest.writeString(email);
		dest.writeString(spaceType);
		dest.writeString(insureID);
		// Each flag is written as byte 1 when true and 0 when false; for example, a selected
		// passenger writes 1 here.
		dest.writeByte((byte) (isSelected ? 1 : 0));
		dest.writeByte((byte) (isBuyInsure ? 1 : 0));
	}
	
	/**
	 * Android finds this field by the name CREATOR to rebuild instances, so it has to stay public
	 * static final with that name.
	 */
	public static final Parcelable.Creator<AT_PassengerManageBean> CREATOR = new Parcelable.Creator<AT_PassengerManageBean>(){  
        
		@Override  
        public AT_PassengerManageBean[] newArray(int size) {  
            // Returns an array of nulls of the requested size for the framework to fill.
            return new AT_PassengerManageBean[size];  
        }


		@Override
		public AT_PassengerManageBean createFromParcel(Parcel source) {
			// Uses the implicit no-arg constructor and then assigns the private fields directly,
			// which this nested class can do because it sits inside the bean.
			AT_PassengerManageBean obj = new AT_PassengerManageBean();
			obj.id = source.readString();
			obj.username = source.readString();
			obj.papersid = source.readString();
			obj.paperstype = source.readString();
			obj.phone = source.readString();
			obj.email = source.readString();
			obj.spaceType = source.readString();
			obj.insureID = source.readString();
			// Only a byte equal to 1 reads as true; 0 or any other value gives false.
			obj.isSelected = source.readByte()==1;
			obj.isBuyInsure = source.readByte()==1;
			return obj;
		}  
		
    };  
    
}
