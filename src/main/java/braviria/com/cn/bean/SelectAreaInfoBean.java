/*
 * Carries one area label and its selected flag between Android components through Parcelable.
 * writeToParcel writes the string and then the flag byte, and the CREATOR's createFromParcel reads
 * them back in that same order, so the two must change together.
 */
package braviria.com.cn.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectAreaInfoBean implements Parcelable {

	private static final long serialVersionUID = 1L;

	private String selectArea;

	private boolean isSelected;

	public String getSelectArea() {
		return selectArea;
	}

	public void setSelectArea(String selectArea) {
		this.selectArea = selectArea;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(selectArea);
		// The flag is written as a single byte, 1 for true and 0 for false.
		dest.writeByte((byte) (isSelected ? 1 : 0));
	}
	/**
	 * 实例化静态内部对象CREATOR实现接口Parcelable.Creator
	 */
	public static final Parcelable.Creator<SelectAreaInfoBean> CREATOR = new Creator<SelectAreaInfoBean>() {

		@Override
		public SelectAreaInfoBean[] newArray(int size) {
			return new SelectAreaInfoBean[size];
		}

		@Override
		public SelectAreaInfoBean createFromParcel(Parcel source) {
			SelectAreaInfoBean selectAreaInfoBean = new SelectAreaInfoBean();
			selectAreaInfoBean.selectArea = source.readString();
			// Only a byte equal to 1 restores true; any other value, such as 0, gives false.
			selectAreaInfoBean.isSelected = source.readByte() == 1 ? true : false;
			return selectAreaInfoBean;
		}
	};
}
