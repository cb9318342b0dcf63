package com.sellatec.citywallet.bean;

/**
 * One choice of the train filter dialogs (train kind, seat kind): its name and whether it is ticked.
 */
public class TrianInfoBean {

	/**
	 * Unlike the other beans, this is neither Serializable nor Parcelable. name is null until set.
	 */
	private String name;
	private boolean selected;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
