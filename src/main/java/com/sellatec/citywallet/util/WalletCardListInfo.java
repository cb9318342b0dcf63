/*
 * Serializable holder for one wallet's card data, splitting WalletCardInfo entries into member,
 * debit, credit, payment-method and selected-member lists. Every field is public and starts as an
 * empty string or an empty LinkedList, so a fresh instance holds no nulls.
 */
package com.sellatec.citywallet.util;

import com.sellatec.citywallet.bean.WalletCardInfo;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class WalletCardListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id = "";// 总关联的id

	public String paycard_password = "";// 支付密码

	public List<WalletCardInfo> memberlist = new LinkedList<WalletCardInfo>();// 会员卡包列表

	public List<WalletCardInfo> banklist = new LinkedList<WalletCardInfo>();// 借记卡列表

	public List<WalletCardInfo> creditlist = new LinkedList<WalletCardInfo>();// 信用卡列表

	public List<WalletCardInfo> paylist = new LinkedList<WalletCardInfo>();// 支付方式列表

	public List<WalletCardInfo> selectedmember = new LinkedList<WalletCardInfo>();// 选中的会员卡

}
