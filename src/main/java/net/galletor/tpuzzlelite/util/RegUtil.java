/*
 * Derives a numeric product code from the device's phone number and checks a registration key
 * against a value computed from that code. The product code comes from hashing the number plus a
 * fixed suffix with SHA-1 and summing each half of the digest into digits. The expected key comes
 * from splitting that code and multiplying the parts. Nothing is stored, and check recomputes the
 * code from the phone on every call.
 */
package net.galletor.tpuzzlelite.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

public final class RegUtil {
	
	private static String getLocalPhone(Context context) {
		TelephonyManager mgr = (TelephonyManager)context .getSystemService(Context.TELEPHONY_SERVICE); 
		// If this returns null, string concatenation in getProdCode hashes the text null instead.
		return mgr.getLine1Number();
	}

	public static boolean check(Context context, String key) {
		String code = getProdCode(getLocalPhone(context));
		
		return check(code, key);
	}
	
	private static boolean check(String code, String key) {
		if (code == null || key == null) return false;
		
		try {
			String calKey = genKey(code);
			if (calKey.equals(key)) {
				return true;
			}
		} catch (Exception e) {
		}
		
		return false;
	}
	
	private static String genKey(String code) {
		// An empty or over-long code makes parseLong throw, and check turns that into false. For
		// example, 123456789 splits into m=12345 and n=6789.
		long a = Long.parseLong(code);
		long m = a/(long)10000;
		long n = a - m*10000;
		
		long x = m+n;
		
		return Long.toString(m*n*x);	
	}
	
	public static String getProdCode(Context context) {
		return getProdCode(getLocalPhone(context));
	}
	
	private static String getProdCode(String s) {
		String s2 = s+" Tangram & t-puzzles";
			
        MessageDigest messageDigest;
		String result = "";
		try {
			messageDigest = MessageDigest.getInstance("SHA-1");
	        byte [] b = messageDigest.digest(s2.getBytes()); 
	        
	        int half = b.length/2;
	        int i = 0;
	        int tmp = 0;
	        for (i=0; i<half; i++) {
	        	// Negative bytes are negated and weighted by ten, so each half sums to a
	        	// non-negative number. For example, bytes 5 and -3 give 5+30=35.
	        	if (b[i]<0) tmp=tmp-b[i]*10;
	        	else tmp=tmp+b[i];
	        }
	        result=Integer.toString(tmp);
	        
	        tmp=0;
	        for (i=half; i<b.length; i++) {
	        	if (b[i]<0) tmp=tmp-b[i]*10;
	        	else tmp=tmp+b[i];
	        }
	        result=result+Integer.toString(tmp);
		} catch (Exception e) {
		}
        
        return result.replaceAll("-", "");
	}

}
