/*
 * SAX handler that builds Category2Details objects from Item elements, one field per child
 * element. startElement turns on text capture for any of ten known child names, and characters
 * appends text to the buffer only while capture is on. endElement trims the buffer, stores it
 * (parsing every field except CategoryDesc and ResourcePath as an int), clears the buffer and
 * turns capture off. When Item closes, all held values are copied into a new object, which is
 * appended to the static list that startDocument recreates for each parse.
 */
package com.lansato;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Category2Parser extends DefaultHandler {

	public static ArrayList<Category2Details> aListCategory2; 
	private parseitems category2Parser;
	private StringBuffer buffer;

	/**
	 * Set by startElement and cleared by endElement, so whitespace and text outside the known
	 * elements stay out of the buffer.
	 */
	private boolean currentElement = false;
	
	/**
	 * Values of the item being read; they persist across items and are never reset.
	 */
	String category2Desc;
	int category2Id = 0;
	int maximumMsgsFree = 0;
	int numberOfMsgsInBatch = 0;
	int msgType = 0;
	String resourcePath;
	int category1Id = 0;
	
	int nTextAlignment = 0;
	int nSavable = 0;
	int nTotalMsgs = 0;
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
			
		if (localName.equalsIgnoreCase("Item")) {
			category2Parser = new parseitems();
		} else if (localName.equalsIgnoreCase("CategoryDesc")) {
			currentElement = true;
		} else if (localName.equalsIgnoreCase("CategoryId")) {
			currentElement = true;
		} else if (localName.equalsIgnoreCase("CategoryId1")) {
			currentElement = true;	
		} else if (localName.equalsIgnoreCase("MaximumMsgsFree")) {
			currentElement = true;
		} else if (localName.equalsIgnoreCase("NumberOfMsgsInBatch")) {
			currentElement = true;	
		} else if (localName.equalsIgnoreCase("MsgType")) {
			currentElement = true;
		} else if (localName.equalsIgnoreCase("ResourcePath")) {
			currentElement = true;	
		} else if(localName.equalsIgnoreCase("TextAlignment")) {
			currentElement = true;
		} else if(localName.equalsIgnoreCase("IsSavable")) {
			currentElement = true;
		} else if(localName.equalsIgnoreCase("TotalMsgs")) {
			currentElement = true;
		}
					
		super.startElement(
			uri, localName, qName, attributes);
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {

				if (currentElement){
					// SAX may deliver one element's text in several chunks, so it is appended
					// rather than assigned.
					this.buffer.append(ch, start, length);
				}
				super.characters(ch, start, length);
			}

		@Override
		public void endDocument() throws SAXException {
				super.endDocument();
		
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
				
		// Created for every closing tag, but kept only when the tag is Item.
		Category2Details category2Obj = new Category2Details();
				
				if (localName.equalsIgnoreCase("CategoryDesc")) {					
					category2Desc = buffer.toString().trim();					
					buffer.setLength(0);
					currentElement = false;
					
				} else if (localName.equalsIgnoreCase("CategoryId")) {		
					// Trimming strips surrounding whitespace, so text made of a space, 7 and a
					// newline becomes 7. Empty or non-numeric text throws NumberFormatException
					// and stops the parse.
					category2Id = Integer.parseInt(buffer.toString().trim());	
					buffer.setLength(0);
					currentElement = false;
					
				} else if (localName.equalsIgnoreCase("CategoryId1")) {			
					category1Id = Integer.parseInt(buffer.toString().trim());					
					buffer.setLength(0);
					currentElement = false;

				} else if (localName.equalsIgnoreCase("MaximumMsgsFree")) {	
					maximumMsgsFree = Integer.parseInt(buffer.toString().trim());					
					buffer.setLength(0);
					currentElement = false;
					
				} else if (localName.equalsIgnoreCase("NumberOfMsgsInBatch")) {	
					numberOfMsgsInBatch = Integer.parseInt(buffer.toString().trim());					
					buffer.setLength(0);
					currentElement = false;
					
				} else if (localName.equalsIgnoreCase("MsgType")) {			
					msgType = Integer.parseInt(buffer.toString().trim());					
					buffer.setLength(0);
					currentElement = false;
					
				} else if (localName.equalsIgnoreCase("ResourcePath")) {
				
					resourcePath = buffer.toString().trim();
					
					buffer.setLength(0);
					currentElement = false;
				
				} else if(localName.equalsIgnoreCase("TextAlignment")) {
			
					nTextAlignment =  Integer.parseInt(buffer.toString().trim());
					
					buffer.setLength(0);
					currentElement = false;	
				} else if(localName.equalsIgnoreCase("IsSavable")) {
					
					nSavable =  Integer.parseInt(buffer.toString().trim());
					
					buffer.setLength(0);
					currentElement = false;	
					
			} else if(localName.equalsIgnoreCase("TotalMsgs")) {
		
				nTotalMsgs =  Integer.parseInt(buffer.toString().trim());
				
				buffer.setLength(0);
				currentElement = false;	
				
				} else if (localName.equalsIgnoreCase("Item")) {
				
					// An Item lacking, say, MsgType gets the MsgType of the item before it, or 0
					// for the first item this handler instance reads.
					category2Obj.setCategory2Id(category2Id);	
					category2Obj.setCategory2Desc(category2Desc);
					category2Obj.setCategoryId1(category1Id);
					category2Obj.setMaximumMsgsFree(maximumMsgsFree);
					category2Obj.setNumberOfMsgsInBatch(numberOfMsgsInBatch);				
					category2Obj.setMsgType(msgType); 						
					category2Obj.setResoucePath(resourcePath);
					category2Obj.setTextAlignment(nTextAlignment);
					category2Obj.setIsSavable(nSavable);
					category2Obj.setTotalMsgs(nTotalMsgs);
					
					aListCategory2.add(category2Obj);
				}

					super.endElement(uri, localName, qName);				
		}
		
		
		@Override
		public void startDocument() throws SAXException {
			// Replacing the static list here means getCategory2List returns only the most recent
			// parse, from whichever instance ran it.
			aListCategory2 = new ArrayList<Category2Details>();
			buffer = new StringBuffer();
			super.startDocument();
				
		}
		
		public ArrayList<Category2Details> getCategory2List() {
			return aListCategory2;
		
	}
	
}
