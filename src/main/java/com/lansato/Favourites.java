/*
 * Plain holder for one saved quote: its integer id, quote text and author, each set and read
 * through its own getter and setter with no checks.
 */
package com.lansato;

public class Favourites {
	

	private int Quote_ID;
	private String Quote_Desc;
	private String Quote_Author;	
	
	
	public int getQuote_ID() {
		return Quote_ID;
	}
	public void setQuote_ID(int quote_ID) {
		
		
		Quote_ID = quote_ID;
	}
	public String getQuote_Desc() {
		return Quote_Desc;
	}
	public void setQuote_Desc(String quote_Desc) {
		Quote_Desc = quote_Desc;
	}
	public String getQuote_Author() {
		return Quote_Author;
	}
	public void setQuote_Author(String quote_Author) {
		Quote_Author = quote_Author;
	}
	
	
	
}
