/*
 * Plain holder for one message: its integer id, its text and its author name, stored and returned
 * as given without checks.
 */
package com.lansato;

public class Famous {

	private String MSG_AUTHOR;
	private String MSG_DESC;
	private int MSG_ID;

	public int getMSG_ID() {
		return MSG_ID;
	}

	public String getMSG_DESC() {
		return MSG_DESC;
	}

	public String getMSG_AUTHOR() {
		return MSG_AUTHOR;
	}
	public void setMSG_ID(int MSG_ID) {
		this.MSG_ID = MSG_ID;
	}
	public void setMSG_DESC(String MSG_DESC) {
		this.MSG_DESC = MSG_DESC;
	}
	public void setMSG_AUTHOR(String MSG_AUTHOR) {
		this.MSG_AUTHOR = MSG_AUTHOR;
	}
}
