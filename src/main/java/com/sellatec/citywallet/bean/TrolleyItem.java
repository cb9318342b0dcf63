/*
 * One shopping-cart line held entirely as strings: id, picture path, name, price, quantity, code
 * and comment. All seven values are given through the constructor, and the lowercase-named
 * accessors read or replace them one at a time. Because price and quantity are text, any total
 * must be parsed by the caller. This class is not serializable, unlike the other beans here.
 */
package com.sellatec.citywallet.bean;

public class TrolleyItem {
	 private String id;
	 private String s_pic;
	 private String name;
	 private String price;
	 private String num;
	 private String code;
	 private String comment;
	 
	 /**
	  * Stores each argument as given, with no null checks or defaults, so a null argument is
	  * returned unchanged by its getter.
	  */
	 public TrolleyItem(String id ,String s_pic ,String name ,String price ,
			 String num ,String code ,String comment ){
		 this.id= id;
		 this.s_pic = s_pic;
		 this.name = name;
		 this.price = price;
		 this.num = num;
		 this.code = code;
		 this.comment = comment;
	 }

		public String getid() {
			return id;
		}

		public void setid(String id) {
			this.id = id;
		}

		public String gets_pic() {
			return s_pic;
		}

		public void sets_pic(String s_pic) {
			this.s_pic = s_pic;
		}

		public String getname() {
			return name;
		}

		public void setname(String name) {
			this.name = name;
		}

		public String getprice() {
			return price;
		}

		public void setprice(String price) {
			this.price = price;
		}

		public String getnum() {
			return num;
		}

		public void setnum(String num) {
			this.num = num;
		}

		public String getcode() {
			return code;
		}

		public void setcode(String code) {
			this.code = code;
		}

		public String getcomment() {
			return comment;
		}

		public void setcomment(String comment) {
			this.comment = comment;
		}

	
}
