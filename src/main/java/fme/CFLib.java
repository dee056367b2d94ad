/*
 * Number helpers: two-decimal formatting and forgiving parsing, plus the validation codes the text
 * fields use.
 */
package fme;

import java.util.Locale;

//-----------------------------------------------------------------------------------------------------------
//	CFLib
//-----------------------------------------------------------------------------------------------------------
class CFLib {
	static final int VLD_VALOR_0=1;	// número não negativo
	static final int VLD_DATA=2;	// data yyyy-MM-dd

	/**
	 * Locale.ROOT keeps a dot as separator; 150.5 becomes "150.50".
	 */
	String to_string(double d){ return String.format(Locale.ROOT,"%.2f",d); }

	double to_double(String s){
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			// Unparseable text, including empty, yields 0.
			return 0;
		}
	}
} // CFLib
