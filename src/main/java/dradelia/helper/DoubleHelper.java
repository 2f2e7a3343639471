/*
 * Parses user-typed numbers, accepting a comma as decimal separator and yielding 0 when the text
 * is unparseable, and formats doubles with a dot and at most three decimals.
 */
package dradelia.helper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DoubleHelper {
	public static double ParseDouble(String text) {
		try {
			return Double.parseDouble(text.trim().replace(',', '.'));
		}catch(NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Divides by ten until the value is at most one, so "5" gives 0.5 and "25" gives 0.25.
	 */
	public static double NormalizeZeroToOne(String text) {
		double val = ParseDouble(text);
		while(val>1) {
			val = val / 10;
		}
		return val;
	}

	public static String Draw(double value) {
		return new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
	}
}
