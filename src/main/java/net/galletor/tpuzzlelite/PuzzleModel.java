/*
 * Holds one puzzle's type (TPUZZLE or TANGRAM), id, image resource id and IQ rating.
 */
package net.galletor.tpuzzlelite;

public class PuzzleModel {
	public final static int TPUZZLE = 4;
	public final static int TANGRAM = 7;
	
	public int type = TPUZZLE;
	public int id = 0;
	public int resId = 0;
	public int IQ = 100;
	
	public PuzzleModel(int type, int id, int resId, int IQ){
		this.type = type;
		this.id = id;
		this.resId = resId;
		this.IQ = IQ;
	}
}
