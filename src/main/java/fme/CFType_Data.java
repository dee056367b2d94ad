/*
 * Parses yyyy-MM-dd dates strictly and returns null for anything that does not match.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//-----------------------------------------------------------------------------------------------------------
//	CFType_Data
//-----------------------------------------------------------------------------------------------------------
class CFType_Data {
	/**
	 * Non-lenient, so an impossible date such as 2027-02-30 is rejected instead of rolled into the
	 * next month.
	 */
	static DateFormat FMT=new SimpleDateFormat("yyyy-MM-dd");
	static { FMT.setLenient(false); }

	static Date parse_date(String s){
		try {
			return FMT.parse(s);
		} catch (ParseException e) {
			return null;
		}
	}
} // CFType_Data
