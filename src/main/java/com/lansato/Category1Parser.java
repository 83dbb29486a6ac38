/*
 * SAX handler that turns a list of Item elements into Category1Details objects. startElement
 * switches text capture on for CategoryDesc, ResourcePath and CategoryId, and characters appends
 * into a shared buffer while capture is on. endElement stores the trimmed text in a field and
 * clears the buffer; when Item closes, it copies the three fields into a new object. The resulting
 * list lives in a static field that startDocument resets.
 */
package com.lansato;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Category1Parser extends DefaultHandler {

	/**
	 * Static, so the list is shared by every instance and replaced at the start of each parse.
	 */
	public static ArrayList<Category1Details> aListCategory1; 
	private parseitems category1Parser;
	
	private StringBuffer buffer;

	private  boolean currentElement = false;
	String category1Desc;
	String resourcePath;
	int category1Id = 0;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

			if (currentElement){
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
			
		Category1Details category1Obj = new Category1Details();
			
			if (localName.equalsIgnoreCase("CategoryDesc")) {
				category1Desc = buffer.toString().trim();
				buffer.setLength(0);
				currentElement = false;
				
			} else if (localName.equalsIgnoreCase("ResourcePath")) {
			
				resourcePath = buffer.toString().trim();
				
				buffer.setLength(0);
				currentElement = false;
			} else if (localName.equalsIgnoreCase("CategoryId")){
				
				// Integer.parseInt throws NumberFormatException on empty or non-numeric text,
				// which ends the parse.
				category1Id = Integer.parseInt(buffer.toString().trim());
				
				buffer.setLength(0);
				currentElement = false;
				
			} else if (localName.equalsIgnoreCase("Item")) {
				// Fields are not cleared between items, so an Item missing a child inherits the
				// previous item's value.
				category1Obj.setCategoryId1(category1Id);
				category1Obj.setCategory1Desc(category1Desc);
				category1Obj.setResourcePath(resourcePath);
				aListCategory1.add(category1Obj);			
			}
				super.endElement(uri, localName, qName);		
	}

	
	@Override
	public void startDocument() throws SAXException {
		aListCategory1 = new ArrayList<Category1Details>();
		buffer = new StringBuffer();
		super.startDocument();
			
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
			
			if (localName.equalsIgnoreCase("Item")) {
				category1Parser = new parseitems();
					
			} else if (localName.equalsIgnoreCase("CategoryDesc")) {
				currentElement = true;
					
			} else if (localName.equalsIgnoreCase("ResourcePath")) {
				currentElement = true;
			}else if (localName.equalsIgnoreCase("CategoryId")){
				currentElement = true;
		    }
		
		super.startElement(
					uri, localName, qName, attributes);
	}
		
		
	public ArrayList<Category1Details> getCategory1List() {
			return aListCategory1;
		
	}
	

}
