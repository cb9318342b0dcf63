package braviria.com.cn.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A guest (常用入住人) as listed and picked in the guest screens, or an item of a search filter
 * (filterID): the name shown, the id behind it, and whether it is ticked.
 */
public class UserInfoBean implements Parcelable {

	private String name;
	private String filterID;
	private boolean selected;

	public UserInfoBean() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getfilterID() {
		return filterID;
	}

	public void setfilterID(String filterID) {
		this.filterID = filterID;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so this is 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match createFromParcel exactly: name, then filterID, then selected
		// as an int.
		dest.writeString(name);
		dest.writeString(filterID);
		dest.writeInt(selected ? 1 : 0);
	}

	public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
		@Override
		public UserInfoBean createFromParcel(Parcel in) {
			UserInfoBean bean = new UserInfoBean();
			bean.name = in.readString();
			bean.filterID = in.readString();
			// Any value other than 1 reads back as not selected. writeToParcel only writes 0 or 1.
			bean.selected = in.readInt() == 1;
			return bean;
		}

		@Override
		public UserInfoBean[] newArray(int size) {
			return new UserInfoBean[size];
		}
	};
}
