package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * One saved invoice title of the user: its id and text.
 */
public class Center_InvoiceBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No initializers: both fields are null until set, unlike the beans that start with empty
	 * text.
	 */
	private String id;
	private String invoiceName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInvoiceName() {
		return invoiceName;
	}

	public void setInvoiceName(String invoiceName) {
		this.invoiceName = invoiceName;
	}
}
