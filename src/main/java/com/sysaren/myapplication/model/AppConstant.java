package com.sysaren.myapplication.model;

/**
 * ( 预定义APP中一些常用的常量值 )
 */
public class AppConstant {
	/***************************************************************/
	/* 会员相关常量定义 */
	/***************************************************************/
	public static AppAccount currAppAccount;

}
