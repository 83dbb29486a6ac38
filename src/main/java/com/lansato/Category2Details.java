/*
 * Plain holder for one second-level category: its id and description, the parent category id, a
 * resource path, and integer settings for free message limit, batch size, message type, text
 * alignment, savable flag and total message count. Category2Parser fills every field from one Item
 * element.
 */
package com.lansato;

public class Category2Details {
	
	int Category2Id;
	String Category2Desc;
	int MaximumMsgsFree;
	int NumberOfMsgsInBatch;
	int MsgType;
	String ResourcePath;
	int CategoryId1;
	int nTextAlignment;
	/**
	 * Stored as an int rather than a boolean; it holds the number parsed from the IsSavable
	 * element.
	 */
	int nIsSavable;
	int nTotalMsgs;
	
	public Category2Details() {
		
	}
	
	public int getCategory2Id() { return Category2Id; }
	public void setCategory2Id(int CategoryId) { Category2Id = CategoryId; }
	
	public String getCategory2Desc() { return Category2Desc; }
	public void setCategory2Desc(String CategoryDesc) { Category2Desc = CategoryDesc; }
	
	public int getMaximumMsgsFree() { return MaximumMsgsFree; }
	public void setMaximumMsgsFree(int MmsgsFree) { MaximumMsgsFree = MmsgsFree; }
	
	public int getNumberOfMsgsInBatch() { return NumberOfMsgsInBatch; }
	public void setNumberOfMsgsInBatch(int NofMsgInBatch) { NumberOfMsgsInBatch = NofMsgInBatch; }

	public int getMsgType() { return MsgType; }
	public void setMsgType(int MessageType) { MsgType = MessageType; }

	/**
	 * The ResourcePath getter and setter are spelled getResoucePath and setResoucePath.
	 */
	public String getResoucePath() { return ResourcePath; }
	public void setResoucePath(String ResPath) { ResourcePath = ResPath; }
		
	public int getCategoryId1() { return CategoryId1; }
	public void setCategoryId1(int CategoryId) { CategoryId1 = CategoryId; }	

	public int getTextAlignment() { return nTextAlignment; }
	public void setTextAlignment(int TextAlignment) { nTextAlignment = TextAlignment; }	

	public int getIsSavable() { return nIsSavable; }
	public void setIsSavable(int IsSavable) { nIsSavable = IsSavable; }	
	
	public int getTotalMsgs() { return nTotalMsgs; }
	public void setTotalMsgs(int TotalMsgs) { nTotalMsgs = TotalMsgs; }
	
	 
}
