/*
 * Plain holder pairing an author's integer id with the author's name; setters store values as
 * given and getters return them.
 */
package com.lansato;

public class FamousAuthors {

	private int MsgFamous_AuthorID;
	private String MsgFamous_AuthorName;

	public int getMsgFamous_AuthorID() {
		return MsgFamous_AuthorID;
	}
	public String getMsgFamous_AuthorName() {
		return MsgFamous_AuthorName;
	}
	public void setMsgFamous_AuthorID(int MsgFamous_AuthorID) {
		this.MsgFamous_AuthorID = MsgFamous_AuthorID;
	}
	public void setMsgFamous_AuthorName(String MsgFamous_AuthorName) {
		this.MsgFamous_AuthorName = MsgFamous_AuthorName;
	}
}
