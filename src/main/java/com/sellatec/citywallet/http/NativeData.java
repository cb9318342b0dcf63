package com.sellatec.citywallet.http;

/**
 * 
 * 简述:本地数据读取开关
 *
 */
public class NativeData
{
	
	//false 为关闭本地数据功能
	public static final boolean isUseNativeData = false;
}
