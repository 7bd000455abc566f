/*
 * Holds build-time switches and wraps the app's private SharedPreferences for the last diagram
 * index, solved diagrams, ad clicks and the donated flag. Solved ids are kept as
 * semicolon-terminated strings, one key per puzzle type, and each write is committed at once.
 */
package net.galletor.tpuzzlelite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.StringTokenizer;

public class Preferences {
	/* Used to save the data */
	public final static String PREFS_NAME="net.galletor.tpuzzlelite";
	
	/* This option for testing */
	public static boolean UNDER_EMULATOR = false;
	
	/* 
	 * Debug switch.
	 * NOTE: Don't forget to turn it off when build
	 */
	public static boolean DEBUG = false;
	
	/* 
	 * To activate all diagrams.
	 * 
	 * NOTE: Don't forget to turn it off when build
	 */
	public static boolean FULLMODE = false;
	
	/* 
	 * 当按下拼图板时，存储预览图至SDCard上，以备制作拼图补丁
	 * 
	 * NOTE: Don't forget to turn it off when build
	 */
	public static boolean EDITMODE = false;
	
	/**
	 * File number for the next saved edit-mode preview; Daemon increments it after each PNG is
	 * written.
	 */
	public static volatile int prevDiagramIndex = 6287;
	
	/*
	 * 可接受的鼠标放开力度
	 */
	public static final float PRESSURE = 0.16f;
	
	public static int getDiagramIndex(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
	    return settings.getInt("diagramIndex", 0);
	}
	
	public static void saveDiagramIndex(Context context, int i){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);

	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt("diagramIndex", i);
	    editor.commit();
	}

	/**
	 * Takes a grid position and maps it to the diagram id. Prefixing ";" lets the ;id; search
	 * match the first entry too; substring(1) removes the prefix again. Example: an empty list
	 * stores "5;", then adding 12 stores "5;12;", and adding 5 again leaves it unchanged.
	 */
	public static void addSolvedNumForTpuzzle(Context context, int i){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		String solvedDiagrams = settings.getString("solvedDiagrams", "");
		solvedDiagrams = ";" + solvedDiagrams;
		int id = DiagramLibrary.getPuzzleModelByPos(i).id;
    	if(solvedDiagrams.indexOf(";" + id + ";")==-1){
    		solvedDiagrams += id + ";";
    	}
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("solvedDiagrams", solvedDiagrams.substring(1));
	    editor.commit();
	}
	
	public static void addSolvedNumForTangram(Context context, int i){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		String solvedDiagrams = settings.getString("solvedDiagrams_7", "");
		solvedDiagrams = ";" + solvedDiagrams;
		int id = DiagramLibrary.getPuzzleModelByPos(i).id;
    	if(solvedDiagrams.indexOf(";" + id + ";")==-1){
    		solvedDiagrams += id + ";";
    	}
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("solvedDiagrams_7", solvedDiagrams.substring(1));
	    editor.commit();
	}
	
	/**
	 * Joins both lists and adds a leading ";", giving for example ";5;12;3;" so callers can search
	 * for ";id;"; each saved non-empty list already ends in ";".
	 */
	public static String getSolvedDiagrams(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		String solvedDiagrams = settings.getString("solvedDiagrams", "");
		solvedDiagrams += settings.getString("solvedDiagrams_7", "");
		return ";" + solvedDiagrams;
	}
	
	/**
	 * Counts ids by splitting on ";": "5;12;" gives 2 and an empty string gives 0.
	 */
	public static int getTPuzzleSolvedNums(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		String solvedDiagrams = settings.getString("solvedDiagrams", "");
		StringTokenizer token = new StringTokenizer(solvedDiagrams, ";");
		return token.countTokens();
	}
	
	public static int getTangramSolvedNums(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		String solvedDiagrams = settings.getString("solvedDiagrams_7", "");
		StringTokenizer token = new StringTokenizer(solvedDiagrams, ";");
		return token.countTokens();
	}
	
	/*
	 * AD Clicks
	 */
	public static int getAdClicks(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
	    return settings.getInt("adClicks", 0);
	}
		
	public static void addAdClicks(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    // Read-increment-write within one call; the click count starts from 0 when nothing is
	    // stored.
	    editor.putInt("adClicks", settings.getInt("adClicks", 0) + 1 );
	    editor.commit();
	}
	
	public static boolean isDonated(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		boolean isDonated = settings.getBoolean("donated", false);
	    return isDonated;
	}
	
	public static void donated(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("donated", true);
	    editor.commit();
	}
}
