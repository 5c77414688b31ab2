package com.sysaren.myapplication.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SysConst {
	static Date date;
	public static int INDEX = 0;


	/**
	 * mode picks the output: "1" gives "HH:mm", "2" gives "MM月dd日 HH:mm", anything else gives
	 * "". dateText must look like "yyyy-MM-dd HH:mm:ss", or "" is given.
	 */
	public static String setdata(String mode, String dateText) {
		String data = "";
		try {
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateText);
		} catch (ParseException e) {
			e.printStackTrace();
			return data;
		}
		// mode must not be null, or this equals call throws.
		if (mode.equals("1")) {
			data = new SimpleDateFormat("HH:mm").format(date);
		} else if (mode.equals("2")) {
			data = new SimpleDateFormat("MM月dd日 HH:mm").format(date);
		}

		return data;
	}
	/**
	 *
	 * @param numb
	 *            1.格式：yyyyMMddHHmmss 2.格式：yyyy-MM-dd HH:mm:ss 3.格式：yyyy-MM-dd HH:mm:00
	 */
	public static String getTime(int numb, Date date) {
		String str = null;
		if (numb == 1) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			str = format.format(date);

		} else if (numb == 2) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			str = format.format(date);
		}else if (numb == 3) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			str = format.format(date);
			str = str + ":00";
		}

		return str;
	}

}
